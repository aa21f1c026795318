/*
 * Keeps one process-wide callback that tracks the default network's transport and passes changes
 * on to the registered listeners. Capability updates and losses both go through change, which
 * notifies listeners only when the type differs from the last one. currentType starts at
 * TYPE_NONE, so the first wifi or cellular update always notifies.
 */
package com.belnolio.comon.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the network type changes (wifi, mobile, none), fed by the platform's
 * default-network callbacks from the first listener on.
 */
public class NetworkChange extends ConnectivityManager.NetworkCallback {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    public interface OnNetWorkChange {
        /**
         * Every call carries the three type constants together with the old and the new type.
         */
        void onChange(int wifiType, int mobileType, int noneType, int oldType, int currentType);
    }

    private static final NetworkChange INSTANCE = new NetworkChange();

    /**
     * Copy-on-write lets listeners be added or removed while change is iterating over them.
     */
    private final List<OnNetWorkChange> listeners = new CopyOnWriteArrayList<>();
    /** The application's ConnectivityManager this is registered with (a test host makes a new application per test). */
    private ConnectivityManager registered;
    private int currentType = TYPE_NONE;

    public static NetworkChange getInstance() {
        return INSTANCE;
    }

    public synchronized void setOnNetWorkChange(OnNetWorkChange listener) {
        listeners.add(listener);
        ConnectivityManager cm = (ConnectivityManager) AppUtil.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registering only when the ConnectivityManager differs avoids registering the same
        // callback twice on one manager, which the platform rejects.
        if (registered != cm) {
            registered = cm;
            cm.registerDefaultNetworkCallback(this, UIHandler.get());
        }
    }

    public void delOnNetWorkChange(OnNetWorkChange listener) {
        listeners.remove(listener);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
        // A network that is neither wifi nor cellular, such as ethernet, keeps the current type,
        // so no event fires.
        change(caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? TYPE_WIFI
                : caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? TYPE_MOBILE : currentType);
    }

    @Override
    public void onLost(Network network) {
        change(TYPE_NONE);
    }

    private void change(int type) {
        int oldType = currentType;
        if (type == oldType) {
            return;
        }
        currentType = type;
        for (OnNetWorkChange listener : listeners) {
            listener.onChange(TYPE_WIFI, TYPE_MOBILE, TYPE_NONE, oldType, type);
        }
    }
}
