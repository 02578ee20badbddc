/*
 * Holds the reply to an IFP items request: the item list together with a status, response code and
 * message. Gson fills the private fields by their SerializedName keys and builds each list entry
 * as an ItemsList.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetIFPItemsResponse{

    /**
     * If the reply has no Items_List key, this field stays null, not empty, so read it with a null
     * check.
     */
    @SerializedName("Items_List")
    private ArrayList<ItemsList> ifpItemsList;

    @SerializedName("Response_Code")
    private String response_Code;

    @SerializedName("Response_Message")
    private String response_Message;

    @SerializedName("Status")
    private String status;

    public ArrayList<ItemsList> getIfpItemsList() {
        return ifpItemsList;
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

    public void setIfpItemsList(ArrayList<ItemsList> ifpItemsList) {
        this.ifpItemsList = ifpItemsList;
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
