/*
 * Builds the JSON body of a photo submission. It holds request-level session, version, UDISE code,
 * phase, IMEI and module values, plus a list of FEPhotoDetail entries. Each entry holds one image
 * string, its position and accuracy, capture and completion flags, and work and subtype
 * identifiers. Every value is a String, and Gson writes each one under the key in its
 * @SerializedName annotation. Setters store what they are given without checks, so the caller
 * fills both the request and each detail before handing the object to Gson.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PhotoSubmitRequest {
    /**
     * This field is public, unlike the others, so it can be assigned directly or through
     * setSessionId; both paths write the same field.
     */
    @SerializedName("Session_Id")
    public String sessionId;

    /**
     * setFEPhotoDetails keeps the caller's list object, not a copy, so entries added to that list
     * later are part of what gets serialized.
     */
    @SerializedName("FE_Photo_Details")
    private List<FEPhotoDetail> fEPhotoDetails;

    @SerializedName("Version")
    private String Version;

    @SerializedName("UDISE_Code")
    private String UDISECode;

    @SerializedName("SCH_Phase")
    private String SCHPhase;

    @SerializedName("IMEINo")
    private String IMEINo;

    @SerializedName("Module")
    private String Module;


    public List<FEPhotoDetail> getFEPhotoDetails() {
        return fEPhotoDetails;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    public String getModule() {
        return Module;
    }

    public String getSCHPhase() {
        return SCHPhase;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUDISECode() {
        return UDISECode;
    }

    public String getVersion() {
        return Version;
    }

    public void setFEPhotoDetails(List<FEPhotoDetail> fEPhotoDetails) {
        this.fEPhotoDetails = fEPhotoDetails;
    }

    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
    }

    /**
     * The parameter is lower case and the field is upper case, so the plain assignment reaches the
     * field without this. setVersion relies on the same difference.
     */
    public void setModule(String module) {
        Module = module;
    }

    public void setSCHPhase(String SCHPhase) {
        this.SCHPhase = SCHPhase;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUDISECode(String UDISECode) {
        this.UDISECode = UDISECode;
    }

    public void setVersion(String version) {
        Version = version;
    }


    /**
     * This class is static, so a detail can be built with new PhotoSubmitRequest.FEPhotoDetail()
     * without any outer request instance.
     */
    public static class FEPhotoDetail {

        @SerializedName("Accuracy")
        private String accuracy;

        @SerializedName("CaptureType")
        private String captureType;

        /**
         * The image travels as a String. Whatever text the caller sets is sent unchanged, and no
         * encoding is done here.
         */
        @SerializedName("Image")
        private String image;

        /**
         * IsCompleted and IsGalleryImage are strings rather than booleans, so Gson writes them as
         * quoted JSON strings. Which values are used is left to the caller.
         */
        @SerializedName("IsCompleted")
        private String isCompleted;

        @SerializedName("IsGalleryImage")
        private String isGalleryImage;

        /**
         * Latitude, longitude and accuracy are plain text with no parsing or range check, so a
         * value set as "17.38" is sent exactly as that string.
         */
        @SerializedName("Latitude")
        private String latitude;

        @SerializedName("Longitude")
        private String longitude;

        @SerializedName("Remarks")
        private String remarks;

        @SerializedName("Stage")
        private String stage;

        @SerializedName("SubTypeCode")
        private String subTypeCode;

        @SerializedName("SubTypeName")
        private String subTypeName;

        /**
         * Each detail has its own UDISE_Code key besides the request-level one. The two fields are
         * independent, and nothing here keeps them equal.
         */
        @SerializedName("UDISE_Code")
        private String UDISECode;

        @SerializedName("WorkCode")
        private String workCode;

        @SerializedName("WorkTypeName")
        private String workTypeName;


        public String getAccuracy() {
            return accuracy;
        }

        public String getCaptureType() {
            return captureType;
        }

        public String getImage() {
            return image;
        }

        public String getIsCompleted() {
            return isCompleted;
        }

        public String getIsGalleryImage() {
            return isGalleryImage;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStage() {
            return stage;
        }

        public String getSubTypeCode() {
            return subTypeCode;
        }

        public String getSubTypeName() {
            return subTypeName;
        }

        public String getUDISECode() {
            return UDISECode;
        }

        public String getWorkCode() {
            return workCode;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public void setCaptureType(String captureType) {
            this.captureType = captureType;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsCompleted(String isCompleted) {
            this.isCompleted = isCompleted;
        }

        public void setIsGalleryImage(String isGalleryImage) {
            this.isGalleryImage = isGalleryImage;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public void setSubTypeCode(String subTypeCode) {
            this.subTypeCode = subTypeCode;
        }

        public void setSubTypeName(String subTypeName) {
            this.subTypeName = subTypeName;
        }

        public void setUDISECode(String UDISECode) {
            this.UDISECode = UDISECode;
        }

        public void setWorkCode(String workCode) {
            this.workCode = workCode;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }
}
