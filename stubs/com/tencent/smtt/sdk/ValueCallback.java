// Stand-in for Tencent X5 (no reachable registry serves it): a value handed back later (JS results, chosen files).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
