package com.ts.mo.Model.IFPHMConfirmationStatus;

import rb.b_2;

/**
 * Uses the same Module, SCH_Phase, SchoolId, Session_Id, User_Name and Version annotation values
 * as SubmitHMIFPConfirmationStatusRequest. The phase accessors differ: getSch_Phase here,
 * getSCHPhase there. All fields are null until set.
 */
public class GetHMIFPItemsDeliveryConfirmationStatusRequest {

    @b_2("Module")
    private String module;

    @b_2("SCH_Phase")
    private String sch_Phase;

    @b_2("SchoolId")
    private String schoolId;

    @b_2("Session_Id")
    private String sessionId;

    @b_2("User_Name")
    private String userName;

    @b_2("Version")
    private String version;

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
