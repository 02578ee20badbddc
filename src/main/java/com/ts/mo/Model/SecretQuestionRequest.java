/*
 * Builds the request body for fetching a user's secret question. It has four public String fields,
 * each written to JSON under its @SerializedName key, with plain getters and setters over the same
 * fields. Unlike the session-bearing requests beside it, it carries no Session_Id.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SecretQuestionRequest {
    @SerializedName("SCH_Phase")
    public String schPhase;
    @SerializedName("User_Name")
    public String userName;
    @SerializedName("Module")
    public String module;
    @SerializedName("Version")
    public String version;

    public String getSchPhase() {
        return schPhase;
    }

    public String getUserName() {
        return userName;
    }

    public String getModule() {
        return module;
    }

    public String getVersion() {
        return version;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
