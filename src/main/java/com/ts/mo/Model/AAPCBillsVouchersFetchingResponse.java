/*
 * Receives a reply holding three lists (bill types, components and units) plus a code, a message
 * and a status. Gson fills each list from the JSON array under its annotated key, and it leaves
 * the field null when that key is absent, so callers must check for null before iterating. Each
 * array entry is mapped by its element class's own annotations. The getters return the stored
 * ArrayList itself, so a caller that changes the list changes this object's contents.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AAPCBillsVouchersFetchingResponse {

    /**
     * The declared type is ArrayList, so Gson builds an ArrayList directly: an empty JSON array
     * gives an empty list, while a missing key gives null.
     */
    @SerializedName("BillTypesList")
    private ArrayList<AAPCBillsVocuherBillTypesData> aapcBillsVoucherBillTypesDataList;

    @SerializedName("ComponentsList")
    private ArrayList<AAPCBillsVoucherComponentsData> aapcBillsVoucherComponentsDataList;

    @SerializedName("UnitsList")
    private ArrayList<AAPCBillsVoucherUnitsData> aapcBillsVoucherUnitsDataList;

    /**
     * Response_Code, Response_Message and Status are kept as raw Strings, and this class does not
     * interpret which values mean success.
     */
    @SerializedName("Response_Code")
    private String resposneCode;

    @SerializedName("Response_Message")
    private String resposneMessage;

    @SerializedName("Status")
    private String status;

    public ArrayList<AAPCBillsVocuherBillTypesData> getAapcBillsVoucherBillTypesDataList() {
        return aapcBillsVoucherBillTypesDataList;
    }

    public ArrayList<AAPCBillsVoucherComponentsData> getAapcBillsVoucherComponentsDataList() {
        return aapcBillsVoucherComponentsDataList;
    }

    public ArrayList<AAPCBillsVoucherUnitsData> getAapcBillsVoucherUnitsDataList() {
        return aapcBillsVoucherUnitsDataList;
    }

    public String getResposneCode() {
        return resposneCode;
    }

    public String getResposneMessage() {
        return resposneMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setAapcBillsVoucherBillTypesDataList(ArrayList<AAPCBillsVocuherBillTypesData> aapcBillsVoucherBillTypesDataList) {
        this.aapcBillsVoucherBillTypesDataList = aapcBillsVoucherBillTypesDataList;
    }

    public void setAapcBillsVoucherComponentsDataList(ArrayList<AAPCBillsVoucherComponentsData> aapcBillsVoucherComponentsDataList) {
        this.aapcBillsVoucherComponentsDataList = aapcBillsVoucherComponentsDataList;
    }

    public void setAapcBillsVoucherUnitsDataList(ArrayList<AAPCBillsVoucherUnitsData> aapcBillsVoucherUnitsDataList) {
        this.aapcBillsVoucherUnitsDataList = aapcBillsVoucherUnitsDataList;
    }

    public void setResposneCode(String resposneCode) {
        this.resposneCode = resposneCode;
    }

    public void setResposneMessage(String resposneMessage) {
        this.resposneMessage = resposneMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
