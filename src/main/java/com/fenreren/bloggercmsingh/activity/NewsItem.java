/*
 * A plain holder for one feed entry: title, link, image URL and description. Each field starts
 * null and is filled through its setter after the no-argument constructor.
 */
package com.fenreren.bloggercmsingh.activity;

public class NewsItem {
    private String title;
    private String link;
    private String imageUrl;
    private String description;

    public NewsItem() {
    }

    /**
     * NewsAdapter shows this value in its category text, under the title.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
