/*
 * Tab page fragment that supplies the name and icon shown on its tab title, plus an onLoadData
 * hook that BaseTabActivity.notifyLoadData calls.
 */
package com.belnolio.comon.base;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.belnolio.comon.util.AppUtil;

public abstract class BaseViewPagerFragment extends BaseFragment {

    public abstract String getName();

    public abstract Drawable getIcon();

    protected Drawable genIcon(@DrawableRes int unSelected, @DrawableRes int selected) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable selectDrawable = ResourcesCompat.getDrawable(AppUtil.getApp().getResources(), selected, null);
        Drawable normalDrawable = ResourcesCompat.getDrawable(AppUtil.getApp().getResources(), unSelected, null);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectDrawable);
        // The empty state set is added last, because StateListDrawable uses the first matching
        // entry and an empty set matches every state.
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }
    public void onLoadData(){

    }
}
