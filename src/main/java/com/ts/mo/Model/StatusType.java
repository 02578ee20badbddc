/*
 * Holds one status option as a pair of Strings, a StatusType label and its StatusId, bound by Gson
 * through @SerializedName and read through plain getters and setters.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class StatusType {

    @SerializedName("StatusType")
    private String statusType;

    @SerializedName("StatusId")
    private String statusId;

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }
}
