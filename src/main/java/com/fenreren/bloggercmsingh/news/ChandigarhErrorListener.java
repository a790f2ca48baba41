/*
 * Handles a failed feed request for its fragment; the body takes no action, so the list keeps its
 * current items.
 */
package com.fenreren.bloggercmsingh.news;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChandigarhErrorListener implements Response.ErrorListener {
    final ChandigarhNewsFragment fragment;

    ChandigarhErrorListener(ChandigarhNewsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
