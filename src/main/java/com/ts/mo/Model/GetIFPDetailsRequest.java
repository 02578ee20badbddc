/*
 * Request body asking for IFP details, carrying the user name, session id, module, phase and
 * version. Gson writes the private fields under the keys in their SerializedName annotations, and
 * with default settings it leaves out any null field. No constructor is declared, so callers use
 * the implicit no-argument one and fill the fields through the setters.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class GetIFPDetailsRequest{

    @SerializedName("Module")
    private String module;

    @SerializedName("SCH_Phase")
    private String sch_Phase;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Version")
    private String version;

    public String getModule() {
        return module;
    }

    public String getSch_Phase() {
        return sch_Phase;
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
