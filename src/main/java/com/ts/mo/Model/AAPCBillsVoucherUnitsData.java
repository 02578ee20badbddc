package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "UnitsList" in AAPCBillsVouchersFetchingResponse. Both id and name are strings
 * and stay null until set.
 */
public class AAPCBillsVoucherUnitsData {

    @SerializedName("UnitId")
    private String unitId;

    @SerializedName("UnitName")
    private String unitName;

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
