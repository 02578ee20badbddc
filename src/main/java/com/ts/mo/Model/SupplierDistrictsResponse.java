/*
 * Receives a supplier's location lookup reply in one object: a status, a response code and
 * message, and three lists of districts, mandals and schools. Gson fills each private field from
 * the JSON key named in its @SerializedName and builds an ArrayList for each array it finds.
 * Callers read the results through the getters.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SupplierDistrictsResponse {

    @SerializedName("Status")
    private String status;
    /**
     * No list is initialised, so a reply that omits any of the three keys leaves that field null
     * rather than empty. Callers must check before iterating.
     */
    @SerializedName("District_List")
    private ArrayList<SupplierDistrictsData> districtsDataList;
    @SerializedName("Mandals_List")
    private ArrayList<SupplierMandalsData> mandalsDataList;
    @SerializedName("Schools_List")
    private ArrayList<SupplierSchoolsData> schoolsDataList;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Response_Message")
    private String responseMessage;

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The districtsDataList
     */
    public ArrayList<SupplierDistrictsData> getDistrictsDataList() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it alter this
        // response's contents.
        return districtsDataList;
    }

    /**
     * 
     * @param districtsDataList
     *     The District_List
     */
    public void setDistrictsDataList(ArrayList<SupplierDistrictsData> districtsDataList) {
        // Stores the given reference. Passing null returns the field to the same state as an
        // absent JSON key.
        this.districtsDataList = districtsDataList;
    }

    /**
     * 
     * @return
     *     The mandalsDataList
     */
    public ArrayList<SupplierMandalsData> getMandalsDataList() {
        return mandalsDataList;
    }

    /**
     * 
     * @param mandalsDataList
     *     The Mandals_List
     */
    public void setMandalsDataList(ArrayList<SupplierMandalsData> mandalsDataList) {
        this.mandalsDataList = mandalsDataList;
    }

    /**
     * 
     * @return
     *     The schoolsDataList
     */
    public ArrayList<SupplierSchoolsData> getSchoolsDataList() {
        return schoolsDataList;
    }

    /**
     * 
     * @param schoolsDataList
     *     The Schools_List
     */
    public void setSchoolsDataList(ArrayList<SupplierSchoolsData> schoolsDataList) {
        this.schoolsDataList = schoolsDataList;
    }

    /**
     * 
     * @return
     *     The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * 
     * @param responseCode
     *     The Response_Code
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * 
     * @return
     *     The responseMessage
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * 
     * @param responseMessage
     *     The Response_Message
     */
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}
