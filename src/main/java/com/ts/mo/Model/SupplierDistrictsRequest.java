package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds only the five shared request keys: SCH_Phase, User_Name, Session_Id, Module and Version.
 * All are private Strings, null until set, and the accessors do no validation.
 */
public class SupplierDistrictsRequest {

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
