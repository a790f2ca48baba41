/*
 * Takes failures of CultureNewsFragment's feed request; the empty onErrorResponse leaves the
 * articles list and its view unchanged.
 */
package com.fenreren.bloggercmsingh.news;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CultureErrorListener implements Response.ErrorListener {

    final CultureNewsFragment fragment;

    CultureErrorListener(CultureNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
