/*
 * Gson-mapped request body that carries the session identity (UserId, SessionId, Version, Module)
 * plus the SchoolId, ItemId and SCH_Phase keys. Each property is a plain String field with a
 * getter and setter. Nothing is validated or defaulted, so any property left unset stays null.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status;

import com.google.gson.annotations.SerializedName;

public class LMSAPPInstallationStatusDynamicQuestionsRequest {

    @SerializedName("ItemId")
    private String itemId;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("Version")
    private String version;

    @SerializedName("Module")
    private String module;

    /**
     * The Java field keeps the underscore, so the accessors are getSch_Phase and setSch_Phase; the
     * JSON key SCH_Phase comes from the annotation, not from the field name.
     */
    @SerializedName("SCH_Phase")
    private String sch_Phase;

    @SerializedName("SchoolId")
    private String schoolId;


    public String getItemId() {
        return itemId;
    }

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

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
