/*
 * Plain bean with one int id and twelve String fields, each with a getter and a setter and no
 * checks. A new object has id 0 and every String null until it is set.
 */
package com.ts.mo.Room;

/**
 * Row of the AAPC_Works_List table. One AAPC work of a user, with the photo captured for it.
 */
public class AAPC_Works_List {

    /**
     * id is a primitive int, so an unset row reads as 0, never null.
     */
    private int id;

    private String username;

    /**
     * imageStatus and flag are free Strings; nothing in this class limits their values.
     */
    private String imageStatus;

    private String workCode;

    private String workName;

    private String workNameType;

    /**
     * imageSeq is a String, so ordering by it sorts text: "10" comes before "2".
     */
    private String imageSeq;

    private String image;

    /**
     * latitude, longitude and accuracy are Strings, so any arithmetic on them needs parsing first,
     * and a malformed value fails only at parse time.
     */
    private String latitude;

    private String longitude;

    private String accuracy;

    private String description;

    private String flag;

    /**
     * Setters store the value as given, with no copy or validation.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImageStatus() {
        return imageStatus;
    }

    public void setImageStatus(String imageStatus) {
        this.imageStatus = imageStatus;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkNameType() {
        return workNameType;
    }

    public void setWorkNameType(String workNameType) {
        this.workNameType = workNameType;
    }

    public String getImageSeq() {
        return imageSeq;
    }

    public void setImageSeq(String imageSeq) {
        this.imageSeq = imageSeq;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
