/*
 * Base activity that can make the status bar translucent, keeps one shared loading dialog, passes
 * activity results to UMShareAPI and turns a successful login result into onLoginSuccess. The
 * dialog stays up while any showLoading call is unmatched by dismissLoading, and finish() closes
 * it regardless of that count.
 */
package com.belnolio.comon.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.socialize.UMShareAPI;
import com.belnolio.comon.Constants;
import com.belnolio.comon.util.DoubleUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public class BaseActivity extends AppCompatActivity {


    /**
     * Counts showLoading calls not yet matched by dismissLoading, so nested requests share one
     * dialog that closes only when the count returns to zero.
     */
    private int dialogCount;

    private MiniLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses opt in by overriding needTranslucentStatusBar; BaseFragmentActivity reads its
        // value from the launch intent before this check runs.
        if (needTranslucentStatusBar()) {
            StatusBarUtils.translucent(this);
        }
    }

    protected Context getContext() {
        return this;
    }

    protected boolean needTranslucentStatusBar() {
        return false;
    }

    public void showLoading() {
        dialogCount++;
        if (loadingDialog == null) {
            // Created on first use and then reused for the rest of the activity's life.
            loadingDialog = WidgetUtils.getMiniLoadingDialog(this);
            loadingDialog.setCancelable(true);
        }
        if (!(loadingDialog.isShowing())) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Decrements before comparing: with a count of 2, the first call leaves 1 and the dialog
        // stays up; the second reaches 0 and dismisses it.
        if (--dialogCount == 0) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void forceDismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // login request code
            if (requestCode == Constants.INTENT_REQUEST_CODE_LOGIN) {
                onLoginSuccess();
            }
        }
    }
    /**
     * 登录成功
     */
    protected void onLoginSuccess() {
    }


    @Override
    public void finish() {
        // Ignores the counter so that a dialog still showing does not outlive the activity.
        forceDismissLoading();
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        // The launch is silently dropped whenever DoubleUtils.isFastDoubleClick() returns true.
        if (!(DoubleUtils.isFastDoubleClick())) {
            super.startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
