/*
 * Turns each object of the feed's JSON array into a NewsItem, appends it to the fragment's
 * articles and redraws once at the end; nothing here clears the list, so responses add to what it
 * holds.
 */
package com.fenreren.bloggercmsingh.news;

import com.android.volley.Response;
import com.fenreren.bloggercmsingh.activity.NewsItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PunjabSuccessListener implements Response.Listener<JSONArray> {
    final PunjabNewsFragment fragment;

    PunjabSuccessListener(PunjabNewsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        for (int i=0; i<response.length();i++){
            try {
                JSONObject object = response.getJSONObject(i);
                NewsItem item = new NewsItem();
                item.setTitle(object.getString("articlehead"));
                item.setLink(object.getString("link"));
                item.setImageUrl(object.getString("image"));
                item.setDescription(object.getString("cgrycode"));
                // Reached only after all four keys read without error, so an element lacking one,
                // such as "image", is left out.
                fragment.articles.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs even for an empty array, which shows an empty list.
        fragment.showArticles(fragment.articles);
    }

}
