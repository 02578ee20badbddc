package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One id/name pair of the department, designation and secret question lists in
 * ResetPswrdFetchingResponse.
 */
public class SpinnerData {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
