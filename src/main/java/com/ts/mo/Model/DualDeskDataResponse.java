/*
 * Holds a reply about desks: counts of good, repairable, non-repairable and total desks, plus the
 * Flag, Status, Response_Code and Response_Message strings. Every count is a string. A reply with
 * GoodDesks "10", RepairableDesks "3", NonRepairableDesks "2" and TotalDesks "15" must be parsed
 * before any arithmetic.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class DualDeskDataResponse {

    /**
     * Flag and Status are separate keys from Response_Code, and this class leaves their meaning to
     * calling code.
     */
    @SerializedName("Flag")
    private String flag;

    @SerializedName("GoodDesks")
    private String goodDesks;

    @SerializedName("NonRepairableDesks")
    private String nonRepairableDesks;

    @SerializedName("RepairableDesks")
    private String repairableDesks;

    /**
     * TotalDesks arrives as its own value; nothing here checks it against the sum of the three
     * category counts.
     */
    @SerializedName("TotalDesks")
    private String totalDesks;

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    public String getFlag() {
        return flag;
    }

    public String getGoodDesks() {
        return goodDesks;
    }

    public String getNonRepairableDesks() {
        return nonRepairableDesks;
    }

    public String getRepairableDesks() {
        return repairableDesks;
    }

    public String getTotalDesks() {
        return totalDesks;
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

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGoodDesks(String goodDesks) {
        this.goodDesks = goodDesks;
    }

    public void setNonRepairableDesks(String nonRepairableDesks) {
        this.nonRepairableDesks = nonRepairableDesks;
    }

    public void setRepairableDesks(String repairableDesks) {
        this.repairableDesks = repairableDesks;
    }

    public void setTotalDesks(String totalDesks) {
        this.totalDesks = totalDesks;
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
}
