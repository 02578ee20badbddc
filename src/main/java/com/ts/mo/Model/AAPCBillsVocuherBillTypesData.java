package com.ts.mo.Model;

import rb.b_2;

/**
 * One entry of the "BillTypesList" in AAPCBillsVouchersFetchingResponse. Both id and name are
 * strings and stay null until set.
 */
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


    @b_2("BillTypeId")
    private String billTypeId;

    @b_2("BillTypeName")
    private String billTypeName;
}
