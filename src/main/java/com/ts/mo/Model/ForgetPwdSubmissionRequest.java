/*
 * Request body for a forgotten-password submission, carrying the user name, the secret answer and
 * the new password. It also carries module, phase and version values. Gson's SerializedName
 * annotations set the JSON keys, so each field is sent under the key in its annotation, not under
 * its Java name.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class ForgetPwdSubmissionRequest {

    @SerializedName("Module")
    public String module;

    @SerializedName("NewPassword")
    public String newPassword;

    /**
     * The Java field is schPhase but the JSON key is SCH_Phase. Renaming the field changes nothing
     * on the wire, while editing the annotation text changes what the server receives.
     */
    @SerializedName("SCH_Phase")
    public String schPhase;

    @SerializedName("Secret_Answer")
    public String secretAnswer;

    @SerializedName("User_Name")
    public String userName;

    @SerializedName("Version")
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
