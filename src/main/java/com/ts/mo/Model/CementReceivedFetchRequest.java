package com.ts.mo.Model;

import rb.b_2;

/**
 * Holds only the five shared keys: Module, SCH_Phase, Session_Id, User_Name and Version. Each
 * field is null until its setter runs.
 */
public class CementReceivedFetchRequest {

    @b_2("Module")
    private String module;

    @b_2("SCH_Phase")
    private String schPhase;

    @b_2("Session_Id")
    private String sessionId;

    @b_2("User_Name")
    private String userName;

    @b_2("Version")
    private String version;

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
}
