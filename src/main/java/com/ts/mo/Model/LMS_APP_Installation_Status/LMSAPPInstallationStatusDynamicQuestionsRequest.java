package com.ts.mo.Model.LMS_APP_Installation_Status;

import rb.b_2;

/**
 * Plain holder with no checks: every field stays null until its setter runs, and all values,
 * including Version, are held as strings. Unlike the response types, it does not implement
 * Serializable.
 */
public class LMSAPPInstallationStatusDynamicQuestionsRequest {

    @b_2("ItemId")
    private String itemId;

    @b_2("UserId")
    private String userId;

    @b_2("SessionId")
    private String sessionId;

    @b_2("Version")
    private String version;

    @b_2("Module")
    private String module;

    /**
     * The field is sch_Phase but its b_2 name is SCH_Phase. Renaming the field leaves the
     * annotated name as it is.
     */
    @b_2("SCH_Phase")
    private String sch_Phase;

    @b_2("SchoolId")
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
