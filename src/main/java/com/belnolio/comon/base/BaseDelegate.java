/*
 * Keeps the owning activity, which also serves as the Context, plus an optional view that
 * attachView sets and detachView clears. The lifecycle methods are empty hooks for subclasses.
 */
package com.belnolio.comon.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class BaseDelegate {

    protected Activity activity;

    private View view;

    public BaseDelegate(Activity activity) {
        this.activity = activity;
    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    public void attachView(View view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public View getView() {
        return view;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

}
