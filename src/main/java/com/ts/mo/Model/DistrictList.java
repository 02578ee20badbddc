/*
 * Holds one district row from JSON: its id, its name, and its open, closed and reopened ticket
 * counts, each kept as a string.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class DistrictList {

   @SerializedName("District_Id")
    private String districtID;

   @SerializedName("District_Name")
    private String districtName;

   @SerializedName("Open_Tickets_Count")
    private String openTicketsCount;

   @SerializedName("Close_Tickets_Count")
    private String closeTicketsCount;

   /**
    * This field name starts with an uppercase R, unlike the others, while its getter and setter
    * use a lowercase r; the JSON key comes from the annotation.
    */
   @SerializedName("ReOpen_Tickets_Count")
    private String ReopenTicketsCount;

    public String getDistrictID() {
        return districtID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getOpenTicketsCount() {
        return openTicketsCount;
    }

    public String getCloseTicketsCount() {
        return closeTicketsCount;
    }

    public String getReopenTicketsCount() {
        return ReopenTicketsCount;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setOpenTicketsCount(String openTicketsCount) {
        this.openTicketsCount = openTicketsCount;
    }

    public void setCloseTicketsCount(String closeTicketsCount) {
        this.closeTicketsCount = closeTicketsCount;
    }

    /**
     * No this. is needed here because the parameter reopenTicketsCount differs in case from the
     * field ReopenTicketsCount.
     */
    public void setReopenTicketsCount(String reopenTicketsCount) {
        ReopenTicketsCount = reopenTicketsCount;
    }
}
