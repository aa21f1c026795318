/*
 * Carries an email address plus a captcha key and numeric code for binding that email; both string
 * fields start as empty strings, so an unset request carries "" rather than null, while the int
 * code defaults to 0.
 */
package com.belnolio.webApplication.net.bean;

public class BindEmailRequest {
    private String email = "";
    private String emailCaptchaKey = "";
    private int emailCaptchaCode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEmailCaptchaCode() {
        return emailCaptchaCode;
    }

    public void setEmailCaptchaCode(int emailCaptchaCode) {
        this.emailCaptchaCode = emailCaptchaCode;
    }

    public String getEmailCaptchaKey() {
        return emailCaptchaKey;
    }

    public void setEmailCaptchaKey(String emailCaptchaKey) {
        this.emailCaptchaKey = emailCaptchaKey;
    }
}
