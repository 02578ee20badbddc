/*
 * Carries a user name, module and version under the JSON keys UserName, Module and Version through
 * plain accessors without checks, so any field left unset stays null.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class ResetPswrdFetchingRequest {

    @SerializedName("UserName")
    private String userName;

    @SerializedName("Module")
    private String module;

    @SerializedName("Version")
    private String version;


    public String getModule() {
        return module;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
