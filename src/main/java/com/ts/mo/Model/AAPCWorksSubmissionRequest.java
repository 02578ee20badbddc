/*
 * Builds a works photo submission from the common header, a school id and a list of
 * AAPCPhotosWorksList entries, which Gson writes under AAPC_Photos_Works_List. Each entry ties an
 * image to a work id with a sequence number, a description, and a location and accuracy reading,
 * all as Strings. The field is declared as List, so Gson writes whatever List the caller passes
 * and, when reading, fills it with an ArrayList. The phase accessors are named getsCHPhase and
 * setsCHPhase instead of getSchPhase, so code that copies headers between classes must use these
 * names here.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AAPCWorksSubmissionRequest {

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public List<AAPCPhotosWorksList> getWorkList() {
        return workList;
    }

    /**
     * Both getsCHPhase and setsCHPhase still read and write schPhase; the JSON key comes from the
     * annotation and not from the accessor name.
     */
    public String getsCHPhase() {
        return schPhase;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWorkList(List<AAPCPhotosWorksList> workList) {
        this.workList = workList;
    }

    public void setsCHPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    @SerializedName("Module")
    private String module;

    @SerializedName("Version")
    private String version;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("SCH_Phase")
    private String schPhase;

    @SerializedName("User_Name")
    private String userName;

    /**
     * The school key is SCHOOL_ID, in capitals with an underscore, unlike SchoolId in
     * AAPCInprogressWorkSubRequest.
     */
    @SerializedName("SCHOOL_ID")
    private String schoolId;

    @SerializedName("AAPC_Photos_Works_List")
    private List<AAPCPhotosWorksList> workList;

    /**
     * The class is static, so entries are created with new
     * AAPCWorksSubmissionRequest.AAPCPhotosWorksList() and need no outer request instance.
     */
    public static class AAPCPhotosWorksList {
        public String getAccuracy() {
            return accuracy;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getImageSeq() {
            return imageSeq;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getWorkID() {
            return workID;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageSeq(String imageSeq) {
            this.imageSeq = imageSeq;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setWorkID(String workID) {
            this.workID = workID;
        }

        @SerializedName("Accuracy")
        private String accuracy;

        @SerializedName("Description")
        private String description;

        /**
         * Image is a single String, and its length adds directly to the request body for each
         * entry in the list.
         */
        @SerializedName("Image")
         private String image;
        /**
         * Image_Seq is text, so any ordering by it is string ordering: "10" sorts before "9"
         * unless the values are parsed as numbers.
         */
        @SerializedName("Image_Seq")
        private String imageSeq;

        /**
         * Latitude, Longitude and Accuracy stay Strings, so their precision is whatever text the
         * caller supplies, and no rounding happens here.
         */
        @SerializedName("Latitude")
        private String latitude;

        @SerializedName("Longitude")
        private String longitude;

        /**
         * Work_ID uses an underscore and a capital ID, unlike WorkId in the in-progress requests,
         * so a work id copied across must go to the right key.
         */
        @SerializedName("Work_ID")
        private String workID;
    }

}
