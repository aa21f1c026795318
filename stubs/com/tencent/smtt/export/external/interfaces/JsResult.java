// Stand-in for Tencent X5 (no reachable registry serves it): the answer handle a page's JS dialog waits on.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
