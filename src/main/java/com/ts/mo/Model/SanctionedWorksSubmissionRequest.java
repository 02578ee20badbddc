/*
 * Carries one sanctioned-works submission as a Gson-mapped object. Each public String field is
 * bound to the JSON key in its @SerializedName, so the key on the wire comes from the annotation
 * and not from the Java field name. Because the fields are public, the getters and setters are one
 * of two ways to reach the same value. Gson reads and writes the fields directly by reflection,
 * not through these methods.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SanctionedWorksSubmissionRequest {

    @SerializedName("SCH_Phase")
    public String schPhase;
    @SerializedName("User_Name")
    public String userName;
    @SerializedName("Session_Id")
    public String sessionId;
    @SerializedName("Module")
    public String module;
    @SerializedName("Version")
    public String version;
    /**
     * The three status flags below are plain Strings, so no format is fixed for them. Whatever
     * text is set is sent as is, and a flag left unset stays null.
     */
    @SerializedName("IsGrounded")
    public String isGrounded;
    @SerializedName("IsCompleted")
    public String isCompleted;
    @SerializedName("IsInagurated")
    public String isInagurated;
    @SerializedName("WorkId")
    public String workId;

    public String getSchPhase() {
        return schPhase;
    }

    public String getUserName() {
        return userName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getModule() {
        return module;
    }

    public String getVersion() {
        return version;
    }

    public String getIsGrounded() {
        return isGrounded;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public String getIsInagurated() {
        return isInagurated;
    }

    public String getWorkId() {
        return workId;
    }

    public void setSchPhase(String mSchPhase) {
        this.schPhase = mSchPhase;
    }

    public void setUserName(String mUserName) {
        this.userName = mUserName;
    }

    public void setSessionId(String mSessionId) {
        this.sessionId = mSessionId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIsGrounded(String isGrounded) {
        this.isGrounded = isGrounded;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsInagurated(String isInagurated) {
        this.isInagurated = isInagurated;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
