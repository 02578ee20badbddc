/*
 * Plain bean of an int id and eleven String fields. AAPCWorksSavedDetails extends it and adds no
 * members, so both classes share these fields and accessors.
 */
package com.ts.mo.Room;

/**
 * Row of the WorkSubmission table. One captured work photo with its location, saved until it is
 * submitted.
 */
public class WorkSubmission {

    /**
     * The primitive id reads 0 on a new object. Changing its type here also changes it for the
     * subclass.
     */
    private int id;

    private String username;

    private String udisecode;

    private String imageType;

    private String workId;

    /**
     * imageSeq is text, so ordering by it puts "10" before "2" unless the value is parsed.
     */
    private String imageSeq;

    private String image;

    /**
     * Coordinates and accuracy are Strings. Double.parseDouble throws NumberFormatException on
     * text such as "abc" and NullPointerException on null.
     */
    private String latitude;

    private String longitude;

    private String accuracy;

    private String description;

    /**
     * flag and imageType are open Strings; nothing here limits their values.
     */
    private String flag;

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

    public String getUdisecode() {
        return udisecode;
    }

    public void setUdisecode(String udisecode) {
        this.udisecode = udisecode;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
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

    /**
     * Setters keep the reference as given, with no copy or check.
     */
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
