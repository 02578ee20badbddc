/*
 * Request body made only of the shared Module, SCH_Phase, Session_Id, User_Name and Version keys,
 * with no payload of its own; its keys match DualDeskDataRequest one for one.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class CementReceivedFetchRequest {

    /**
     * The fields are private, so Gson reads them directly by reflection; calling code fills them
     * in through the setters before serialization.
     */
    @SerializedName("Module")
    private String module;

    @SerializedName("SCH_Phase")
    private String schPhase;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Version")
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
