/*
 * Checks both networking paths against the local BackendServer: an Rx client from HttpManager read
 * through BaseHttpObserver, and view models that post to LiveData. Each test first makes a call
 * with a token from backend.login and sees its data. It then sets an unknown token and waits for
 * the holder's token to become null, asserting nothing was delivered. setUp initialises the holder
 * before the tests use it.
 */
package com.belnolio.webApplication.net;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.activity.splash.SplashViewModel;
import com.belnolio.webApplication.fragment.notification.NotificationViewModel;
import com.belnolio.webApplication.net.bean.UserInfo;
import com.priredex.network.net.HttpManager;
import com.priredex.network.net.bean.GlobalNetDataHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import server.BackendServer;

/**
 * Both client stacks reach the backend stand-in through the one setting, and follow the envelope:
 * success hands on the data; "C0220" (token unknown or expired) drops the stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendEnvelopeTest {

    private BackendServer backend;
    private GlobalNetDataHolder holder;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        holder = GlobalNetDataHolder.getInstance();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /**
     * Runs on the io scheduler and delivers on the main looper, so idleUntil has to drive that
     * looper. Only a successful response sets user.
     */
    private void getUser(HttpApiServer api, AtomicReference<UserInfo> user) {
        api.getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UserInfo>(RuntimeEnvironment.getApplication(), false) {
                    @Override
                    public void handleResponseData(UserInfo userInfo) {
                        user.set(userInfo);
                    }
                });
    }

    @Test
    public void rxClientGetsTheUserAndDropsAnExpiredToken() {
        // This base URL is not the backend's. The call still reaches the backend because the
        // global setting overrides it.
        HttpApiServer api = HttpManager.getInstance().createHttpServer(
                "https://miniapp.sample-host.example/", HttpApi.class, HttpApiServer.class);
        AtomicReference<UserInfo> user = new AtomicReference<>();

        holder.setToken(backend.login("13800000001"));
        getUser(api, user);
        idleUntil(() -> user.get() != null);
        assertEquals("u1001", user.get().getUserId());

        // Cleared so the assertNull below shows the failed call delivered nothing.
        user.set(null);
        holder.setToken("no-such-token");
        getUser(api, user);
        idleUntil(() -> holder.getToken() == null);
        assertNull(user.get());
    }

    @Test
    public void coroutineClientSucceedsAndDropsAnExpiredToken() {
        SplashViewModel splash = new SplashViewModel();
        // Asks for page 1 with size 2, so two videos are expected.
        splash.getVideoList(1, 2);
        idleUntil(() -> splash.getVideoList().getValue() != null);
        assertEquals(2, splash.getVideoList().getValue().size());

        NotificationViewModel notices = new NotificationViewModel();
        holder.setToken(backend.login("13800000009"));
        notices.messageReadAll();
        idleUntil(() -> notices.getReadAll().getValue() != null);
        assertTrue(notices.getReadAll().getValue());

        holder.setToken("no-such-token");
        // Reset so a null after the call means the failing request posted nothing.
        notices.getReadAll().setValue(null);
        notices.messageReadAll();
        idleUntil(() -> holder.getToken() == null);
        assertNull(notices.getReadAll().getValue());
    }
}
