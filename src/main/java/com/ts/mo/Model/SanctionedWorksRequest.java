/*
 * Carries module, phase, session id, user name and version as the JSON keys Module, SCH_Phase,
 * Session_Id, User_Name and Version through Gson. The fields are public and also have accessors,
 * so a caller can assign them either way. Nothing is checked, and unset fields stay null.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SanctionedWorksRequest {
    @SerializedName("Module")
    public String module;

    /**
     * This field maps to SCH_Phase, and its accessors follow the field's spelling as getSchPhase
     * and setSchPhase, unlike the getSCHPhase of the other request classes.
     */
    @SerializedName("SCH_Phase")
    public String schPhase;

    @SerializedName("Session_Id")
    public String sessionId;

    @SerializedName("User_Name")
    public String userName;

    @SerializedName("Version")
    public String version;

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
