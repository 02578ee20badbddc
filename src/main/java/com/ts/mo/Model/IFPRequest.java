package com.ts.mo.Model;

import rb.b_2;

/**
 * Fields carry an m prefix that the accessors drop, so getModule reads mModule. The keys do not
 * have that prefix.
 */
public class IFPRequest{

    @b_2("Module")
    private String mModule;

    /**
     * Values are stored as given, and nothing checks them.
     */
    @b_2("SCH_Phase")
    private String mSCHPhase;

    @b_2("Session_Id")
    private String mSessionId;

    @b_2("User_Name")
    private String mUserName;

    @b_2("Version")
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
