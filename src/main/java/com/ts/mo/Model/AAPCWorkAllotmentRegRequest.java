package com.ts.mo.Model;

import rb.b_2;

/**
 * Request for work allotment registration data. It carries only the common fields, with the user
 * under "User_Name" as in AAPCAccRegSubmissionRequest. Fields stay null until set.
 */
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

    @b_2("Module")
    private String  module;

    @b_2("Version")
    private String  version;

    @b_2("Session_Id")
    private String  sessionId;

    @b_2("SCH_Phase")
    private String  schPhase;

    @b_2("User_Name")
    private String userName;



}
