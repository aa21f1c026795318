// Stand-in for Tencent X5 (no reachable registry serves it): settings only an X5 core has; WebView.getSettingsExtension() gives null since no X5 core is loaded.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebSettingsExtension {
    void setDisplayCutoutEnable(boolean enable);
}
