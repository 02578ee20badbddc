/*
 * Gson holder that maps District_Id and District_Name to private Strings. A missing key leaves its
 * field null, and the setters let code build a row.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One district of the "District_List" in SupplierDistrictsResponse: id and name, both Strings.
 */
public class SupplierDistrictsData {

    /**
     * The id stays a String, so ids must be compared with equals, not ==.
     */
    @SerializedName("District_Id")
    private String districtId;

    @SerializedName("District_Name")
    private String districtName;

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
