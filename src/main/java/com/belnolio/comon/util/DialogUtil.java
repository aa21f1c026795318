package com.belnolio.comon.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;

import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class DialogUtil {
    public final static int INPUT_TYPE_DEFAULT = 1;

    /**
     * 通用的提示框
     *
     * @param activity
     * @param title          标题
     * @param content        内容
     * @param confirmContent 确定按钮提示
     */
    public static void showTipDialog(final Context activity, String title, String content, String confirmContent) {
        // A null or empty confirm text falls back to "确定".
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(content)
                .positiveText(TextUtils.isEmpty(confirmContent) ? "确定" : confirmContent)
                .show();
    }

    /**
     * 通用的Confirm
     *
     * @param activity
     * @param title                标题（未使用）
     * @param content              内容
     * @param confirmContent       确定文字
     * @param positiveCallback     点击确定回调
     * @param needCancelContent    取消文字
     */
    public static void showConfirmDialog(final Context activity, String title, String content, String confirmContent,
                                         MaterialDialog.SingleButtonCallback positiveCallback, String needCancelContent) {
        new MaterialDialog.Builder(activity)
                .content(content)
                .positiveText(confirmContent)
                .onPositive(positiveCallback)
                .negativeText(needCancelContent)
                .show();
    }

    public static void showTokenExpired(Context context) {
        // The context is cast to Activity when the button is pressed, so it must be an Activity.
        new MaterialDialog.Builder(context)
                .title("提示")
                .content("登录已过期，请重新登录!")
                .positiveText("去登录")
                .onPositive((dialog, which) -> {
                    //清除登录数据并跳转到登录界面
                    GlobalNetDataHolder.getInstance().clear();
                    ActivityUtil.startLoginActivity((Activity) context);
                }).cancelable(false)
                .show();
    }

    /**
     * 输入文本框
     *
     * @param activity
     * @param title
     * @param content
     * @param type                可以直接传{@link InputType#TYPE_CLASS_TEXT} 可以查看 {@link InputType}各个常量
     * @param placeHolder
     * @param positiveString
     * @param negativeString
     * @param positiveCallback
     */
    public static void showInputDialog(final Context activity, String title, String content, int type, String placeHolder, String positiveString, String negativeString, MaterialDialog.SingleButtonCallback positiveCallback) {
        // Only this dialog sets a title, the input hint, the input type and cancelable(false).
        new MaterialDialog.Builder(activity).title(title)
                .content(content)
                .inputType(type >= 0 ? type : InputType.TYPE_CLASS_TEXT)
                .input(placeHolder, "", false, (dialog, input) -> {
                })
                .positiveText(positiveString)
                .negativeText(negativeString)
                .onPositive(positiveCallback)
                .cancelable(false)
                .show();
    }

    /**
     * 长按菜单
     *
     * @param activity
     * @param title            可以为null，只展示items
     * @param stringArr
     * @param listCallback
     */
    public static void showContextMenuDialog(final Context activity, String title, String[] stringArr, MaterialDialog.ListCallback listCallback) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .items(stringArr)
                .itemsCallback(listCallback)
                .show();
    }

    /**
     * 单选
     *
     * @param activity         上下文
     * @param title
     * @param stringArr        用来展示的数据源
     * @param defaultSelection 默认选中的下标
     * @param positiveText
     * @param negativeText
     * @param cancelable       是否可以返回取消
     * @param onSelectedListener
     */
    public static void showSingleChoiceDialog(final Context activity, String title, String[] stringArr, int defaultSelection, String positiveText, String negativeText, boolean cancelable, MaterialDialog.ListCallbackSingleChoice onSelectedListener) {
        // defaultSelection is an index into stringArr.
        new MaterialDialog.Builder(activity)
                .title(title)
                .items(stringArr)
                .itemsCallbackSingleChoice(defaultSelection, onSelectedListener)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .cancelable(cancelable)
                .show();
    }

    /**
     * 单选
     *
     * @param activity         上下文
     * @param title
     * @param stringArr        用来展示的数据源
     * @param defaultSelection 默认选中的下标
     * @param positiveText
     * @param negativeText
     * @param onSelectedListener
     */
    public static void showSingleChoiceDialog(final Context activity, String title, String[] stringArr, int defaultSelection, String positiveText, String negativeText, MaterialDialog.ListCallbackSingleChoice onSelectedListener) {
        // The shorter overload is always cancelable.
        showSingleChoiceDialog(activity, title, stringArr, defaultSelection, positiveText, negativeText, true, onSelectedListener);
    }

    /**
     * 对话框-多选
     *
     * @param activity     当前Activity
     * @param title
     * @param stringArr    用来展示的数据源
     * @param defaultSelection 默认选中的下标
     * @param positiveText 确定的文本
     * @param negativeText 取消的文本
     * @param onSelectedListener
     */
    public static void showMultiChoiceDialog(final Context activity, String title, String[] stringArr, Integer[] defaultSelection, String positiveText, String negativeText, MaterialDialog.ListCallbackMultiChoice onSelectedListener) {
        // defaultSelection holds indices into stringArr. Cancelable is left at the builder's
        // default.
        new MaterialDialog.Builder(activity)
                .title(title)
                .items(stringArr)
                .itemsCallbackMultiChoice(defaultSelection, onSelectedListener)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .show();
    }

    /**
     * 自定义对话框
     *
     * @param activity
     * @param customViewResId 自定义的布局ID
     */
    public static Dialog showCustomDialog(final Context activity, int customViewResId) {
        // Not wrapped in a ScrollView. The dialog is returned so the caller can reach the custom
        // views and dismiss it.
        Dialog dialog = new MaterialDialog.Builder(activity)
                .customView(customViewResId, false)
                .show();

        return dialog;
    }

    /**
     * 底部列表样式的BottomSheet对话框
     *
     * @param activity     当前Activity
     * @param stringArr
     * @param onSheetItemClickListener
     */
    public static void showBottomSheetDialog(Context activity,
                                             String[] stringArr,
                                             BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener onSheetItemClickListener) {
        BottomSheet.BottomListSheetBuilder mBuilder = new BottomSheet.BottomListSheetBuilder(activity);
        // Items are added in array order, so the clicked position is the index into stringArr.
        for (String item : stringArr) {
            mBuilder.addItem(item);
        }
        mBuilder.setOnSheetItemClickListener(onSheetItemClickListener);
        // Centers the item text.
        mBuilder.setIsCenter(true);
        mBuilder.build()
                .show();
    }
}
