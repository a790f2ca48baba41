/*
 * Handles a failed video feed request; the body takes no action, so the list keeps its current
 * items.
 */
package com.fenreren.bloggercmsingh.news;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VideoErrorListener implements Response.ErrorListener {
    final VideoNewsFragment fragment;

    VideoErrorListener(VideoNewsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
