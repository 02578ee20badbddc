/*
 * Request body that carries only the shared Module, SCH_Phase, Session_Id, User_Name and Version
 * keys.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class DualDeskDataRequest {
    @SerializedName("Module")
    private String module;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Four of the five fields are declared after the accessors that use them. Java allows this,
     * and Gson finds the fields by reflection wherever they are declared.
     */
    @SerializedName("SCH_Phase")
    private String schPhase;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Version")
    private String version;
}
