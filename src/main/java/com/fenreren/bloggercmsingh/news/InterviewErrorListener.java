/*
 * Takes failures of InterviewNewsFragment's feed request; the empty onErrorResponse leaves the
 * articles list and its view unchanged.
 */
package com.fenreren.bloggercmsingh.news;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InterviewErrorListener implements Response.ErrorListener {

    final InterviewNewsFragment fragment;

    InterviewErrorListener(InterviewNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
