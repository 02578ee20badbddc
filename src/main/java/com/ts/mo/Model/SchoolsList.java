package com.ts.mo.Model;

import rb.b_2;

/**
 * One school row. The three ticket counts are Strings, so a caller that sums or compares them must
 * parse them and decide what a null or empty count means.
 */
public class SchoolsList {

    @b_2("School_Id")
    private String schoolID;

    @b_2("School_Name")
    private String schoolName;

    @b_2("District_Id")
    private String districtID;

    @b_2("Mandal_Id")
    private String mandalID;

    @b_2("Open_Tickets_Count")
    private String openTicketsCount;

    /**
     * This field alone starts with a capital letter, yet its accessors are still
     * getReopenTicketsCount and setReopenTicketsCount.
     */
    @b_2("ReOpen_Tickets_Count")
    private String ReopenTicketsCount;


    @b_2("Close_Tickets_Count")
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
