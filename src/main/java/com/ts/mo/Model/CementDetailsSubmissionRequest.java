/*
 * Request body that sends two cement bag counts, EstimatedBags and ReceivedBags. It also carries
 * the Module, SCH_Phase, Session_Id, User_Name and Version keys shared by the other request
 * classes. Gson writes each private field under its annotated key.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class CementDetailsSubmissionRequest {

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

    /**
     * Both bag counts are strings, so "120" and "115" are written as JSON strings. Nothing here
     * checks that either value is numeric or that received does not exceed estimated.
     */
    @SerializedName("EstimatedBags")
    private String estimatedBags;

    @SerializedName("ReceivedBags")
    private String receivedBags;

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

    public String getEstimatedBags() {
        return estimatedBags;
    }

    public String getReceivedBags() {
        return receivedBags;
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

    public void setEstimatedBags(String estimatedBags) {
        this.estimatedBags = estimatedBags;
    }

    public void setReceivedBags(String receivedBags) {
        this.receivedBags = receivedBags;
    }
}
