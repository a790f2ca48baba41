/*
 * Handles a failed feed request for its fragment; the body takes no action, so the list keeps its
 * items.
 */
package com.fenreren.bloggercmsingh.news;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class YouthErrorListener implements Response.ErrorListener {
    final YouthNewsFragment fragment;

    YouthErrorListener(YouthNewsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
