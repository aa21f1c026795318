// Stand-in for Tencent X5 (no reachable registry serves it): the answer handle of a page's JS prompt.
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
