package com.ts.mo.Model;

import rb.b_2;

public class ForgetPwdSubmissionRequest {

    @b_2("Module")
    public String module;

    @b_2("NewPassword")
    public String newPassword;

    @b_2("SCH_Phase")
    public String schPhase;

    /**
     * Values are stored exactly as passed, with no trimming or null check.
     */
    @b_2("Secret_Answer")
    public String secretAnswer;

    @b_2("User_Name")
    public String userName;

    @b_2("Version")
    public String version;

    public ForgetPwdSubmissionRequest() {
    }

    public String getModule() {
        return module;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getSecretAnswer() {
        return secretAnswer;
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

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
