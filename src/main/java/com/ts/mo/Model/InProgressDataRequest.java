/*
 * Request body for in-progress data, sending module, phase, session id, user name and version
 * under the keys in its SerializedName annotations.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class InProgressDataRequest {

    @SerializedName("Module")
    private String module;

    /**
     * The key SCH_Phase comes from the annotation, not from the field sCHPhase or its accessors
     * getsCHPhase and setsCHPhase. Those Java names can change without affecting the JSON.
     */
    @SerializedName("SCH_Phase")
    private String sCHPhase;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Version")
    private String version;

    public String getModule() {
        return module;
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

    public String getsCHPhase() {
        return sCHPhase;
    }

    public void setModule(String module) {
        this.module = module;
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

    public void setsCHPhase(String sCHPhase) {
        this.sCHPhase = sCHPhase;
    }
}
