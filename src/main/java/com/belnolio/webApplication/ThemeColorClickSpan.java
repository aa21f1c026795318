/*
 * A clickable text span drawn in the app's orange colour with no underline, which forwards clicks
 * to an optional listener.
 */
package com.belnolio.webApplication;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

public class ThemeColorClickSpan extends ClickableSpan {
    private View.OnClickListener listener;
    private Context mContext;

    public ThemeColorClickSpan(Context context, View.OnClickListener listener) {
        this.listener = listener;
        mContext = context;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour is looked up from resources on every draw; the null theme means no theme
        // attributes are applied.
        ds.setColor(ResourcesCompat.getColor(mContext.getResources(), R.color.color_orange_lite, null));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes clicks do nothing.
        if (listener != null) listener.onClick(widget);
    }
}
