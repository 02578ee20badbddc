package com.ts.mo.Model;

import rb.b_2;

/**
 * Request of plain String fields with no validation or defaults; every field stays null until set.
 * The IsGrounded, IsCompleted and IsInagurated flags are Strings too, so their accepted values are
 * not fixed here.
 */
public class SanctionedWorksSubmissionRequest {

    /**
     * These fields are public, so callers can assign them directly and skip the setters.
     */
    @b_2("SCH_Phase")
    public String schPhase;
    @b_2("User_Name")
    public String userName;
    @b_2("Session_Id")
    public String sessionId;
    @b_2("Module")
    public String module;
    @b_2("Version")
    public String version;
    @b_2("IsGrounded")
    public String isGrounded;
    @b_2("IsCompleted")
    public String isCompleted;
    @b_2("IsInagurated")
    public String isInagurated;
    @b_2("WorkId")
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
