/*
 * Maps one entry of the BillTypesList array in AAPCBillsVouchersFetchingResponse, pairing an id
 * with a name. Both stay Strings exactly as Gson reads them, and a key missing from the JSON
 * leaves its field null.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class AAPCBillsVocuherBillTypesData {

    public String getBillTypeId() {
        return billTypeId;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }


    @SerializedName("BillTypeId")
    private String billTypeId;

    @SerializedName("BillTypeName")
    private String billTypeName;
}
