/*
 * Takes failures of WorldNewsFragment's feed request; the empty onErrorResponse leaves the
 * articles list and its view unchanged.
 */
package com.fenreren.bloggercmsingh.news;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WorldErrorListener implements Response.ErrorListener {

    final WorldNewsFragment fragment;

    WorldErrorListener(WorldNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
