/*
 * Carries the parameters of the confirmation status query, namely session, user, school, phase,
 * module and version values that Gson writes under the annotated keys when the request is
 * serialized.
 */
package com.ts.mo.Model.IFPHMConfirmationStatus;

import com.google.gson.annotations.SerializedName;

public class GetHMIFPItemsDeliveryConfirmationStatusRequest {

    @SerializedName("Module")
    private String module;

    /**
     * Same keys as the session and school fields of SubmitHMIFPConfirmationStatusRequest, so one
     * set of values can fill both requests.
     */
    @SerializedName("SCH_Phase")
    private String sch_Phase;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Version")
    private String version;

    /**
     * No field has a default, so any value left unset stays null and, with Gson's default
     * settings, is left out of the JSON entirely.
     */
    public String getModule() {
        return module;
    }

    public String getSch_Phase() {
        return sch_Phase;
    }

    public String getSchoolId() {
        return schoolId;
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

    public void setSch_Phase(String sch_Phase) {
        this.sch_Phase = sch_Phase;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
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
