/*
 * Holds only the common header, with the user sent as User_Name. It carries nothing about a work
 * or an allotment itself, so any such data travels in a different object.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class AAPCWorkAllotmentRegRequest {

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
    private String  module;

    @SerializedName("Version")
    private String  version;

    @SerializedName("Session_Id")
    private String  sessionId;

    @SerializedName("SCH_Phase")
    private String  schPhase;

    /**
     * User_Name here matches the key in AAPCBillsVouchersFetchingRequest and
     * AAPCAccRegSubmissionRequest, not the UserID key of the in-progress and readiness requests.
     */
    @SerializedName("User_Name")
    private String userName;



}
