package com.ts.mo.Model;

import rb.b_2;

/**
 * Request parameters for MGNREGS In progress works API
 */
public class MGNREGSInProgressRequest {
    /**
     * Unlike the MBook requests, these fields are private, so only the setters fill them and any
     * left unset stay null. Session_Id appears here where those requests use Mandal_Id and
     * School_Id.
     */
    @b_2("Session_Id")
    private String sessionId;
    @b_2("SCH_Phase")
    private String schPhase;
    @b_2("Version")
    private String version;
    @b_2("Module")
    private String module;
    @b_2("User_Name")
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
