package com.ts.mo.Model;

import rb.b_2;

/**
 * Submits the three readiness values with the common session fields. Its keys drop the "Value"
 * suffix used in AAPCSchoolReadinessFetchingRes, for example "DualDeskSupply" against
 * "DualDeskSupplyValue".
 */
public class AAPCSchoolReadinessSubmissionReq {

    public String getMiveVexCompletedVal() {
        return miveVexCompletedVal;
    }

    public String getDualDeskSupplyVal() {
        return dualDeskSupplyVal;
    }

    public String getGreenChalkBoardVal() {
        return greenChalkBoardVal;
    }

    public String getModule() {
        return module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setMiveVexCompletedVal(String miveVexCompletedVal) {
        this.miveVexCompletedVal = miveVexCompletedVal;
    }

    public void setDualDeskSupplyVal(String dualDeskSupplyVal) {
        this.dualDeskSupplyVal = dualDeskSupplyVal;
    }

    public void setGreenChalkBoardVal(String greenChalkBoardVal) {
        this.greenChalkBoardVal = greenChalkBoardVal;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @b_2("Module")
    private String module;


    @b_2("Version")
    private String version;

    @b_2("Session_Id")
    private String sessionId;

    @b_2("SCH_Phase")
    private String schPhase;

    @b_2("UserID")
    private String   userId;


    @b_2("MiveVexCompleted")
    private String miveVexCompletedVal;


    @b_2("DualDeskSupply")
    private String dualDeskSupplyVal;


    /**
     * The key is "GreenChalkBoardSupply", while the field and its accessors are named
     * greenChalkBoardVal.
     */
    @b_2 ("GreenChalkBoardSupply")
    private String greenChalkBoardVal;



}
