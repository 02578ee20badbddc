/*
 * Receives school readiness data, made of three current values, three matching editable flags, and
 * the common code, message and status. Each of the items DualDeskSupply, GreenChalkBoardSupply and
 * MiveVexCompleted has one key for its value and a separate Is...Editable key for its flag. The
 * flags are Strings, and this class does not turn them into booleans. Gson leaves any missing key
 * null, so a null flag must be handled apart from whatever text the server sends for it.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class AAPCSchoolReadinessFetchingRes {


    public String getMiveVexCompletedVal() {
        return miveVexCompletedVal;
    }

    public String getDualDeskSupplyValue() {
        return dualDeskSupplyValue;
    }

    public String getGreenChalkBoardSupplyValue() {
        return greenChalkBoardSupplyValue;
    }

    public String getIsMiveVexCompletedEditable() {
        return isMiveVexCompletedEditable;
    }

    public String getIsDualDeskSupplyEditable() {
        return isDualDeskSupplyEditable;
    }

    public String getIsGreenChalkBoardSupplyEditable() {
        return isGreenChalkBoardSupplyEditable;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setMiveVexCompletedVal(String miveVexCompletedVal) {
        this.miveVexCompletedVal = miveVexCompletedVal;
    }

    public void setDualDeskSupplyValue(String dualDeskSupplyValue) {
        this.dualDeskSupplyValue = dualDeskSupplyValue;
    }

    public void setGreenChalkBoardSupplyValue(String greenChalkBoardSupplyValue) {
        this.greenChalkBoardSupplyValue = greenChalkBoardSupplyValue;
    }

    public void setIsMiveVexCompletedEditable(String isMiveVexCompletedEditable) {
        this.isMiveVexCompletedEditable = isMiveVexCompletedEditable;
    }

    public void setIsDualDeskSupplyEditable(String isDualDeskSupplyEditable) {
        this.isDualDeskSupplyEditable = isDualDeskSupplyEditable;
    }

    public void setIsGreenChalkBoardSupplyEditable(String isGreenChalkBoardSupplyEditable) {
        this.isGreenChalkBoardSupplyEditable = isGreenChalkBoardSupplyEditable;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Response_Code and Response_Message use the same keys as in AAPCBillsVouchersFetchingResponse
     * and AAPCWorkAllotmentRegResponse, but each class declares them itself and there is no shared
     * parent.
     */
    @SerializedName("Response_Code")
    private String responseCode;

    /**
     * The key here ends in Value, while AAPCSchoolReadinessSubmissionReq sends the same item under
     * DualDeskSupply, and GreenChalkBoardSupply is split the same way.
     */
    @SerializedName("DualDeskSupplyValue")
    private String dualDeskSupplyValue;

    @SerializedName("GreenChalkBoardSupplyValue")
    private String greenChalkBoardSupplyValue;

    /**
     * Any test of this flag compares text, so its case and exact wording matter to the caller.
     */
    @SerializedName("IsDualDeskSupplyEditable")
    private String isDualDeskSupplyEditable;

    /**
     * The key here is "MiveVexCompletedValue", while AAPCSchoolReadinessSubmissionReq uses
     * "MiveVexCompleted". The two classes do not share keys, so values pass between them only
     * by copying field by field.
     */
    @SerializedName("MiveVexCompletedValue")
    private String miveVexCompletedVal;

    @SerializedName("Status")
    private String status;

    @SerializedName("IsGreenChalkBoardSupplyEditable")
    private String isGreenChalkBoardSupplyEditable;

    @SerializedName("IsMiveVexCompletedEditable")
    private String isMiveVexCompletedEditable;

    @SerializedName("Response_Message")
    private String responseMessage;



}
