package com.belnolio.webApplication.net.bean;

/**
 * Latest app version. forceUpdate 0 means no update prompt; versionNumber reads "x.y.z".
 */
public class AppVersionEntity {
    private int forceUpdate;
    private String packageUrl;
    private String versionNumber;
    private String versionDesc;

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getVersionDesc() {
        return versionDesc;
    }
}
