/*
 * PagerAdapter over a plain list of items. Each page is a new view inflated from getLayoutId and
 * filled by bindData, and that view object serves as the page key.
 */
package com.belnolio.comon.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

    private List<T> dataList;
    private Context context;

    public BaseViewPagerAdapter(Context context) {
        this.context = context;
    }

    public BaseViewPagerAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A list left unset by the one-argument constructor counts as zero pages.
        if (dataList == null) return 0;
        return dataList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(context, getLayoutId(), null);
        bindData(view, dataList.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager discard and recreate every page after setData
        // calls notifyDataSetChanged, so new data is always bound again.
        return POSITION_NONE;
    }


    public void setData(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    protected abstract int getLayoutId();

    protected abstract void bindData(View view,T t);
}
