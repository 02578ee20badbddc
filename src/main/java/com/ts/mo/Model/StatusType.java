package com.ts.mo.Model;

import rb.b_2;

/**
 * Pairs a status label with its id. Both are Strings, and nothing here keeps ids unique.
 */
public class StatusType {

    @b_2("StatusType")
    private String statusType;

    @b_2("StatusId")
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
