/*
 * Maps one entry of the ComponentsList array in AAPCBillsVouchersFetchingResponse, with a
 * component's id and name and three amounts. The amounts stay Strings, so any sum or comparison
 * between them must parse them first; nothing here does so.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class AAPCBillsVoucherComponentsData {

    /**
     * The JSON key is BalanceAmount, while the field, getter and setter are spelled balaneAmount,
     * so code that reads the value must call getBalaneAmount.
     */
    @SerializedName("BalanceAmount")
    public String balaneAmount;

    public String getBalaneAmount() {
        return balaneAmount;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getEstimateAmount() {
        return estimateAmount;
    }

    public String getPreviousExpenditure() {
        return previousExpenditure;
    }

    public void setBalaneAmount(String balaneAmount) {
        this.balaneAmount = balaneAmount;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setEstimateAmount(String estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public void setPreviousExpenditure(String previousExpenditure) {
        this.previousExpenditure = previousExpenditure;
    }

    @SerializedName("ComponentId")
    public String componentId;

    @SerializedName("ComponentName")
    public String componentName;

    /**
     * The key is EstimatedAmount but the field is estimateAmount, so a search for the JSON key
     * will not find the Java name.
     */
    @SerializedName("EstimatedAmount")
    public String estimateAmount;

    @SerializedName("PreviousExpenditure")
    public String previousExpenditure;

}
