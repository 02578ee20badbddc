/*
 * Holds the reply to an IFP details request: lists of districts, mandals and schools, plus a
 * status, response code and message. Gson fills each private field by its SerializedName key and
 * turns each list entry into that list's element type.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetIFPDetailsResponse{

    /**
     * The keys must match the server's text exactly, including the plural Mandals_List and
     * Schools_List beside the singular District_List. A key that does not match leaves its list
     * null instead of raising an error.
     */
    @SerializedName("District_List")
    private ArrayList<DistrictList> ifpDistrictsList;

    @SerializedName("Mandals_List")
    private ArrayList<MandalsList> ifpMandalsList;

    /**
     * Any of the three lists can be null when the reply omits its key, so each list needs its own
     * null check.
     */
    @SerializedName("Schools_List")
    private ArrayList<SchoolsList> ifpSchoolsList;

    @SerializedName("Response_Code")
    private String response_Code;

    @SerializedName("Response_Message")
    private String response_Message;

    @SerializedName("Status")
    private String status;

    public ArrayList<DistrictList> getIfpDistrictsList() {
        return ifpDistrictsList;
    }

    public ArrayList<MandalsList> getIfpMandalsList() {
        return ifpMandalsList;
    }

    public ArrayList<SchoolsList> getIfpSchoolsList() {
        return ifpSchoolsList;
    }

    public String getResponse_Code() {
        return response_Code;
    }

    public String getResponse_Message() {
        return response_Message;
    }

    public String getStatus() {
        return status;
    }

    public void setIfpDistrictsList(ArrayList<DistrictList> ifpDistrictsList) {
        this.ifpDistrictsList = ifpDistrictsList;
    }

    public void setIfpMandalsList(ArrayList<MandalsList> ifpMandalsList) {
        this.ifpMandalsList = ifpMandalsList;
    }

    public void setIfpSchoolsList(ArrayList<SchoolsList> ifpSchoolsList) {
        this.ifpSchoolsList = ifpSchoolsList;
    }

    public void setResponse_Code(String response_Code) {
        this.response_Code = response_Code;
    }

    public void setResponse_Message(String response_Message) {
        this.response_Message = response_Message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
