package com.ts.mo.Model.IFPHMConfirmationStatus;

import java.util.ArrayList;
import java.util.List;

import rb.b_2;

/**
 * Confirms a single item: one ItemId with its quantities, statuses and reasons, plus session
 * fields and a list of images. Its quantity, status and reason fields use the same annotation
 * values as the String fields of IFPItemsList, so those can be copied across directly.
 */
public class SubmitHMIFPConfirmationStatusRequest {

    /**
     * Declared as List, but setCaptureItemImage accepts only ArrayList. Any other List, such as
     * one from List.of, must be wrapped in new ArrayList<>(...) before it can be set.
     */
    @b_2("CaptureItemImage")
    private List<CaptureItemImageList> captureItemImage;

    @b_2("DeliveredQuantity")
    private String deliveredQuantity;

    @b_2("InstallationQuantity")
    private String installationQuantity;

    @b_2("InstallationStatus")
    private String installationStatus;

    @b_2("ItemId")
    private String itemId;

    @b_2("Module")
    private String module;

    @b_2("NotInstalledQuantity")
    private String notInstalledQuantity;

    @b_2("NotWorkingQuantity")
    private String notWorkingQuantity;

    @b_2("ReasonForNotWorking")
    private String reasonForNotWorking;

    /**
     * The lowercase "f" matches IFPItemsList, so the two classes' accessor names line up for this
     * field.
     */
    @b_2("ReasonforNotInstallation")
    private String reasonforNotInstallation;

    @b_2("ReceivedQuantity")
    private String receivedQuantity;

    /**
     * Named sCHPhase, so the accessors are getSCHPhase and setSCHPhase, not getSch_Phase as in
     * GetHMIFPItemsDeliveryConfirmationStatusRequest, even though both use "SCH_Phase".
     */
    @b_2("SCH_Phase")
    private String sCHPhase;

    @b_2("SanctionedQuantity")
    private String sanctionedQuantity;

    @b_2("SchoolId")
    private String schoolId;

    @b_2("Session_Id")
    private String sessionId;

    @b_2("User_Name")
    private String userName;

    @b_2("Version")
    private String version;

    @b_2("WorkingQuantity")
    private String workingQuantity;

    @b_2("WorkingStatus")
    private String workingStatus;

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
     * Stores the caller's list, not a copy, so later changes to that list change this request.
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
