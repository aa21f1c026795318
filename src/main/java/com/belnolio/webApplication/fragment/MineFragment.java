/*
 * Renders the personal tab: avatar, nickname, order-status tiles and a short function list, and
 * drives login from it. Most tiles and list items first call isNeedLogin, which opens one-key
 * login when no token is stored. A successful one-key login, or a QQ/WX third-party login event
 * posted through EventMassage, ends with a token in GlobalNetDataHolder and a notifyRefresh on the
 * host BaseTabActivity. refresh runs on resume and whenever the tab is shown again; it paints
 * cached user info, then asks the server for fresh user info, which is stored globally and
 * repainted. The third-party path keeps platformType and thirdPartybean in fields so LoginThire
 * can pass them on to BindPhoneActivity when the account is not yet registered.
 */
package com.belnolio.webApplication.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.priredex.network.net.bean.IUserInfo;
import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.base.BaseTabActivity;
import com.belnolio.comon.base.BaseViewPagerFragment;
import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.event.EventCode;
import com.belnolio.comon.event.EventMassage;
import com.belnolio.comon.net.ThirdPartyLoginRequestBean;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.OneKeyLoginUtil;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.BindPhoneActivity;
import com.belnolio.webApplication.fragment.vlog.VlogOwnerListFragment;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.ThirdLoginResponse;
import com.belnolio.webApplication.net.bean.UserInfo;
import com.belnolio.webApplication.view.dialog.BaseDialogFragment;
import com.belnolio.webApplication.view.dialog.CommonDialog;
import com.belnolio.webApplication.view.dialog.ViewHolder;
import com.belnolio.webview.ui.WebViewFragment;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseViewPagerFragment {

    //用户头像
    private RadiusImageView mAvatarIv;

    //用户昵称
    private TextView mNickNameTv;
    private AppCompatImageView imMsg;
    private TextView tvMsgNum;
    /**
     * Set by getThreeLoginData before each LoginThire call, "2" for the QQ event and "1" for the
     * WX event; LoginThire sends it to the server and also forwards it to BindPhoneActivity.
     */
    private String platformType;
    /**
     * Request body built from the last third-party login event; it is only read when the server
     * reports the account as unregistered, in which case it is handed to BindPhoneActivity.
     */
    private ThirdPartyLoginRequestBean thirdPartybean;
    /**
     * Callback for the one-key login sheet opened by isNeedLogin; only success continues, by
     * exchanging the returned token on the server, while cancel and failure leave the page as it
     * is.
     */
    private OneKeyLoginUtil.LoginCallBack mLoginCallBack = new OneKeyLoginUtil.LoginCallBack() {
        @Override
        public void onSuccess(String token) {
            loginByToken(token);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFail() {

        }
    };

    /**
     * Finds the header views and wires the order tiles; with no token a tile click only opens the
     * login sheet, otherwise it opens the order-list web page in its own activity with the
     * argument pair shown for that tile.
     */
    @Override
    protected void initView() {
        super.initView();
        // Built before the header views are looked up; it only touches the group list view, so the
        // order does not matter to those fields.
        setgroupListViwe();
        mAvatarIv = mRootView.findViewById(R.id.iv_mine_avatar);
        tvMsgNum = mRootView.findViewById(R.id.tv_msg_num);
        mNickNameTv = mRootView.findViewById(R.id.tv_mine_nick_name);
        imMsg = mRootView.findViewById(R.id.im_msg);
        mRootView.findViewById(R.id.ll_mine_waiting_pay).setOnClickListener(v -> {
            if (!isNeedLogin()) {
                WebViewFragment.startWebFragmentInActivity(getActivity(), Constants.getOrderListH5Url("0", "1"));
            }
        });
        mRootView.findViewById(R.id.ll_mine_waiting_use).setOnClickListener(v -> {
            if (!isNeedLogin()) {
                WebViewFragment.startWebFragmentInActivity(getActivity(), Constants.getOrderListH5Url("1","3"));
            }
        });
        mRootView.findViewById(R.id.ll_order_all).setOnClickListener(v -> {
            if (!isNeedLogin()) {
                WebViewFragment.startWebFragmentInActivity(getActivity(), Constants.getOrderListH5Url("-1","-1"));
            }
        });
        mRootView.findViewById(R.id.ll_mine_used).setOnClickListener(v -> {
            if (!isNeedLogin()) {
                WebViewFragment.startWebFragmentInActivity(getActivity(), Constants.getOrderListH5Url("2","4"));
            }
        });
        mRootView.findViewById(R.id.ll_mine_all).setOnClickListener(v -> {
            if (!isNeedLogin()) {
                WebViewFragment.startWebFragmentInActivity(getActivity(), Constants.getOrderListH5Url("3","5"));
            }
        });
        // Tapping the nickname only runs the login check, so a logged-out user gets the login
        // sheet and a logged-in user gets nothing.
        mRootView.findViewById(R.id.tv_mine_nick_name).setOnClickListener(v -> isNeedLogin());
        // Registration lets getThreeLoginData receive login events; it is undone in onDestroyView,
        // so the subscription lives exactly as long as the view.
        EventMassage.register(this);
    }

    @Override
    public Drawable getIcon() {
        // Tab icon that switches between the unselected and selected drawables.
        return genIcon(R.drawable.ic_home_tab_mine_un_select, R.drawable.ic_home_tab_mine_select);
    }

    @Override
    public String getName() {
        return "我的";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView; leaving it out would keep this fragment
        // subscribed after its view is destroyed.
        EventMassage.unregister(this);
        super.onDestroyView();
    }

    /**
     * Builds the function list section. Each item gets its own arrow ImageView because an Android
     * view can have only one parent, so one arrow instance cannot be shared between rows. Rows are
     * 56dp tall, and setLeftIconSize shrinks their left icons to 21dp.
     */
    private void setgroupListViwe() {
        XUIGroupListView groupListView = mRootView.findViewById(R.id.glv_mine_function_list);
        XUICommonListItemView commTravel = groupListView.createItemView(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_me_chuxing, null),
                "出行人信息", "",
                XUICommonListItemView.VERTICAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(56f));
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_me_more_b));
        commTravel.addAccessoryCustomView(imageView);

        XUICommonListItemView vlog = groupListView.createItemView(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_mine_vlog, null),
                "我的专属视频", "",
                XUICommonListItemView.VERTICAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(56f));
        ImageView imageView1 = new ImageView(getContext());
        imageView1.setImageDrawable(getResources().getDrawable(R.drawable.icon_me_more_b));
        vlog.addAccessoryCustomView(imageView1);

        XUICommonListItemView commPhoto = groupListView.createItemView(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_me_photo, null),
                "我的旅拍", "",
                XUICommonListItemView.VERTICAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(56f));
        ImageView imageView2 = new ImageView(getContext());
        imageView2.setImageDrawable(getResources().getDrawable(R.drawable.icon_me_more_b));
        commPhoto.addAccessoryCustomView(imageView2);

        XUICommonListItemView commonVideo = groupListView.createItemView(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_me_video, null),
                "短视频", "",
                XUICommonListItemView.VERTICAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(56f));
        ImageView imageView3 = new ImageView(getContext());
        imageView3.setImageDrawable(getResources().getDrawable(R.drawable.icon_me_more_b));
        commonVideo.addAccessoryCustomView(imageView3);

        XUICommonListItemView commCustomer = groupListView.createItemView(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_me_customer, null),
                "联系客服", "",
                XUICommonListItemView.VERTICAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(56f));
        ImageView imageView4 = new ImageView(getContext());
        imageView4.setImageDrawable(getResources().getDrawable(R.drawable.icon_me_more_b));
        commCustomer.addAccessoryCustomView(imageView4);

        XUICommonListItemView setting = groupListView.createItemView(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_mine_setting, null),
                "设置", "",
                XUICommonListItemView.VERTICAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(56f));
        ImageView imageView5 = new ImageView(getContext());
        imageView5.setImageDrawable(getResources().getDrawable(R.drawable.icon_me_more_b));
        setting.addAccessoryCustomView(imageView5);

        XUIGroupListView.newSection(getContext())
                .setUseTitleViewForSectionSpace(false)
                .addItemView(vlog, v -> {
                    if (!isNeedLogin()) {
                        openVlogPage();
                    }
                })
                .addItemView(commCustomer, v -> {
                    // Dialog shown through the child fragment manager, pinned to the bottom with a
                    // margin of 30, dimming the background to half and closable by tapping
                    // outside.
                    CommonDialog.newInstance()
                            .setLayoutId(R.layout.dialog_customer_call)
                            .setConvertListener(new CommonDialog.ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseDialogFragment dialog) {

                                    holder.getView(R.id.but_cannel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.getView(R.id.but_call).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // ACTION_DIAL only opens the dialer with the number
                                            // filled in; the user still places the call, so no
                                            // call permission is needed.
                                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setMargin(30)
                            .setOutCancel(true)
                            .setDimAmout(0.5f)
                            .setGravity(Gravity.BOTTOM)
                            .show(getChildFragmentManager());
                })
                .addItemView(setting, v -> {
                    if (!isNeedLogin()) {
                        openSettingPage();
                    }
                })
                .setLeftIconSize(SizeUtil.dp2px(21f), SizeUtil.dp2px(21f))
                .addTo(groupListView);
    }

    /**
     * Returns true when no token is stored and, as a side effect, opens the one-key login sheet
     * with mLoginCallBack; callers treat true as "stop here". Returns false, showing nothing, once
     * a non-empty token exists; an empty string counts the same as null.
     */
    private boolean isNeedLogin() {
        if (TextUtils.isEmpty(GlobalNetDataHolder.getInstance().getToken())) {
            OneKeyLoginUtil.getInstance().showLogin(getActivity(), 5000, mLoginCallBack);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        setUserInfo(GlobalNetDataHolder.getInstance().getUserInfo());
    }

    /**
     * Exchanges the one-key login token for an app token. Inside the observer the response token
     * shadows the parameter of the same name; an empty one ends the flow without storing anything.
     * On success the token is saved, a BaseTabActivity host is told to refresh, and user info is
     * fetched.
     */
    private void loginByToken(String token) {
        HttpServerHolder.getInstance().getServer()
                .oneKeyLogin(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getActivity(), false) {

                           @Override
                           public void handleResponseData(String token) {
                               if (TextUtils.isEmpty(token)) {
                                   return;
                               }
                               GlobalNetDataHolder.getInstance().setToken(token);
                               if (getActivity() instanceof BaseTabActivity){
                                   ((BaseTabActivity) getActivity()).notifyRefresh();
                               }
                               requestUserInfo();
                           }
                       }

                );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume so the header matches whatever user info is cached at that
        // moment.
        refresh();
    }

    private void openSettingPage() {
        // Launched from the host activity, so the result with INTENT_REQUEST_CODE_LOGIN reaches
        // the activity's onActivityResult rather than this fragment's; the null check skips the
        // launch while the fragment is detached.
        if (getActivity() != null) {
            getActivity().startActivityForResult(BaseFragmentActivity.getIntent(getContext(), SettingFragment.class, true), Constants.INTENT_REQUEST_CODE_LOGIN);
        }
    }
    private void openVlogPage() {
        startActivity(BaseFragmentActivity.getIntent(getContext(), VlogOwnerListFragment.class, true));
    }

    /**
     * With no cached info, shows the default avatar and nickname and fetches user info only if a
     * token exists, so a logged-out user causes no request. With cached info, shows it at once and
     * always fetches fresh data; the cast requires the cached object to be a UserInfo. An empty
     * avatar URL falls back to the default drawable instead of a Glide load.
     */
    private void setUserInfo(IUserInfo userInfoBean) {
        if (userInfoBean == null) {
            mAvatarIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_avator_default, null));
            mNickNameTv.setText(getString(R.string.nick_name_default));
            //未获取到用户信息，尝试重新获取
            if (!TextUtils.isEmpty(GlobalNetDataHolder.getInstance().getToken())) {
                requestUserInfo();
            }
        }else{
            UserInfo userInfo = (UserInfo) userInfoBean;
            mNickNameTv.setText(userInfo.getUserName());

            if (TextUtils.isEmpty(userInfo.getAvatar())){
                mAvatarIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_avator_default, null));
            } else {
                GlideUtil.load(getContext(), userInfo.getAvatar(), mAvatarIv);
            }
            requestUserInfo();
        }
    }

    /**
     * Fetches user info off the main thread and handles the result on it, storing it in
     * GlobalNetDataHolder so the next refresh reads it as the cache.
     */
    private void requestUserInfo() {
        HttpServerHolder.getInstance().getServer()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UserInfo>(getActivity(), false) {
                               @Override
                               public void handleResponseData(UserInfo result) {
                                   EventMassage.unregister(this);
                                   GlobalNetDataHolder.getInstance().setUserInfo(result);

                                   if (null != result && !TextUtils.isEmpty(result.getUserId())) {
                                       // Binds the push service account to the user id; skipped
                                       // for a null result or an empty id.
                                       PushServiceFactory.getCloudPushService().bindAccount(result.getUserId(), null);
                                   }

                                   // A null result is still stored above, but the displayed name
                                   // and avatar keep their previous values.
                                   if (result != null) {
                                       mNickNameTv.setText(result.getUserName());
                                       if (TextUtils.isEmpty(result.getAvatar())){
                                           mAvatarIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_avator_default, null));
                                       } else {
                                           GlideUtil.load(getContext(), result.getAvatar(), mAvatarIv);
                                       }
                                   }
                               }

                               @Override
                               public boolean handleError(Throwable throwable) {
                                   return super.handleError(throwable);
                               }
                           }

                );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the tab is switched by show and hide rather than by lifecycle; on becoming
        // visible it refreshes like onResume and posts HOME_BG_EXPIRED with data 0 to other
        // subscribers.
        if (!hidden) {
            refresh();
            EventMassage.sendEvent(new EventBusBean<Integer>(EventCode.HOME_BG_EXPIRED,0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getThreeLoginData(EventBusBean<Map<String,String>> eventBusBean) {
        int code = eventBusBean.getCode();
        if (code == EventCode.QQ_LOGIN_EXPIRED) {
            Map<String, String> data = eventBusBean.getData();
            String unionid = data.get("unionid");
            String nickname = data.get("country");
            String city = data.get("city");
            String gender = data.get("gender");
            String openid = data.get("openid");
            String profile_image_url = data.get("profile_image_url");
            String uid = data.get("uid");
            String screen_name = data.get("screen_name");
            String name = data.get("name");
            String iconurl = data.get("iconurl");
            String refreshToken = data.get("refreshToken");
            String province = data.get("province");
            String accessToken = data.get("accessToken");
            thirdPartybean = new ThirdPartyLoginRequestBean();
            thirdPartybean.setCity(city);
            thirdPartybean.setCountry(nickname);
            thirdPartybean.setHeadImgUrl(iconurl);
            thirdPartybean.setProvince(province);
            thirdPartybean.setNickName(name);
            // Gender text "男" maps to 0, "女" to 1, and anything else, including a missing value,
            // to -1.
            if ("男".equals(gender)) {
                thirdPartybean.setSex(0);
            }else if("女".equals(gender)){
                thirdPartybean.setSex(1);
            }else{
                thirdPartybean.setSex(-1);
            }
            thirdPartybean.setQqOpenId(openid);
            platformType = "2";
            // QQ logins are identified to the server by openid.
            LoginThire(openid);
        }else if (code == EventCode.WX_LOGIN_EXPIRED){
            Map<String, String> data = eventBusBean.getData();
            String unionid = data.get("unionid");
            String nickname = data.get("country");
            String city = data.get("city");
            String gender = data.get("gender");
            String openid = data.get("openid");
            String profile_image_url = data.get("profile_image_url");
            String uid = data.get("uid");
            String screen_name = data.get("screen_name");
            String name = data.get("name");
            String iconurl = data.get("iconurl");
            String refreshToken = data.get("refreshToken");
            String province = data.get("province");
            String accessToken = data.get("accessToken");
            thirdPartybean = new ThirdPartyLoginRequestBean();
            thirdPartybean.setCity(city);
            thirdPartybean.setCountry(nickname);
            thirdPartybean.setHeadImgUrl(iconurl);
            thirdPartybean.setProvince(province);
            thirdPartybean.setNickName(name);
            // The WX gender arrives as a number string: "1" becomes 1, while null or non-numeric
            // text makes Integer.valueOf throw and falls back to -1.
            try {
                thirdPartybean.setSex(Integer.valueOf(gender));
            } catch (Exception e) {
                thirdPartybean.setSex(-1);
            }
            thirdPartybean.setWechatOpenId(openid);
            thirdPartybean.setUnionId(unionid);
            platformType = "1";
            // WX logins are identified by unionid instead of openid.
            LoginThire(unionid);
        }

    }

    /**
     * Asks the server whether the third-party id is registered, sending the platformType set by
     * the caller. A registered account with a non-empty token is logged in by storing the token
     * and asking a BaseTabActivity host to refresh; an empty token stops silently. An unregistered
     * account is sent to BindPhoneActivity with thirdPartybean and platformType as extras.
     */
    private void LoginThire(String openid) {
        HttpServerHolder.getInstance().getServer().getThirdPartyLogin(platformType,openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<ThirdLoginResponse>(getContext(), false) {
                               @Override
                               public void handleResponseData(ThirdLoginResponse response) {
                                   if (response.isRegistered()) {
                                       if (TextUtils.isEmpty(response.getToken())) {
                                           return;
                                       }
                                       GlobalNetDataHolder.getInstance().setToken(response.getToken());
                                       if (getActivity() instanceof BaseTabActivity){
                                           ((BaseTabActivity) getActivity()).notifyRefresh();
                                       }
                                   } else {
                                       Intent intent = new Intent(getContext(), BindPhoneActivity.class);
                                       intent.putExtra("thireBean", thirdPartybean);
                                       intent.putExtra("platformType",platformType);
                                       // NEW_TASK with CLEAR_TOP brings a running
                                       // BindPhoneActivity to the front, closing activities above
                                       // it, instead of stacking another copy.
                                       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                       startActivity(intent);
                                   }
                               }
                           }
                );
    }
}
