/*
 * Handles a failed photo feed request; the body takes no action, so the grid keeps its current
 * items.
 */
package com.fenreren.bloggercmsingh.news;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PhotoErrorListener implements Response.ErrorListener {
    final PhotoNewsFragment fragment;

    PhotoErrorListener(PhotoNewsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
