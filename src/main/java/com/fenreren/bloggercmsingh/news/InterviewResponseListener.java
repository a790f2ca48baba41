/*
 * Parses each element of the feed's JSON array into a NewsItem, appends it to the fragment's
 * articles and redraws the list once at the end.
 */
package com.fenreren.bloggercmsingh.news;

import com.android.volley.Response;
import com.fenreren.bloggercmsingh.activity.NewsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InterviewResponseListener implements Response.Listener<JSONArray> {

    final InterviewNewsFragment fragment;

    InterviewResponseListener(InterviewNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {

        for (int i = 0; i < response.length(); i++) {
            // Each element has its own try, and add runs only after all four getString calls
            // succeed, so a bad element is skipped whole: of 5 elements where the third lacks
            // "image", 4 are added.
            try {
                JSONObject json = response.getJSONObject(i);
                NewsItem item = new NewsItem();
                item.setTitle(json.getString("articlehead"));
                item.setLink(json.getString("link"));
                item.setImageUrl(json.getString("image"));
                item.setDescription(json.getString("cgrycode"));
                fragment.articles.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        fragment.showArticles(fragment.articles);

    }
}
