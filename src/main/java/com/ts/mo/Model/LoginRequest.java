/*
 * Holds the login details that Gson writes out as a JSON body, with each field under the key named
 * in its SerializedName annotation. The only constructor sets all seven values at once. After
 * that, only phase and version can be replaced through setters. isEmailValid tests the stored
 * username against the platform's email pattern.
 */
package com.ts.mo.Model;

import android.util.Patterns;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("User_Name")
    private String strUsername;

    @SerializedName("Password")
    private String strPassword;

    @SerializedName("Module")
    private String strModule;

    @SerializedName("Version")
    private String strVersion;

    @SerializedName("SCH_Phase")
    private String strPhase;

    /**
     * Captcha value and device id have no getters, but Gson reads fields directly, so both are
     * still written to the JSON.
     */
    @SerializedName("Captcha_Value")
    private String strCaptchaValue;

    @SerializedName("DeviceId")
    private String strDeviceId;


    public LoginRequest(String strUsername, String strPassword, String strModule, String strVersion, String strPhase, String strCaptchaValue, String strDeviceId) {
        this.strUsername = strUsername;
        this.strPassword = strPassword;
        this.strModule = strModule;
        this.strVersion = strVersion;
        this.strPhase = strPhase;
        this.strCaptchaValue = strCaptchaValue;
        this.strDeviceId = strDeviceId;
    }

    public String getPhase() {
        return strPhase;
    }

    public String getStrModule() {
        return strModule;
    }

    public String getStrPassword() {
        return strPassword;
    }

    public String getStrUsername() {
        return strUsername;
    }

    public String getVersion() {
        return strVersion;
    }

    public boolean isEmailValid() {
        return Patterns.EMAIL_ADDRESS.matcher(getStrUsername()).matches();
    }

    public void setPhase(String strPhase) {
        this.strPhase = strPhase;
    }

    public void setVersion(String strVersion) {
        this.strVersion = strVersion;
    }
}
