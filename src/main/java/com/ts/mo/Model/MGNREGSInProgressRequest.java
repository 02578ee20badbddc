/*
 * Gson writes these five private fields under their SerializedName keys by reflection, so being
 * private does not keep them out of the request. Callers fill the fields through the setters.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Request parameters for MGNREGS In progress works API
 */
public class MGNREGSInProgressRequest {
    /**
     * This request sends Session_Id where the MBook requests send Mandal_Id and School_Id. Nothing
     * in this class supplies its value.
     */
    @SerializedName("Session_Id")
    private String sessionId;
    @SerializedName("SCH_Phase")
    private String schPhase;
    @SerializedName("Version")
    private String version;
    @SerializedName("Module")
    private String module;
    @SerializedName("User_Name")
    private String userName;

    public String getSessionId() {
        return sessionId;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getVersion() {
        return version;
    }

    public String getModule() {
        return module;
    }

    public String getUserName() {
        return userName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
