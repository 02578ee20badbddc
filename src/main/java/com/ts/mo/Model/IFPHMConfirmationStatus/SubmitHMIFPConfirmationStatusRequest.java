/*
 * Builds the body sent when the user confirms the delivery, installation and working status of one
 * item, combining the session, user, school, phase, module and version fields of the query request
 * with the per-item counts, statuses, reasons and captured images. Gson writes each field under
 * its annotated key, and the item keys repeat those in IFPItemsList, so values shown from the
 * status reply can be set here unchanged. Every value is a string and nothing is checked or
 * computed in this class, so consistency between the counts rests with the code that fills it.
 */
package com.ts.mo.Model.IFPHMConfirmationStatus;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubmitHMIFPConfirmationStatusRequest {

    /**
     * Declared as List, but the setter accepts only ArrayList, so a caller holding another List,
     * such as one from Arrays.asList, has to copy it into an ArrayList first.
     */
    @SerializedName("CaptureItemImage")
    private List<CaptureItemImageList> captureItemImage;

    /**
     * Counts go out as text exactly as set, so "03" is sent as "03"; any numeric check has to
     * happen before the setter is called.
     */
    @SerializedName("DeliveredQuantity")
    private String deliveredQuantity;

    @SerializedName("InstallationQuantity")
    private String installationQuantity;

    @SerializedName("InstallationStatus")
    private String installationStatus;

    @SerializedName("ItemId")
    private String itemId;

    @SerializedName("Module")
    private String module;

    @SerializedName("NotInstalledQuantity")
    private String notInstalledQuantity;

    @SerializedName("NotWorkingQuantity")
    private String notWorkingQuantity;

    @SerializedName("ReasonForNotWorking")
    private String reasonForNotWorking;

    @SerializedName("ReasonforNotInstallation")
    private String reasonforNotInstallation;

    @SerializedName("ReceivedQuantity")
    private String receivedQuantity;

    /**
     * Field name sCHPhase gives the accessors getSCHPhase and setSCHPhase, while the JSON key
     * stays SCH_Phase as in the query request.
     */
    @SerializedName("SCH_Phase")
    private String sCHPhase;

    @SerializedName("SanctionedQuantity")
    private String sanctionedQuantity;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("User_Name")
    private String userName;

    /**
     * Unset fields stay null; with Gson's default settings they are dropped from the JSON rather
     * than written as null.
     */
    @SerializedName("Version")
    private String version;

    @SerializedName("WorkingQuantity")
    private String workingQuantity;

    @SerializedName("WorkingStatus")
    private String workingStatus;

    /**
     * Returns the stored list itself, so changes made through it alter what is later serialized.
     */
    public List<CaptureItemImageList> getCaptureItemImage() {
        return captureItemImage;
    }

    public String getDeliveredQuantity() {
        return deliveredQuantity;
    }

    public String getInstallationQuantity() {
        return installationQuantity;
    }

    public String getInstallationStatus() {
        return installationStatus;
    }

    public String getItemId() {
        return itemId;
    }

    public String getModule() {
        return module;
    }

    public String getNotInstalledQuantity() {
        return notInstalledQuantity;
    }

    public String getNotWorkingQuantity() {
        return notWorkingQuantity;
    }

    public String getReasonForNotWorking() {
        return reasonForNotWorking;
    }

    public String getReasonforNotInstallation() {
        return reasonforNotInstallation;
    }

    public String getReceivedQuantity() {
        return receivedQuantity;
    }

    public String getSCHPhase() {
        return sCHPhase;
    }

    public String getSanctionedQuantity() {
        return sanctionedQuantity;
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

    public String getWorkingQuantity() {
        return workingQuantity;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    /**
     * Stores the given list reference without copying; each image element is written with its own
     * keys, including imageType under its Java name.
     */
    public void setCaptureItemImage(ArrayList<CaptureItemImageList> captureItemImage) {
        this.captureItemImage = captureItemImage;
    }

    public void setDeliveredQuantity(String deliveredQuantity) {
        this.deliveredQuantity = deliveredQuantity;
    }

    public void setInstallationQuantity(String installationQuantity) {
        this.installationQuantity = installationQuantity;
    }

    public void setInstallationStatus(String installationStatus) {
        this.installationStatus = installationStatus;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNotInstalledQuantity(String notInstalledQuantity) {
        this.notInstalledQuantity = notInstalledQuantity;
    }

    public void setNotWorkingQuantity(String notWorkingQuantity) {
        this.notWorkingQuantity = notWorkingQuantity;
    }

    public void setReasonForNotWorking(String reasonForNotWorking) {
        this.reasonForNotWorking = reasonForNotWorking;
    }

    public void setReasonforNotInstallation(String reasonforNotInstallation) {
        this.reasonforNotInstallation = reasonforNotInstallation;
    }

    public void setReceivedQuantity(String receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public void setSCHPhase(String sCHPhase) {
        this.sCHPhase = sCHPhase;
    }

    public void setSanctionedQuantity(String sanctionedQuantity) {
        this.sanctionedQuantity = sanctionedQuantity;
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

    public void setWorkingQuantity(String workingQuantity) {
        this.workingQuantity = workingQuantity;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }
}
