/*
 * Page transformer for a ViewPager that shrinks and fades pages as they move away from the centre.
 * It pivots each page on the edge nearest the centre page.
 */
package com.belnolio.webApplication.view.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaAndScalePageTransformer implements ViewPager.PageTransformer {
    final float SCALE_MAX = 0.8f;
    final float ALPHA_MAX = 0.8f;
    @Override
    public void transformPage(View page, float position) {
        //缩放
        float zoomX = position < 0 ? (1 - SCALE_MAX) * position : (SCALE_MAX - 1) * position;
        // Both branches give -0.2 × |position|, so position -0.5 gives scale 0.9, and a
        // neighbouring page at ±1 gives 0.8.
        float scaleFactorX1 = 1.0f + zoomX;
        //透明度
        float alpha = position < 0 ? (1 - ALPHA_MAX) * position : (ALPHA_MAX - 1) * position;
        float alphaX = 1.0f + alpha;
        //缩放轴心
        if (position < 0) { // 左侧时 轴心在右侧边Y轴上
            page.setPivotX(page.getWidth());
            page.setPivotY(page.getHeight() / 2);
        } else { // 右侧时 轴心在左侧边Y轴上
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2);
        }
        //缩放
        page.setScaleX(scaleFactorX1);
        // Scale and alpha follow the same curve, so a page at ±1 is both 0.8 in size and 0.8 in
        // opacity.
        page.setScaleY(scaleFactorX1);
        //渐变(透明度 float值  0.0~1.0)
        page.setAlpha(Math.abs(alphaX));
    }
}
