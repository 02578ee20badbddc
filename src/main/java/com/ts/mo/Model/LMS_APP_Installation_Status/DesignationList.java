/*
 * Gson holder for an id/name pair. Both values stay Strings, and a key missing from the JSON
 * leaves its field null.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One designation offered for trained teachers. Serializable because
 * LMSAPPInstallationStatusDynamicQuestionsResponse travels as an Intent extra.
 */
public class DesignationList implements Serializable {

    /**
     * With Serializable and no serialVersionUID, Java computes the id from the class shape, so
     * changing fields can stop an older serialized copy from being read.
     */
    @SerializedName("DesignationId")
    private String designationId;

    @SerializedName("DesignationName")
    private String designationName;

    public String getDesignationId() {
        return designationId;
    }

    public String getDesignationName() {
        return designationName;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public void setDesignationName(String designationName) {
        this.designationName = designationName;
    }
}
