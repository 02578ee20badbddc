/*
 * Holds the server's reply to a complaint-data request: a status, a response code and message, and
 * the list of complaint items. Gson fills the private fields by the keys in their SerializedName
 * annotations.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetComplaintDataResponse{

    /**
     * Gson builds each element as a ComplaintItemsList. If the reply has no Complaint_Items key,
     * this field stays null, so check it before iterating.
     */
    @SerializedName("Complaint_Items")
    private ArrayList<ComplaintItemsList> complaintItemsList;

    @SerializedName("Response_Code")
    private String response_Code;

    @SerializedName("Response_Message")
    private String response_Message;

    @SerializedName("Status")
    private String status;

    public ArrayList<ComplaintItemsList> getComplaintItemsList() {
        return complaintItemsList;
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

    public void setComplaintItemsList(ArrayList<ComplaintItemsList> complaintItemsList) {
        this.complaintItemsList = complaintItemsList;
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
