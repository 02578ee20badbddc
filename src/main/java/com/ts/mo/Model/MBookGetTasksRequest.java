package com.ts.mo.Model;

import rb.b_2;

/**
 * The fields are those of MBookGetMandalsRequest plus School_Id, Mandal_Id and Work_Id. There is
 * no constructor, so any field left unset stays null when the object is sent.
 */
public class MBookGetTasksRequest {

    @b_2("User_Name")
    public String userName;

    @b_2("Module")
    public String module;

    @b_2("Version")
    public String version;

    @b_2("SCH_Phase")
    public String schPhase;

    @b_2("School_Id")
    public String schoolId;

    @b_2("Mandal_Id")
    public String mandalId;

    @b_2("Work_Id")
    public String workId;


    public String getMandalId() {
        return mandalId;
    }

    public String getModule() {
        return module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public String getWorkId() {
        return workId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
