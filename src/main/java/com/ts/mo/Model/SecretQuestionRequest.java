package com.ts.mo.Model;

import rb.b_2;

/**
 * Carries the SCH_Phase, User_Name, Module and Version keys of the other requests, but has no
 * Session_Id field.
 */
public class SecretQuestionRequest {
    @b_2("SCH_Phase")
    public String schPhase;
    @b_2("User_Name")
    public String userName;
    @b_2("Module")
    public String module;
    @b_2("Version")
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
