/*
 * Sets up process-wide state as the application starts: static access to the context and an
 * SpmViewModel, the login-related activity classes, the EventBus default instance with its
 * generated index, and activity-lifecycle and network-state tracking. Push registration is kept
 * out of onCreate and runs only when registerPush is called. Its success is posted as a sticky
 * event, so a subscriber that registers later still receives it.
 */
package com.belnolio.webApplication.application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.event.EventCode;
import com.belnolio.comon.event.EventMassage;
import com.belnolio.comon.util.ActivityUtil;
import com.belnolio.comon.util.AppUtil;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.webApplication.MyEventBusIndex;
import com.belnolio.webApplication.activity.PayActivity;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.login.BindPhoneActivity;
import com.belnolio.webApplication.activity.login.LoginActivity;
import com.belnolio.webApplication.net.SpmViewModel;
import com.priredex.network.net.manager.NetworkStateManager;

import org.greenrobot.eventbus.EventBus;

public class VisionTripApplication extends Application {

    /**
     * Assigned in onCreate and null before it. It holds the Application rather than an Activity,
     * so keeping it static outlives no screen.
     */
    public static Context context;

    public static SpmViewModel spmViewModelInstance;

    /**
     * The default EventBus lives as long as the process, so its index is installed only once.
     */
    private static boolean eventBusInstalled;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppUtil.init(this);
        ActivityUtil.registerLoginActivityClass(LoginActivity.class, HomeActivity.class, PayActivity.class, BindPhoneActivity.class);
        if (!eventBusInstalled) {
            // EventBus throws if the default instance already exists, so this must run before
            // anything calls EventBus.getDefault().
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
            eventBusInstalled = true;
        }
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl.getInstance());
        NetworkStateManager.Companion.getInstance().register(this);
        // Created in onCreate and shared with the rest of the app through the static field.
        spmViewModelInstance = new SpmViewModel();
    }

    /**
     * 推送注册: after consent; once registered, the account of a logged-in user is bound (code 3).
     */
    public static void registerPush(Application application) {
        PushServiceFactory.init(application);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(application, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                EventMassage.sendStickyEvent(new EventBusBean<>(EventCode.PUSH_EXPIRED, 0));
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // A failure is only logged: no event is posted and nothing retries.
                LogUtil.e("push", errorCode + " " + errorMessage);
            }
        });
    }
}
