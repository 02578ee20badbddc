/*
 * Builds the school readiness submission from the common header with UserID plus three values
 * under the keys MiveVexCompleted, DualDeskSupply and GreenChalkBoardSupply. Because none of these
 * keys ends in Value, a fetched response object cannot be reused here, and each value must be
 * copied through a getter and setter pair. Nothing checks which values are set, and any value left
 * null is dropped from the JSON by default.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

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

    @SerializedName("Module")
    private String module;


    @SerializedName("Version")
    private String version;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("SCH_Phase")
    private String schPhase;

    @SerializedName("UserID")
    private String   userId;


    /**
     * The Java name miveVexCompletedVal is the same as in the fetching response, so the getter
     * names match there even though the JSON keys do not.
     */
    @SerializedName("MiveVexCompleted")
    private String miveVexCompletedVal;


    /**
     * The accessors are getDualDeskSupplyVal and setDualDeskSupplyVal, which end in Val, while the
     * response class uses getDualDeskSupplyValue, so copying code must pair the two names by hand.
     */
    @SerializedName("DualDeskSupply")
    private String dualDeskSupplyVal;


    /**
     * The getter and setter for this field are getGreenChalkBoardVal and setGreenChalkBoardVal,
     * without the word Supply that the key has.
     */
    @SerializedName ("GreenChalkBoardSupply")
    private String greenChalkBoardVal;



}
