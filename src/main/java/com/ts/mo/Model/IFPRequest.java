/*
 * Request body with the same five keys as the other IFP requests: Module, SCH_Phase, Session_Id,
 * User_Name and Version. The values are stored in m-prefixed private fields. Gson uses the
 * annotation keys, so the prefix never appears in the JSON.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class IFPRequest{

    @SerializedName("Module")
    private String mModule;

    @SerializedName("SCH_Phase")
    private String mSCHPhase;

    @SerializedName("Session_Id")
    private String mSessionId;

    @SerializedName("User_Name")
    private String mUserName;

    @SerializedName("Version")
    private String mVersion;

    public String getModule() {
        return mModule;
    }

    public String getSCHPhase() {
        return mSCHPhase;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * Each setter's parameter has the same name as its field, so the this qualifier is what makes
     * the assignment reach the field instead of the parameter.
     */
    public void setModule(String mModule) {
        this.mModule = mModule;
    }

    public void setSCHPhase(String mSCHPhase) {
        this.mSCHPhase = mSCHPhase;
    }

    public void setSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }
}
