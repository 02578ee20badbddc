/*
 * Request body for fetching complaint data, naming the user, session, district, mandal and school
 * along with module, phase and version. Gson reads the private fields directly, using the key in
 * each SerializedName annotation, so the accessors matter only to Java callers. With Gson's
 * default settings, a field left null is omitted from the JSON.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the no-argument one and callers build the request
 * through the setters.
 */
public class GetComplaintDataRequest{

    @SerializedName("District_Id")
    private String districtId;

    @SerializedName("Mandal_Id")
    private String mandalId;

    @SerializedName("Module")
    private String module;

    /**
     * The underscore in sch_Phase exists only in the Java name. The key sent is still SCH_Phase,
     * as set by the annotation.
     */
    @SerializedName("SCH_Phase")
    private String sch_Phase;

    @SerializedName("School_Id")
    private String schoolId;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Version")
    private String version;

    public String getDistrictId() {
        return districtId;
    }

    public String getMandalId() {
        return mandalId;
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

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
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
