/*
 * Carries only the common header, made of module, version, session id, phase and user name, with
 * no other fields. The setters only store values, so every value the server expects must be set
 * before Gson serializes the object, since a null field is omitted from the output by default.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class AAPCBillsVouchersFetchingRequest {

    public String getModule() {
        return module;
    }

    public String getSchPhase() {
        return schPhase;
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

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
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
    @SerializedName("Module")
    public String module;

    @SerializedName("Version")
    public String version;

    @SerializedName("Session_Id")
    public String sessionId;

    @SerializedName("SCH_Phase")
    public String schPhase;

    /**
     * This class uses the key User_Name, while AAPCInProgressWorksRequest and others send UserID
     * instead, so copy the key from the class that matches the target call.
     */
    @SerializedName("User_Name")
    public String userName;

}
