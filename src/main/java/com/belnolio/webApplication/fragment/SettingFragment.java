/*
 * Builds a settings screen out of three grouped list views: an account section, a section of
 * agreements, cache cleaning and app information, and an account-cancellation section. Taps open
 * other fragment pages through BaseFragmentActivity intents, or a web page through
 * WebViewActivity. The cache row shows the cache size, and clearing it runs off the main thread
 * before that row is updated. The logout button asks for confirmation, clears the global network
 * data holder and finishes the host activity with RESULT_OK.
 */
package com.belnolio.webApplication.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.rx.observer.LoadingObserver;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.FileUtil;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.BuildConfig;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.fragment.account.AccountInfoFragment;
import com.belnolio.webApplication.fragment.account.AccountSecurityFragment;
import com.belnolio.webApplication.fragment.cancellation.AccountCancellationFragment;
import com.belnolio.webview.ui.WebViewActivity;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SettingFragment extends BaseFragment {

    /**
     * Kept as a field because deleteCacheFiles rewrites its detail text with the new size after
     * clearing.
     */
    private XUICommonListItemView clearCacheItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Light status bar mode draws dark status icons, for a light page background.
        StatusBarUtils.setStatusBarLightMode(getActivity());

        XUIGroupListView functionViewProtocol = mRootView.findViewById(R.id.glv_setting_function_protocol);
        XUIGroupListView functionAccount = mRootView.findViewById(R.id.glv_setting_function_account);
        XUIGroupListView functionDelete = mRootView.findViewById(R.id.glv_setting_function_delete);

        // Every row gets its own arrow ImageView, because an Android view can have only one parent
        // and cannot be shared between rows.
        ImageView accountInfoArrow = new ImageView(getContext());
        accountInfoArrow.setImageResource(R.drawable.icon_arrow_right);
        // Arguments: no icon, the row title, an empty detail text, horizontal layout, a custom
        // accessory view, and a row height of 45dp converted to pixels.
        XUICommonListItemView accountInfo = functionAccount.createItemView(null, "个人资料", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        accountInfo.addAccessoryCustomView(accountInfoArrow);
        // Row text is set to 13sp after creation, replacing the list item's default size.
        accountInfo.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ImageView accountSecurityArrow = new ImageView(getContext());
        accountSecurityArrow.setImageResource(R.drawable.icon_arrow_right);
        XUICommonListItemView accountSecurity = functionAccount.createItemView(null, "账号安全", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        accountSecurity.addAccessoryCustomView(accountSecurityArrow);
        accountSecurity.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        // The section builder attaches each row with its click handler and then adds the whole
        // section to the account group view.
        XUIGroupListView.newSection(getContext())
                .setUseTitleViewForSectionSpace(true)
                .setTitle("账户设置")
                .addItemView(accountInfo, v -> openAccountPage())
                .addItemView(accountSecurity, v -> openAccountSecuritysPage())
                .addTo(functionAccount);


        ImageView policyArrow = new ImageView(getContext());
        policyArrow.setImageResource(R.drawable.icon_arrow_right);
        XUICommonListItemView policyView = functionViewProtocol.createItemView(null, "隐私政策", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        policyView.addAccessoryCustomView(policyArrow);
        policyView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ImageView userPolicyArrow = new ImageView(getContext());
        userPolicyArrow.setImageResource(R.drawable.icon_arrow_right);
        XUICommonListItemView userPolicyView = functionViewProtocol.createItemView(null, "用户服务协议", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        userPolicyView.addAccessoryCustomView(userPolicyArrow);
        userPolicyView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ImageView infoArrow = new ImageView(getContext());
        infoArrow.setImageResource(R.drawable.icon_arrow_right);
        XUICommonListItemView infoView = functionViewProtocol.createItemView(null, "个人信息收集清单", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        infoView.addAccessoryCustomView(infoArrow);
        infoView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ImageView clearCacheArrow = new ImageView(getContext());
        clearCacheArrow.setImageResource(R.drawable.icon_arrow_right);
        // The detail text starts as the cache size, read on the main thread while the view is
        // being built.
        clearCacheItem = functionViewProtocol.createItemView(null, "清理缓存", FileUtil.getCacheSize(getContext()), XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        clearCacheItem.addAccessoryCustomView(clearCacheArrow);
        clearCacheItem.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ImageView aboutArrow = new ImageView(getContext());
        aboutArrow.setImageResource(R.drawable.icon_arrow_right);
        XUICommonListItemView aboutView = functionViewProtocol.createItemView(null, "关于我们", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        aboutView.addAccessoryCustomView(aboutArrow);
        aboutView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ImageView feedbackArrow = new ImageView(getContext());
        feedbackArrow.setImageResource(R.drawable.icon_arrow_right);
        XUICommonListItemView feedbackView = functionViewProtocol.createItemView(null, "意见反馈", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        feedbackView.addAccessoryCustomView(feedbackArrow);
        feedbackView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        // The version row shows the version name as its accessory instead of an arrow.
        TextView versionTv = new TextView(getContext());
        versionTv.setText(BuildConfig.VERSION_NAME);
        XUICommonListItemView versionView = functionViewProtocol.createItemView(null, "版本号", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        versionView.addAccessoryCustomView(versionTv);
        versionView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ImageView updateArrow = new ImageView(getContext());
        updateArrow.setImageResource(R.drawable.icon_arrow_right);
        XUICommonListItemView updateView = functionViewProtocol.createItemView(null, "版本更新", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        updateView.setRedDotPosition(1);
        updateView.showRedDot(true);
        updateView.addAccessoryCustomView(updateArrow);
        updateView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        // Five rows are attached to this section: the two agreement pages, cache clearing, the
        // about page and the version row.
        XUIGroupListView.newSection(getContext())
                .setUseTitleViewForSectionSpace(true)
                .setTitle("协议与政策")
                .addItemView(policyView, v -> showInfoAgreement("https://cdn.travel-app.example/dynamic/privacy.html", "隐私协议"))
                .addItemView(userPolicyView, v -> showInfoAgreement("https://cdn.travel-app.example/user_agreement.html", "用户协议"))
                .addItemView(clearCacheItem, v -> deleteCacheFiles())
                .addItemView(aboutView, v -> openAboutPage())
                .addItemView(versionView, v -> {

                })
                .addTo(functionViewProtocol);

        ImageView deleteArrow = new ImageView(getContext());
        deleteArrow.setImageResource(R.drawable.icon_arrow_right);
        XUICommonListItemView delete = functionDelete.createItemView(null, "申请账号注销", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        delete.addAccessoryCustomView(deleteArrow);
        delete.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        // The cancellation row sits alone in its own section on the third group view.
        XUIGroupListView.newSection(getContext())
                .setUseTitleViewForSectionSpace(true)
                .setTitle("账号注销")
                .addItemView(delete, v -> openAccountCancellationPage())
                .addTo(functionDelete);

        TitleBar settingTitle = mRootView.findViewById(R.id.title_setting);
        // The title bar's back button goes through onBackPress, which finishes the host activity.
        settingTitle.setLeftClickListener(view1 -> {
            onBackPress();
        });

        View exitLoginBtn = mRootView.findViewById(R.id.btn_setting_exit_login);
        // Nothing is cleared unless the confirm button of the dialog is pressed.
        exitLoginBtn.setOnClickListener(v -> DialogUtil.showConfirmDialog(getActivity(), "提示", "是否登出账号", "登出", (dialog, which) -> {
            // The global network data holder is cleared first; RESULT_OK is then delivered to
            // whichever activity started this screen for a result.
            GlobalNetDataHolder.getInstance().clear();
            // The checks cover a fragment that has lost its activity, or an activity that is
            // already finishing, by the time the dialog callback runs.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }, "取消"));
    }

    private void openAboutPage() {
        // Each open method builds an intent that hosts the given fragment class in a
        // BaseFragmentActivity and starts it from this fragment.
        startActivity(BaseFragmentActivity.getIntent(getContext(), AboutFragment.class, true));
    }

    private void openAccountPage() {
        startActivity(BaseFragmentActivity.getIntent(getContext(), AccountInfoFragment.class, true));
    }

    private void openAccountSecuritysPage() {
        startActivity(BaseFragmentActivity.getIntent(getContext(), AccountSecurityFragment.class, true));
    }

    private void openAccountCancellationPage() {
        startActivity(BaseFragmentActivity.getIntent(getContext(), AccountCancellationFragment.class, true));
    }

    @Override
    public boolean onBackPress() {
        // Back closes the whole host activity, not just this fragment, and skips the finish when
        // there is no activity or it is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();

    }

    /**
     * Same launch as the about screen: the address and title travel as webUrl and webTitle extras
     * to WebViewActivity.
     */
    private void showInfoAgreement(String url, String title) {
        Bundle mBundle = new Bundle();
        mBundle.putString("webUrl", url);
        mBundle.putString("webTitle", title);

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtras(mBundle);
        getContext().startActivity(intent);
    }

    private void deleteCacheFiles() {
        // The single emitted value only triggers the chain and is ignored. subscribeOn moves the
        // clearing onto the io scheduler so file deletion does not block the UI thread. Nothing
        // runs until the LoadingObserver subscribes at the end.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(likes -> FileUtil.clearAllCache(getContext()))
                .observeOn(AndroidSchedulers.mainThread())
                .map(aBoolean -> {
                    ToastUtil.toast(aBoolean ? "缓存已清除" : "删除缓存失败");
                    clearCacheItem.setDetailText(FileUtil.getCacheSize(getContext()));
                    return aBoolean;
                })
                .subscribe(new LoadingObserver<>(getActivity()));
    }

}
