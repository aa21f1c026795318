/*
 * Subclasses supply a layout id and fill the inflated view in convertView. onCreateView inflates
 * the layout and clears the window's title and background, and onResume applies the stored margin,
 * gravity, dim and cancel settings to the window. The setters only store values and return this,
 * so they can be chained before show(manager); values set later take effect at the next onResume.
 */
package com.belnolio.webApplication.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belnolio.comon.util.SizeUtil;

/**
 * 弹框基类：子类给出布局 id，在 convertView 里设置布局内容；
 * 左右边距（dp）、位置、背景变暗程度、点外面/返回键能否关闭用链式 set 设置，show(FragmentManager) 显示
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected int mLayoutResId;

    /**
     * The default of 0 makes the dialog as wide as the screen.
     */
    private int margin;
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.5f;
    private boolean outCancel = true;

    public abstract int setUpLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialogFragment dialog);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Requested before the dialog's content is set, since window features cannot be
            // requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 圆角等背景由布局自己画
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(setUpLayoutId(), container, false);
        // Runs on every view creation, including again after the fragment is recreated, so
        // convertView fills the view from scratch each time.
        convertView(ViewHolder.create(view), this);
        return view;
    }

    /**
     * 弹框已经显示（onStart 里），这里设置窗口
     */
    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCancelable(outCancel);
        dialog.setCanceledOnTouchOutside(outCancel);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With a 1080px screen, a 15dp margin and density 3, the width is 1080 - 2 * 45 = 990px.
        params.width = SizeUtil.getScreenW(requireContext()) - 2 * SizeUtil.dp2px(margin);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        // dimAmount only takes effect while FLAG_DIM_BEHIND is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /** 左右边距，单位 dp */
    public BaseDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** 背景变暗程度，0 不变暗，1 全黑 */
    public BaseDialogFragment setDimAmout(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /** 点外面和返回键能否关闭弹框 */
    public BaseDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public void show(FragmentManager manager) {
        // The class name serves as the fragment tag, so findFragmentByTag with that name finds a
        // shown instance.
        show(manager, getClass().getName());
    }

    /**
     * 与 CommonDialog.ViewConvertListener 相同，供 CommonDialog.setConvertListener 使用
     */
    public interface ViewHandlerListener extends CommonDialog.ViewConvertListener {
    }
}
