/*
 * Shows the signed-in user's phone, email, WeChat and QQ bindings as four tappable rows and lets
 * the user change them. onViewCreated reads the cached user info from GlobalNetDataHolder into
 * label fields and builds the rows from those labels. The phone and email rows open other screens
 * through the launcher registered in initActivityLaunchers, and the results of those screens
 * update the row text. The WeChat and QQ rows either run a third-party login and send a bind
 * request, or confirm in a dialog and send an unbind request; both paths go through requestThird.
 * After a successful change, requestUserInfo reloads the user info into the global holder.
 */
package com.belnolio.webApplication.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.event.EventMassage;
import com.belnolio.comon.net.BindThirdPartyAccountRequest;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.comon.util.ShareUtils;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.UserInfo;
import com.belnolio.webApplication.view.dialog.BaseDialogFragment;
import com.belnolio.webApplication.view.dialog.CommonDialog;
import com.belnolio.webApplication.view.dialog.ViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class AccountSecurityFragment extends BaseFragment {

    private TitleBar titleBar;
    /**
     * The row views are kept as fields so that later callbacks (bind replies and launcher results)
     * can replace their detail text.
     */
    private XUICommonListItemView phoneItem, emailItem, weiChatItem, qqItem;

    /**
     * Created in initActivityLaunchers. Clicks on the phone and email rows launch through it, so
     * it must be registered before either row is tapped.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Display texts for the rows. They keep their empty defaults when no cached user info exists.
     */
    private String mobile = "";
    private String email = "";

    /**
     * Each bind field holds the label that is shown, "已绑定" (bound) or "未绑定" (not bound). That
     * label is also the state that decides between binding and unbinding in setBundleOrUnBundle
     * and requestThird. The openids come from the cached user info or from a fresh third-party
     * login, and requestThird sends them.
     */
    private String isWechatBind = "";
    private String wechatOpenid = "";
    private String isQqBind = "";
    private String qqOpenid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_security, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        titleBar = mRootView.findViewById(R.id.title_bar);
        titleBar.setTitle("账号安全");
        titleBar.setLeftClickListener(v -> onBackPress());
        UserInfo userInfo = (UserInfo) GlobalNetDataHolder.getInstance().getUserInfo();

        if (userInfo != null) {
            mobile = userInfo.getMobile();
            // mask the middle four digits of the phone number
            mobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // An empty or missing email is shown as "未绑定" (not bound) instead of a blank row.
            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                email = userInfo.getEmail();
            } else {
                email = "未绑定";
            }
            // Only the exact string "1" counts as bound. Any other value, including null, shows
            // "未绑定" and leaves the stored openid empty.
            if ("1".equals(userInfo.getWechatBind())) {
                isWechatBind = "已绑定";
                wechatOpenid = userInfo.getWechatOpenid();
            } else {
                isWechatBind = "未绑定";
            }
            if ("1".equals(userInfo.getQqBind())) {
                isQqBind = "已绑定";
                qqOpenid = userInfo.getQqOpenid();
            } else {
                isQqBind = "未绑定";
            }
        }
        XUIGroupListView glvAccount = mRootView.findViewById(R.id.glv_account);

        // Each row gets its own arrow ImageView because an Android view can have only one parent.
        // Every row is 45dp high, and its text view is set to 13sp.
        ImageView phoneArrow = new ImageView(getContext());
        phoneArrow.setImageResource(R.drawable.icon_arrow_right);
        phoneItem = glvAccount.createItemView(null, "手机号", mobile, XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        phoneItem.addAccessoryCustomView(phoneArrow);
        phoneItem.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        ImageView emailArrow = new ImageView(getContext());
        emailArrow.setImageResource(R.drawable.icon_arrow_right);
        emailItem = glvAccount.createItemView(null, "邮箱号", email, XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        emailItem.addAccessoryCustomView(emailArrow);
        emailItem.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);

        ImageView weChatArrow = new ImageView(getContext());
        weChatArrow.setImageResource(R.drawable.icon_arrow_right);
        weiChatItem = glvAccount.createItemView(null, "微信", isWechatBind, XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        weiChatItem.addAccessoryCustomView(weChatArrow);
        weiChatItem.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);

        ImageView qqArrow = new ImageView(getContext());
        qqArrow.setImageResource(R.drawable.icon_arrow_right);
        qqItem = glvAccount.createItemView(null, "QQ", isQqBind, XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        qqItem.addAccessoryCustomView(qqArrow);
        qqItem.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        // The rows appear in the order phone, email, WeChat, QQ. The WeChat and QQ listeners read
        // isWechatBind and isQqBind at click time, so they see labels that earlier bind replies
        // have changed.
        XUIGroupListView.newSection(getContext())
                .addItemView(phoneItem, v -> launcher.launch(BaseFragmentActivity.getIntent(getContext(), AccountBindMobileFragment.class, true)))
                .addItemView(emailItem, v -> launcher.launch(BaseFragmentActivity.getIntent(getContext(), AccountBindEmailFragment.class, true)))
                .addItemView(weiChatItem, v -> setBundleOrUnBundle(isWechatBind, SHARE_MEDIA.WEIXIN))
                .addItemView(qqItem, v -> setBundleOrUnBundle(isQqBind, SHARE_MEDIA.QQ))
                .addTo(glvAccount);
    }

    /**
     * Decides by the label passed in: "未绑定" (not bound) starts a login with the chosen platform,
     * and any other label opens the unbind confirmation. The platform codes used throughout are 1
     * for WEIXIN and 2 for QQ; for example, tapping a bound QQ row calls setUnBundleDialog(2).
     */
    private void setBundleOrUnBundle(String type, SHARE_MEDIA share_media) {
        if (type.equals("未绑定")) {
            ShareUtils.LoginThird(requireActivity(), share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }


                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    String openid = data.get("openid");
                    int type = 0;
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        wechatOpenid = openid;
                        type = 1;
                    } else if (platform == SHARE_MEDIA.QQ) {
                        qqOpenid = openid;
                        type = 2;
                    }
                    LogUtil.i("onComplete", JsonUtil.toJson(data));
                    requestThird(1, type);
                }

                // Errors and cancellations are ignored, so the row label stays unchanged.
                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                }


                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }
            });
        } else {
            int platformType = 0;
            if (share_media == SHARE_MEDIA.WEIXIN) {
                platformType = 1;
            } else if (share_media == SHARE_MEDIA.QQ) {
                platformType = 2;
            }
            setUnBundleDialog(platformType);
        }
    }

    /**
     * Builds a centered confirm dialog whose title puts the platform name into str_unbundle_type;
     * any type other than 1 is named "QQ". Confirming dismisses the dialog and sends an unbind
     * request as operation 2. Cancelling or tapping outside only dismisses it.
     */
    private void setUnBundleDialog(int type) {
        String type_str = type == 1 ? "微信" : "QQ";

        CommonDialog
                .newInstance()
                .setLayoutId(R.layout.dialog_unbundle)
                .setConvertListener((ViewHolder holder, final BaseDialogFragment dialog) -> {
                    holder.setText(R.id.txt_title, String.format(getString(R.string.str_unbundle_type), type_str));
                    holder.getView(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());
                    holder.getView(R.id.txt_sure).setOnClickListener(v -> {
                        dialog.dismiss();
                        requestThird(2, type);
                    });
                })
                .setMargin(30)
                .setOutCancel(true)
                .setDimAmout(0.5f)
                .setGravity(Gravity.CENTER)
                .show(getChildFragmentManager());
    }

    /**
     * Sends the request on the io scheduler and handles the reply on the main thread. The openid
     * is chosen by type: 1 sends wechatOpenid, and any other value sends qqOpenid. operationType
     * is 1 for bind and 2 for unbind, matching the toasts below.
     */
    private void requestThird(int operationType, int type) {

        BindThirdPartyAccountRequest bindThirdPartyAccountRequest = new BindThirdPartyAccountRequest();
        bindThirdPartyAccountRequest.setOpenid(type == 1 ? wechatOpenid : qqOpenid);
        bindThirdPartyAccountRequest.setOperationType(operationType);
        bindThirdPartyAccountRequest.setPlatformType(type);
        HttpServerHolder.getInstance().getServer().thirdPartyAccount(bindThirdPartyAccountRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Boolean>(getActivity(), false) {
                    @Override
                    public void handleResponseData(Boolean response) {
                        // Only an explicit TRUE counts as success; false or null falls through to
                        // the failure toast. On success the platform's label is flipped rather
                        // than set from operationType: for example, "未绑定" becomes "已绑定" with a
                        // bind-success toast. Both rows are then redrawn from the fields.
                        if (Boolean.TRUE.equals(response)) {
                            requestUserInfo();
                            if (type == 1) {
                                if ("未绑定".equals(isWechatBind)) {
                                    isWechatBind = "已绑定";
                                    ToastUtil.toast("绑定成功");
                                } else {
                                    isWechatBind = "未绑定";
                                    ToastUtil.toast("解绑成功");
                                }
                            } else {
                                if ("未绑定".equals(isQqBind)) {
                                    isQqBind = "已绑定";
                                    ToastUtil.toast("绑定成功");
                                } else {
                                    isQqBind = "未绑定";
                                    ToastUtil.toast("解绑成功");
                                }
                            }
                            qqItem.setDetailText(isQqBind);
                            weiChatItem.setDetailText(isWechatBind);
                        } else {
                            if (operationType == 1) {
                                ToastUtil.toast("绑定失败");
                            } else {
                                ToastUtil.toast("解绑失败");
                            }
                        }

                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        // Network or server errors show the failure toast for the operation, then
                        // defer to the base observer and pass on its return value.
                        if (operationType == 1) {
                            ToastUtil.toast("绑定失败");
                        } else {
                            ToastUtil.toast("解绑失败");
                        }
                        return super.handleError(e);
                    }
                });

    }

    /**
     * Reloads the user info so the global holder matches the server after a change. When the reply
     * has a non-empty user id, that id is bound to the push service account.
     */
    private void requestUserInfo() {
        HttpServerHolder.getInstance().getServer().getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UserInfo>(getActivity(), false) {
                    @Override
                    public void handleResponseData(UserInfo response) {
                        EventMassage.unregister(this);
                        GlobalNetDataHolder.getInstance().setUserInfo(response);
                        if (response != null && !TextUtils.isEmpty(response.getUserId())) {
                            CloudPushService pushService = PushServiceFactory.getCloudPushService();
                            pushService.bindAccount(response.getUserId(), null);
                        }
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        return super.handleError(e);
                    }
                });
    }

    /**
     * Closes the host activity unless it is already finishing, then returns the base result. The
     * title bar's back arrow also ends here.
     */
    @Override
    public boolean onBackPress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }

    @Override
    protected void initActivityLaunchers() {
        super.initActivityLaunchers();
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 100) {
                if (result.getData() == null) {
                    return;
                }

                Bundle bundle = result.getData().getExtras();
                emailItem.setDetailText(bundle.getString("value"));
                requestUserInfo();
            } else if (result.getResultCode() == 101) {
                if (result.getData() == null) {
                    return;
                }

                Bundle bundle = result.getData().getExtras();
                phoneItem.setDetailText(bundle.getString("value"));
                requestUserInfo();
            }
        });
    }

}
