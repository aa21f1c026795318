/*
 * Shows a map by setting a layout with a container, then building a BaseMapDelegate for that
 * container id and attaching it to the window's decor view.
 */
package com.belnolio.webApplication.activity;

import android.os.Bundle;

import com.belnolio.comon.base.BaseDelegateActivity;
import com.belnolio.map.delegate.BaseMapDelegate;
import com.belnolio.webApplication.R;

public class MapActivity extends BaseDelegateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        BaseMapDelegate baseMapDelegate = new BaseMapDelegate(this, R.id.fl_map_container);
        baseMapDelegate.attachView(getWindow().getDecorView());
    }
}
