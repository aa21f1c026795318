/*
 * The update prompt is built once in the constructor and filled in by setViewData. setViewData has
 * to run before the update button does anything, because update() returns early while no version
 * entity is set. The force flag read by isForce decides both whether the cancel button shows and
 * whether the back key can close the dialog; touching outside never closes it. Tapping update
 * hands the package URL to whichever app handles ACTION_VIEW.
 */
package com.belnolio.webApplication.view.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.BuildConfig;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.AppVersionEntity;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

/**
 * 升级弹框：显示新旧版本号，"立即更新"用浏览器打开安装包地址。
 * forceUpdate 不为 0 即强制升级：不显示"以后再说"，返回键和点外面都关不掉。
 */
public class AppUpdateDialog extends Dialog {

    private final TextView txtNewVersionName;
    private final TextView txtNowVersionName;
    private final TextView txtVersionDesc;
    private final ShadowButton sbtCancel;
    private AppVersionEntity versionEntity;

    public AppUpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_app_update);
        // Set for every dialog, forced or not; only back-key cancelling depends on the force flag.
        setCanceledOnTouchOutside(false);
        txtNewVersionName = findViewById(R.id.txt_new_version_name);
        txtNowVersionName = findViewById(R.id.txt_now_version_name);
        txtVersionDesc = findViewById(R.id.txt_version_desc);
        sbtCancel = findViewById(R.id.sbt_cancel);
        ShadowButton sbtUpdate = findViewById(R.id.sbt_update);
        sbtUpdate.setOnClickListener(v -> update());
        sbtCancel.setOnClickListener(v -> dismiss());
    }

    public void setViewData(AppVersionEntity versionEntity) {
        this.versionEntity = versionEntity;
        txtNewVersionName.setText("最新版本：" + versionEntity.getVersionNumber());
        txtNowVersionName.setText("当前版本：" + BuildConfig.VERSION_NAME);
        txtVersionDesc.setText(versionEntity.getVersionDesc());
        // A forceUpdate of 1 hides the cancel button and blocks the back key; 0 shows the button
        // and allows back.
        sbtCancel.setVisibility(isForce() ? View.GONE : View.VISIBLE);
        setCancelable(!isForce());
    }

    private boolean isForce() {
        // A null entity counts as not forced.
        return versionEntity != null && versionEntity.getForceUpdate() != 0;
    }

    private void update() {
        if (versionEntity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionEntity.getPackageUrl()));
        // Dialog 的 context 是包装过的，不一定是 Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can open the URL, the method returns here and the dialog stays up.
            ToastUtil.toast("没有可以打开下载地址的应用");
            return;
        }
        // 强制升级时弹框留着，回到应用还得更新
        if (!isForce()) {
            dismiss();
        }
    }
}
