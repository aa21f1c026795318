/*
 * Tab title view for a pager indicator: it inflates a layout holding a title, an icon and a count
 * badge, then restyles the title as the indicator reports selection and scroll progress. The
 * setters only store sizes, colors and flags, which take effect on the next onSelected,
 * onDeselected, onLeave or onEnter call. The title color is driven by the scroll callbacks, and
 * additionally by the selection callbacks when no pager is bound.
 */
package com.belnolio.comon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnolio.common.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/*
使用IPageTitleView 实现了IPagerTileView 接口方法
 */
public class CommonPageTitleView extends FrameLayout implements IPagerTitleView {
    private TextView titleTv;
    private TextView dotTipTv;
    private ImageView iconIv;
    private int normalTextSize = 12;
    private int selectedTextSize = 16;
    /**
     * Like normalColor, this stays 0 until set, which the interpolation and setTextColor treat as
     * fully transparent.
     */
    private int selectedColor;
    private int normalColor;
    private boolean isBindViewPager = true;
    private boolean needBold;  //是否要粗体显示

    public CommonPageTitleView(Context context) {
        this(context, null);
    }

    public CommonPageTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPageTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_indicator_view, this);
        titleTv = this.findViewById(R.id.title);
        iconIv = this.findViewById(R.id.icon);
        dotTipTv = this.findViewById(R.id.redDot);
    }

    public void setText(String text) {
        titleTv.setText(text);
    }

    public void setNormalTextSize(int normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    private void setTextSize(int size) {
        // Sizes are in dp, so the title does not follow the user's font scale setting.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    private void setTextBold(boolean isBold) {
        titleTv.getPaint().setFakeBoldText(isBold);
    }

    /**
     * 仅仅会把标题设置为粗体和恢复，字体的大小仍然是SelectedTextSize
     */
    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }

    public void setImage(String url) {
        Glide.with(this).load(url).into(iconIv);
    }

    public void setImage(Drawable drawable) {
        // A null drawable hides the icon, but a later non-null drawable does not show it again;
        // setImageVisibility(VISIBLE) is needed for that.
        if (drawable != null) {
            iconIv.setImageDrawable(drawable);
        } else {
            iconIv.setVisibility(GONE);
        }
    }

    public void setImageVisibility(int visibility) {
        iconIv.setVisibility(visibility);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setBindViewPager(boolean isBindViewPager) {
        this.isBindViewPager = isBindViewPager;
    }

    public void setNew(int count) {
        // Zero or negative counts hide the badge rather than showing 0.
        if (count > 0) {
            dotTipTv.setVisibility(VISIBLE);
            dotTipTv.setText(String.valueOf(count));
        } else {
            dotTipTv.setVisibility(GONE);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        // When bound to a pager, the final color is left to the onLeave/onEnter interpolation;
        // otherwise the end color is set here directly.
        if (!isBindViewPager) {
            titleTv.setTextColor(selectedColor);
        }
        // Size jumps between the two values instead of following the scroll fraction.
        setTextSize(selectedTextSize);
        // Bold is applied only on selection and always cleared in onDeselected, whatever needBold
        // is.
        setTextBold(needBold);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        if (!isBindViewPager) {
            titleTv.setTextColor(normalColor);
        }
        setTextSize(normalTextSize);
        setTextBold(false);
    }

    // 颜色随滑动比例在选中色和普通色之间渐变
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The fraction runs from selectedColor at 0 to normalColor at 1, so 0.5 gives each ARGB
        // channel halfway between them.
        int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
        titleTv.setTextColor(color);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirror of onLeave: 0 gives normalColor and 1 gives selectedColor.
        int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
        titleTv.setTextColor(color);
    }
}
