/*
 * Routes subscriber registration and event posting through EventBus.getDefault(), the one bus
 * shared by the whole process.
 */
package com.belnolio.comon.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public class EventMassage {

    public static void register(Object subscriber) {
        // The check avoids the exception EventBus throws when a subscriber registers twice, so
        // repeated calls are harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(Object event) {
        // Sticky events stay stored, so subscribers that register later still receive the latest
        // one.
        EventBus.getDefault().postSticky(event);
    }
}
