/*
 * Reads the active network's capabilities from ConnectivityManager. getNetState only checks
 * whether an active network exists. getNetType maps the network's transport, and for cellular the
 * telephony data type, to an EventState. getLocalIpAddress walks the device's interfaces looking
 * for an IPv4 address.
 */
package com.priredex.network.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.priredex.network.net.bean.spm.EventState;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态工具
 */
public class NetworkUtil {

    public static final int NET_CNNT_BAIDU_OK = 1;
    public static final int NET_CNNT_BAIDU_TIMEOUT = 2;

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active or the service is missing; both callers treat that as no
        // connection.
        return cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    /**
     * NET_CNNT_BAIDU_OK while a network is up, else NET_CNNT_BAIDU_TIMEOUT.
     */
    public static int getNetState(Context context) {
        // Any active network counts as OK, even one without internet access.
        return capabilities(context) != null ? NET_CNNT_BAIDU_OK : NET_CNNT_BAIDU_TIMEOUT;
    }

    public static EventState getNetType(Context context) {
        NetworkCapabilities caps = capabilities(context);
        if (caps == null) {
            return EventState.TYPE_NONE;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return EventState.TYPE_WIFI;
        }
        // Neither Wi-Fi nor cellular, such as Ethernet, gives TYPE_OTHER.
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return EventState.TYPE_OTHER;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // NR maps to 5G, LTE to 4G, and GPRS, EDGE and CDMA to 2G; every other type, including
        // unknown, is reported as TYPE_3G.
        switch (tm.getDataNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_NR:
                return EventState.TYPE_5G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return EventState.TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return EventState.TYPE_2G;
            default:
                return EventState.TYPE_3G;
        }
    }

    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address is IPv4. The first non-loopback one in enumeration order is
                    // returned, and finding none or hitting any exception gives an empty string.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
