/*
 * Holds the header for a school readiness request and has the same five keys as
 * AAPCInProgressWorksRequest, including UserID. The two classes are separate types, so one cannot
 * be passed where the other is declared, even though Gson would produce the same JSON from both.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class AAPCSchoolReadinessFetchingReq {

    public String getModule() {
        return module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @SerializedName("Module")
    private String module;


    @SerializedName("Version")
    private String version;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("SCH_Phase")
    private String schPhase;

    /**
     * Keep UserID in this exact case and spelling, because Gson treats a key that differs only in
     * case as a different key.
     */
    @SerializedName("UserID")
    private String   userId;

}
