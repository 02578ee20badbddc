/*
 * Holds eight string values for a request body, each tied to a JSON key by its @SerializedName,
 * such as HMName, SchoolId and Version. The getters and setters only read and write these fields
 * with no checks, so any field never set stays null.
 */
package com.ts.mo.Model.SubmitHMDetail;

import com.google.gson.annotations.SerializedName;

public class SubmitHMDetailsRequest {
    /**
     * The annotation sets the JSON key, not the field name: the field hMMobileNumber maps to
     * HMMobileNumber. Renaming the field leaves the JSON unchanged, but editing the string changes
     * it.
     */
    @SerializedName("HMMobileNumber")
    private String hMMobileNumber;

    @SerializedName("HMName")
    private String hMName;

    @SerializedName("Module")
    private String module;

    /**
     * The key keeps its underscore, SCH_Phase, while the Java name drops it; getSCHPhase and
     * setSCHPhase reach this same field.
     */
    @SerializedName("SCH_Phase")
    private String sCHPhase;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("Version")
    private String version;

    public String getHMMobileNumber() {
        return this.hMMobileNumber;
    }

    public String getHMName() {
        return this.hMName;
    }

    public String getModule() {
        return this.module;
    }

    public String getSCHPhase() {
        return this.sCHPhase;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Each setter stores its argument as given, including null or empty strings, with no trimming
     * or validation.
     */
    public void setHMMobileNumber(String hMMobileNumber) {
        this.hMMobileNumber = hMMobileNumber;
    }

    public void setHMName(String hMName) {
        this.hMName = hMName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSCHPhase(String sCHPhase) {
        this.sCHPhase = sCHPhase;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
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
}
