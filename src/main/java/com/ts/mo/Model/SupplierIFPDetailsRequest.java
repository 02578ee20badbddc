package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The shared request fields plus schoolId. Its key is SchoolId, while other requests use
 * School_Id, so the two strings differ.
 */
public class SupplierIFPDetailsRequest {

    @SerializedName("SCH_Phase")
    private String schPhase;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("Module")
    private String module;

    @SerializedName("Version")
    private String version;

    /**
     * schoolId is a String with no check here that it is present or non-empty.
     */
    @SerializedName("SchoolId")
    private String schoolId;

    /**
     * 
     * @return
     *     The module
     */
    public String getModule() {
        return module;
    }

    /**
     * 
     * @param module
     *     The Module
     */
    public void setModule(String module) {
        this.module = module;
    }

    /**
     * 
     * @return
     *     The schPhase
     */
    public String getSchPhase() {
        return schPhase;
    }

    /**
     * 
     * @param schPhase
     *     The SCH_Phase
     */
    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    /**
     * 
     * @return
     *     The schoolId
     */
    public String getSchoolId() {
        return schoolId;
    }

    /**
     * 
     * @param schoolId
     *     The SchoolId
     */
    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * 
     * @return
     *     The sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * 
     * @param sessionId
     *     The Session_Id
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 
     * @param userName
     *     The User_Name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 
     * @return
     *     The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * 
     * @param version
     *     The Version
     */
    public void setVersion(String version) {
        this.version = version;
    }

}
