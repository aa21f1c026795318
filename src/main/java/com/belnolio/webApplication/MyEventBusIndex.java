/*
 * Supplies EventBus with a precomputed table of subscriber classes and their handler methods, so
 * registration can look handlers up here instead of scanning each class. The static block fills
 * one shared map once, keyed by subscriber class, and getSubscriberInfo only reads it afterwards.
 * Every entry listens for EventBusBean on the main thread, and the method names are plain strings
 * that must match methods the subscriber classes actually declare.
 */
package com.belnolio.webApplication;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Written only during class initialization; afterwards it is only read, so it has no locking.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag asks EventBus to also check each subscriber's superclass for handlers.
        putIndex(new SimpleSubscriberInfo(com.belnolio.webApplication.fragment.home.ExperienceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDspPushEvent", com.belnolio.comon.event.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.belnolio.webApplication.fragment.home.MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getThreeLoginData", com.belnolio.comon.event.EventBusBean.class, ThreadMode.MAIN),
        }));

        // The extra arguments give priority 0 and sticky delivery, so on registering this fragment
        // receives the latest EventBusBean posted with postSticky.
        putIndex(new SimpleSubscriberInfo(com.belnolio.webApplication.fragment.home.MarketFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", com.belnolio.comon.event.EventBusBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.belnolio.webApplication.activity.login.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getThreeLoginData", com.belnolio.comon.event.EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.belnolio.webApplication.fragment.home.DestinationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", com.belnolio.comon.event.EventBusBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.belnolio.webApplication.activity.home.HomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", com.belnolio.comon.event.EventBusBean.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onMessageBagEvent", com.belnolio.comon.event.EventBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessagePushEvent", com.belnolio.comon.event.EventBusBean.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by the subscriber's own class; a second entry for the same class would replace the
        // first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // An unknown class yields null, and EventBus then falls back to finding that class's
        // handlers by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
