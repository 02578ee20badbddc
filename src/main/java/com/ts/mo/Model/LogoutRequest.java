/*
 * A logout request body with four strings under User_Name, Session_Id, Module and Version. Only
 * the default constructor exists, so callers fill it through the public fields or the setters
 * before serialization. Gson omits null fields by default, so unset values are left out.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("User_Name")
    public String userName;

    /**
     * Written under the same "Session_Id" key that LoginResponse reads.
     */
    @SerializedName("Session_Id")
    public String sessionId;

    @SerializedName("Module")
    public String module;

    @SerializedName("Version")
    public String version;


    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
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

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
