/*
 * Main tabbed screen: it supplies four fragments to BaseTabActivity and, on creation, registers on
 * the event bus, starts the one-key-login environment check on a background thread, listens for
 * network changes and queries the app version. Event handlers rebind the push account, recolour
 * the tab bar and either open or announce a pushed video list. onNewIntent switches tab from an
 * extra and stores a deep link in preferences, and selectPage resets the bar colours for non-first
 * tabs. Back must be pressed twice within 2 seconds to exit. onDestroy undoes the registrations
 * made in onCreate.
 */
package com.belnolio.webApplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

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
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.NetworkChange;
import com.belnolio.comon.util.OneKeyLoginUtil;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.comon.util.ValidateUtils;
import com.belnolio.comon.view.notification.NotificationBar;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.application.ActivityLifecycleCallbacksImpl;
import com.belnolio.webApplication.fragment.DestinationFragment;
import com.belnolio.webApplication.fragment.HomeFragment;
import com.belnolio.webApplication.fragment.MineFragment;
import com.belnolio.webApplication.fragment.experience.ExperienceFragment;
import com.belnolio.webApplication.fragment.vlog.VlogOwnerListFragment;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.AppVersionEntity;
import com.belnolio.webApplication.net.bean.NoticeExtraBean;
import com.belnolio.webApplication.view.dialog.AppUpdateDialog;
import com.belnolio.webview.ui.WebViewFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public  class HomeActivity extends BaseTabActivity {

    private List<BaseViewPagerFragment> fragments = new ArrayList<>();

    /**
     * Written by mEnvCallBack from the check started in initLogin: true on success, false on
     * failure; it starts true until the check reports.
     */
    private boolean canOneKeyLogin = true;

    private OneKeyLoginUtil.EnvCallBack mEnvCallBack = new OneKeyLoginUtil.EnvCallBack() {
        @Override
        public void onEvnSuccess() {
            canOneKeyLogin = true;
        }

        @Override
        public void onEvnFail() {
            canOneKeyLogin = false;
        }
    };

    /**
     * Back-press flag: set by the first press and reset to false by a delayed task 2 seconds
     * later.
     */
    private boolean isOut = false;

    /**
     * Holds the most recent bar built by showNotice; each call replaces it.
     */
    private NotificationBar mNotificationBar;

    /**
     * Compares the new network type with the three type constants the callback supplies. Losing
     * the network also posts a sticky PUSH_NO_NET_EXPIRED event; Wi-Fi reports a switch only when
     * the previous type was mobile.
     */
    private NetworkChange.OnNetWorkChange home_onChange = new NetworkChange.OnNetWorkChange() {
        @Override
        public void onChange(int wifiType, int mobileType, int notType, int oldType,
                             int mNetWorkType) {
            if (mNetWorkType == notType) {
                ToastUtil.toast("请检查网络设置");
                EventMassage.sendStickyEvent(new EventBusBean<>(EventCode.PUSH_NO_NET_EXPIRED, ""));
            }
            if (mNetWorkType == mobileType) {
                ToastUtil.toast("正在使用移动网络");
            }
            if (mNetWorkType == wifiType) {
                if (oldType == mobileType) {
                    ToastUtil.toast("正在从移动网络切换到wifi网络");
                } else {
                    ToastUtil.toast("正在使用wifi网络");
                }
            }
        }
    };

    /**
     * Appends the four tabs in order Home, Destination, Experience, Mine and returns them as an
     * array; the array order is the tab order.
     */
    @Override
    protected BaseViewPagerFragment[] getFragments() {
        fragments.add(new HomeFragment());
        fragments.add(new DestinationFragment());
        fragments.add(new ExperienceFragment());
        fragments.add(new MineFragment());
        return fragments.toArray(new BaseViewPagerFragment[]{});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 主页面注册
        EventMassage.register(this);
        initLogin();
        registerReceiver();
        appVersionQuery();
    }

    private void registerReceiver() {
        NetworkChange.getInstance().setOnNetWorkChange(home_onChange);
    }

    private void unregisterReceiver() {
        NetworkChange.getInstance().delOnNetWorkChange(home_onChange);
    }

    /**
     * Builds a web tab from a URL, a title and icon resources for its default and selected states.
     */
    private WebViewFragment getWebViewFragment(String url, String pageTitle, int defPic, int selPic) {
        WebViewFragment fragment = WebViewFragment.newInstance(url);
        fragment.setPageTitle(pageTitle);
        fragment.setPageIcon(defPic, selPic);
        return fragment;
    }

    /**
     * Sticky, so a PUSH_EXPIRED posted before this activity registered is still delivered. The
     * push account is bound to the user id only when user info is present; otherwise the event is
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean<Integer> event) {
        if (event.getCode() == EventCode.PUSH_EXPIRED) {
            IUserInfo userInfo = GlobalNetDataHolder.getInstance().getUserInfo();
            if (userInfo != null) {
                PushServiceFactory.getCloudPushService().bindAccount(userInfo.getUserId(), null);//绑定推送账号
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageBagEvent(EventBusBean<Integer> event) {
        if (event.getCode() == EventCode.HOME_BG_EXPIRED) {
            // navigator and indicator come from BaseTabActivity. Data 0 gives a white bar with a
            // black title; any other value gives the inverse, and invalidate forces a redraw.
            TextView title = (TextView) navigator.getTitleContainer().findViewById(R.id.title);
            if (event.getData() == 0) {
                indicator.setBackgroundColor(getResources().getColor(R.color.white));
                title.setTextColor(getResources().getColor(R.color.black));
            } else {
                indicator.setBackgroundColor(getResources().getColor(R.color.black));
                title.setTextColor(getResources().getColor(R.color.white));
            }
            indicator.invalidate();
        }
    }


    /**
     * Both push codes parse NoticeExtraBean.getData() as JSON with "type" and "data" keys, and
     * only type "videoList" acts. PUSH_ACTIVITY_EXPIRED opens the video list right away;
     * PUSH_NOTICE_EXPIRED shows an in-app bar whose action icon opens it. Malformed JSON is
     * printed and the event dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePushEvent(EventBusBean<NoticeExtraBean> event) {
        if (event.getCode() == EventCode.PUSH_ACTIVITY_EXPIRED) {
            NoticeExtraBean noticeExtraBean = event.getData();
            try {
                JSONObject jo = new JSONObject(noticeExtraBean.getData());
                String type = jo.optString("type", "");
                String pushdate = jo.optString("data", "");
                String title = noticeExtraBean.getTitle();
                String summary = noticeExtraBean.getSummary();
               /*
                 "type" : "videoList",  // 视频集合
                 "data" : 对应的id集合
                 */
                if (type.equals("videoList")) {
                    Intent intent = BaseFragmentActivity.getIntent(getContext(), VlogOwnerListFragment.class, true);
                    // The push's "data" string travels to the list screen under the "Push_date"
                    // key.
                    intent.putExtra("Push_date", pushdate);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.getCode() == EventCode.PUSH_NOTICE_EXPIRED) {
            NoticeExtraBean noticeExtraBean = event.getData();
            try {
                JSONObject jo = new JSONObject(noticeExtraBean.getData());
                String type = jo.optString("type", "");
                String pushdate = jo.optString("data", "");
                String title = noticeExtraBean.getTitle();
                String summary = noticeExtraBean.getSummary();
               /*
                 "type" : "videoList",  // 视频集合
                 "data" : 对应的id集合
                 */
                if (type.equals("videoList")) {
                    showNotice(type, pushdate, title, summary, v -> {
                        Intent intent = BaseFragmentActivity.getIntent(
                                getContext(), VlogOwnerListFragment.class, true);
                        intent.putExtra("Push_date", pushdate);
                        startActivity(intent);
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 通用内屏通知
     * type     推送类型，为空时点击通知跳转视频列表
     * pushdate 推送数据
     * title    标题
     * message  内容
     * action   右侧图标的点击事件
     */
    private NotificationBar showNotice(String type, String pushdate, String title, String message,
                                       View.OnClickListener action) {
        // Each call builds a bar of its own, so it shows this push's title and text and opens
        // this push's target.
        mNotificationBar = new NotificationBar.Builder(HomeActivity.this)
                    .setTitle(title)
                    .setMessage(message)
                    .setActionWithIcon(R.drawable.ic_more_notic, action)
                    .setIcon(0)
                    .setDuration(5000L)
                    .setBackgroundColor(R.color.white)
                    .setMessageColor(R.color.color_black_21)
                    .setMargin(SizeUtil.dp2px(47.0F), SizeUtil.dp2px(16.0F), 0, SizeUtil.dp2px(16.0F))
                    .setLayoutClickListener(view -> {
                        // Tapping the bar body navigates only when type is the empty string; for
                        // the "videoList" calls made above, navigation comes from the action icon
                        // instead.
                        if ("".equals(type)) {
                            Intent intent = BaseFragmentActivity.getIntent(
                                    getContext(), VlogOwnerListFragment.class, true);
                            intent.putExtra("Push_date", pushdate);
                            startActivity(intent);
                        }
                    }).create();
        mNotificationBar.show();
        return mNotificationBar;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Falls back to the home tab index when the intent has no tab extra.
        int index = mHomeIndex;
        if (intent != null) {
            index = intent.getIntExtra(Constants.INTENT_KEY_DATA, mHomeIndex);
        }
        if(intent!=null){
            String deeplink = intent.getStringExtra(Constants.RESULT_KEY_DATA);
            // Stores the deep link extra, null if absent, under file "refreshDSP", key "OpenDsp",
            // for later reading elsewhere.
            SPUtils.getInstance().setStringValue(this, "refreshDSP", "OpenDsp", deeplink);
        }
        selectPage(index);
    }

    @Override
    protected void selectPage(int position) {
        super.selectPage(position);
        // Any tab after the first forces the white bar with black title; tab 0 keeps whatever the
        // HOME_BG_EXPIRED event last set.
        if (position > 0) {
            TextView title = (TextView) navigator.getTitleContainer().findViewById(R.id.title);
            indicator.setBackgroundColor(getResources().getColor(R.color.white));
            title.setTextColor(getResources().getColor(R.color.black));
        }


    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        // After login every tab fragment is asked to refresh so they reload with the new session.
        for (BaseViewPagerFragment fragment : mFragments) {
            fragment.refresh();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is handled, so the key-up of the same press does not count as a second
        // press. A second press while isOut is true exits the whole app; returning true keeps the
        // default back handling from finishing just this activity.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (isOut) {
                ActivityLifecycleCallbacksImpl.getInstance().exit();
            } else {
                isOut = true;
                ToastUtil.toast("再按一次退出程序");
                // Handler() binds to the calling thread's looper, the main thread here, so the
                // flag is reset on the UI thread.
                new Handler().postDelayed(() -> isOut = false, 2000);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected int getFrameLayoutId() {
        return R.id.fl_home_container;
    }

    @Override
    protected int getIndicatorId() {
        return R.id.indicator_home;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected IPagerIndicator getPageIndicator() {
        return null;
    }

    @Override
    protected int getViewPageId() {
        return 0;
    }

    /**
     * The one-key-login init runs on a new thread rather than the main thread; its result arrives
     * through mEnvCallBack.
     */
    private void initLogin() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OneKeyLoginUtil.getInstance().init(HomeActivity.this,mEnvCallBack);
            }
        }).start();

    }


    @Override
    public void onDestroy() {
        // Removing the env callback stops the OneKeyLoginUtil singleton holding a callback that
        // references this activity after it is destroyed.
        unregisterReceiver();
        OneKeyLoginUtil.getInstance().removeEnvCallBack(mEnvCallBack);
        EventMassage.unregister(this);
        super.onDestroy();

    }

    @Override
    protected boolean needTranslucentStatusBar() {
        return true;
    }

    private void appVersionQuery(){
        HttpServerHolder.getInstance().getServer()
                .appVersionQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<AppVersionEntity>(getContext(), false) {
                    @Override
                    public void handleResponseData(AppVersionEntity response) {
                        // dialogAppUpdate is reached only when isNotEmptyObjectOrString returns
                        // true for the response.
                        boolean empty = ValidateUtils.isNotEmptyObjectOrString(response);
                        if (empty){
                            dialogAppUpdate(response);
                        }
                    }
                });
    }

    private void dialogAppUpdate(AppVersionEntity appVersionEntity){
        // A forceUpdate value of 0 shows nothing; any other value shows AppUpdateDialog filled
        // from the entity.
        if (appVersionEntity.getForceUpdate() == 0) return;
        AppUpdateDialog appUpdateDialog = new AppUpdateDialog(this,R.style.NobackDialog);
        appUpdateDialog.setViewData(appVersionEntity);
        appUpdateDialog.show();
    }
}
