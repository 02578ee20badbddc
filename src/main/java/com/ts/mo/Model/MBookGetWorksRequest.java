/*
 * Carries the parameters sent to the works-listing service: six strings that Gson writes under the
 * keys in each SerializedName, filled through the setters before serialization. With Gson's
 * default settings, a field left null is omitted from the JSON rather than sent as null.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for get works MBook api
 */
public class MBookGetWorksRequest {

    @SerializedName("User_Name")
    public String userName;

    @SerializedName("Module")
    public String module;

    @SerializedName("Mandal_Id")
    public String mandalId;

    @SerializedName("School_Id")
    public String schoolId;

    /**
     * All six of these keys also appear in MBookSubmissionRequest, where the matching fields go
     * out under the same names.
     */
    @SerializedName("Version")
    public String version;

    @SerializedName("SCH_Phase")
    public String schPhase;

    public String getUserName() {
        return userName;
    }

    public String getModule() {
        return module;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getVersion() {
        return version;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }
}
