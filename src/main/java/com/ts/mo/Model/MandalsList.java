/*
 * One mandal's record as Gson reads it from JSON: its id and name, the id of the district it
 * belongs to, and three counts. Every value, counts included, is a String. Totals or comparisons
 * therefore need a parse and a null check, since a missing key leaves its field null.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class MandalsList {

    @SerializedName("Mandal_Id")
    private String mandalID;

    @SerializedName("Mandal_Name")
    private String mandalName;

    @SerializedName("District_Id")
    private String districtID;

    @SerializedName("Open_Tickets_Count")
    private String openTicketsCount;

    /**
     * The field is reOpenTicketsCount, but its accessors are getReopenTicketsCount and
     * setReopenTicketsCount, with a lowercase o. The JSON key "ReOpen_Tickets_Count" matters only
     * to Gson.
     */
    @SerializedName("ReOpen_Tickets_Count")
    private String reOpenTicketsCount;

    @SerializedName("Close_Tickets_Count")
    private String closeTicketsCount;

    public String getMandalID() {
        return mandalID;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getDistrictID() {
        return districtID;
    }

    public String getOpenTicketsCount() {
        return openTicketsCount;
    }

    public String getReopenTicketsCount() {
        return reOpenTicketsCount;
    }

    public String getCloseTicketsCount() {
        return closeTicketsCount;
    }

    public void setMandalID(String mandalID) {
        this.mandalID = mandalID;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public void setOpenTicketsCount(String openTicketsCount) {
        this.openTicketsCount = openTicketsCount;
    }

    public void setReopenTicketsCount(String reopenTicketsCount) {
        this.reOpenTicketsCount = reopenTicketsCount;
    }

    public void setCloseTicketsCount(String closeTicketsCount) {
        this.closeTicketsCount = closeTicketsCount;
    }
}
