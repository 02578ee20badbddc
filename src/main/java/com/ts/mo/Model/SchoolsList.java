/*
 * Holds one school row parsed from JSON by Gson: its identifiers and name, plus three ticket
 * counts. Every field is private and reached only through its getter and setter. Gson fills the
 * fields by reflection using the @SerializedName keys, so a key absent from the JSON leaves that
 * field null.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SchoolsList {

    @SerializedName("School_Id")
    private String schoolID;

    @SerializedName("School_Name")
    private String schoolName;

    @SerializedName("District_Id")
    private String districtID;

    @SerializedName("Mandal_Id")
    private String mandalID;

    /**
     * The counts arrive and are kept as Strings. A caller that needs arithmetic must parse them,
     * and a non-numeric or null value would fail at that point rather than here.
     */
    @SerializedName("Open_Tickets_Count")
    private String openTicketsCount;

    /**
     * The capitalised Java name has no effect on the JSON key, which the annotation fixes as
     * ReOpen_Tickets_Count.
     */
    @SerializedName("ReOpen_Tickets_Count")
    private String ReopenTicketsCount;


    @SerializedName("Close_Tickets_Count")
    private String closeTicketsCount;

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDistrictID() {
        return districtID;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public String getMandalID() {
        return mandalID;
    }

    public void setMandalID(String mandalID) {
        this.mandalID = mandalID;
    }

    public String getOpenTicketsCount() {
        return openTicketsCount;
    }

    public void setOpenTicketsCount(String openTicketsCount) {
        this.openTicketsCount = openTicketsCount;
    }

    public String getReopenTicketsCount() {
        return ReopenTicketsCount;
    }

    public void setReopenTicketsCount(String reopenTicketsCount) {
        this.ReopenTicketsCount = reopenTicketsCount;
    }

    public String getCloseTicketsCount() {
        return closeTicketsCount;
    }

    public void setCloseTicketsCount(String closeTicketsCount) {
        this.closeTicketsCount = closeTicketsCount;
    }
}
