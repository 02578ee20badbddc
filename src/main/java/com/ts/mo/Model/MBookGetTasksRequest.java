/*
 * A request body carrying the four keys of MBookGetMandalsRequest plus School_Id, Mandal_Id and
 * Work_Id, all as strings. Callers fill a default-constructed instance through the public fields
 * or setters. Under Gson's defaults, any field left null is omitted from the JSON.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class MBookGetTasksRequest {

    @SerializedName("User_Name")
    public String userName;

    @SerializedName("Module")
    public String module;

    @SerializedName("Version")
    public String version;

    @SerializedName("SCH_Phase")
    public String schPhase;

    /**
     * School_Id and Mandal_Id use the same key spelling that MandalsSchoolsData reads. A row's ids
     * therefore line up with these fields.
     */
    @SerializedName("School_Id")
    public String schoolId;

    @SerializedName("Mandal_Id")
    public String mandalId;

    /**
     * Work_Id has no default value. Left unset, it stays null and is dropped from the serialized
     * body.
     */
    @SerializedName("Work_Id")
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
