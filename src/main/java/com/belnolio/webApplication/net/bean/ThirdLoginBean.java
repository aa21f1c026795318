/*
 * Pairs a platform type with a bound third-party id. Both come from the single constructor, can be
 * replaced through setters, and are kept as given, with no checks for null or empty strings.
 */
package com.belnolio.webApplication.net.bean;

public class ThirdLoginBean {
    private String platformType;
    private String  thirdBindId;

    public ThirdLoginBean(String platformType, String  thirdBindId) {
        this.platformType = platformType;
        this.thirdBindId = thirdBindId;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getThirdBindId() {
        return thirdBindId;
    }

    public void setThirdBindId(String  thirdBindId) {
        this.thirdBindId =  thirdBindId;
    }
}
