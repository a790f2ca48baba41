/*
 * Turns each object of the video feed's JSON array into a NewsItem of title, link and image,
 * appends it to the fragment's articles and redraws once at the end; the list is not cleared here.
 */
package com.fenreren.bloggercmsingh.news;

import com.android.volley.Response;
import com.fenreren.bloggercmsingh.activity.NewsItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoSuccessListener implements Response.Listener<JSONArray> {
    final VideoNewsFragment fragment;

    VideoSuccessListener(VideoNewsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        for (int i=0; i<response.length();i++){
            try {
                JSONObject object = response.getJSONObject(i);
                NewsItem item = new NewsItem();
                item.setTitle(object.getString("videohead"));
                item.setLink(object.getString("link"));
                item.setImageUrl(object.getString("image"));
                // Reached only after all three keys read without error, so an element lacking
                // "videohead" is left out.
                fragment.articles.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs even for an empty array, which shows an empty list.
        fragment.showArticles(fragment.articles);
    }

}
