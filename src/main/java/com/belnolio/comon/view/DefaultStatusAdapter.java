package com.belnolio.comon.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.xuexiang.xui.widget.statelayout.StatusLoader;

/**
 * 默认的状态页: a centred message for loading, empty and failed; tapping the failed page retries.
 */
public class DefaultStatusAdapter implements StatusLoader.Adapter {

    private final boolean blackTheme;

    public DefaultStatusAdapter(boolean blackTheme) {
        this.blackTheme = blackTheme;
    }

    @Override
    public View getView(StatusLoader.Holder holder, View convertView, int status) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(holder.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(blackTheme ? Color.BLACK : Color.WHITE);
        view.setTextColor(blackTheme ? Color.WHITE : Color.DKGRAY);
        switch (status) {
            case StatusLoader.STATUS_LOADING:
                view.setText("加载中...");
                view.setOnClickListener(null);
                break;
            case StatusLoader.STATUS_EMPTY_DATA:
                view.setText("暂无数据");
                view.setOnClickListener(null);
                break;
            default:
                view.setText("加载失败，点击重试");
                view.setOnClickListener(holder.getRetryListener());
                break;
        }
        return view;
    }
}
