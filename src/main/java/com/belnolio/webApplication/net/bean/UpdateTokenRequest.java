/*
 * Request bean with a package name and a signature name, plus an OS type fixed at "Android" and an
 * SMS template code type that defaults to 1 unless the three-argument constructor overrides it.
 */
package com.belnolio.webApplication.net.bean;

public class UpdateTokenRequest {
    private String bundleId;
    private String osType = "Android";
    private String packageName;
    private String signName;

    public UpdateTokenRequest(String packageName, String signName) {
        this.packageName = packageName;
        this.signName = signName;
    }

    /**
     * The assignment here replaces the field's default of 1, because field initializers run before
     * the constructor body whatever their position in the class.
     */
    public UpdateTokenRequest(String packageName, String signName, int smsTemplateCodeType) {
        this.packageName = packageName;
        this.signName = signName;
        this.smsTemplateCodeType = smsTemplateCodeType;
    }

    private int smsTemplateCodeType = 1;


    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    /**
     * Lists bundleId, osType, packageName and signName; smsTemplateCodeType is not part of the
     * text.
     */
    @Override
    public String toString() {
        return "UpdateTokenRequest{" +
                "bundleId='" + bundleId + '\'' +
                ", osType='" + osType + '\'' +
                ", packageName='" + packageName + '\'' +
                ", signName='" + signName + '\'' +
                '}';
    }
}
