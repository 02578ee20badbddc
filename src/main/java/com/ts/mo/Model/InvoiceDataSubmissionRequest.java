/*
 * Carries an invoice submission for a work, which Gson turns into JSON using the @SerializedName
 * keys. It bundles the invoice ids, the invoice book number and page range, a list of capture
 * details, the image string, and the caller's module, version, user name, session id, phase and
 * flag. Every field is filled through its setter before the request is sent, and nothing is
 * validated or derived. By default Gson leaves any field that is still null out of the JSON.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InvoiceDataSubmissionRequest {
    @SerializedName("Work_Id")
    private String workId;
    @SerializedName("Invoice_Id")
    private String invoiceId;
    @SerializedName("GoodMaterials")
    private String goodMaterials;
    /**
     * The book number and both page bounds are strings, so non-numeric text, or a from-page higher
     * than the to-page, passes through unchecked.
     */
    @SerializedName("InvoiceBookNumber")
    private String invoiceBookNumber;
    @SerializedName("InvoiceBookNumberFromPage")
    private String invoiceBookNumberFromPage;
    @SerializedName("InvoiceBookNumberToPage")
    private String invoiceBookNumberToPage;
    /**
     * The key is spelled Cature_Details, so renaming it here changes the JSON that is sent.
     */
    @SerializedName("Cature_Details")
    private List<CaptureDetails> captureDetailsList;
    @SerializedName("Module")
    private String module;
    @SerializedName("Version")
    private String version;
    @SerializedName("User_Name")
    private String userName;
    @SerializedName("Session_Id")
    private String sessionId;
    /**
     * The underscore carries into the accessor names, so they are getSch_Phase and setSch_Phase.
     */
    @SerializedName("SCH_Phase")
    private String sch_Phase;
    /**
     * Has no default value, so Flag is omitted from the JSON unless it is set.
     */
    @SerializedName("Flag")
    private String flag;
    /**
     * The image travels as one string inside the same JSON body, so its length adds directly to
     * the size of the request.
     */
    @SerializedName("Invoice_Image")
    private String invoiceImage;

    public List<CaptureDetails> getCaptureDetailsList() {
        return captureDetailsList;
    }

    public String getFlag() {
        return flag;
    }

    public String getGoodMaterials() {
        return goodMaterials;
    }

    public String getInvoiceBookNumber() {
        return invoiceBookNumber;
    }

    public String getInvoiceBookNumberFromPage() {
        return invoiceBookNumberFromPage;
    }

    public String getInvoiceBookNumberToPage() {
        return invoiceBookNumberToPage;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceImage() {
        return invoiceImage;
    }

    public String getModule() {
        return module;
    }

    public String getSch_Phase() {
        return sch_Phase;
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

    public String getWorkId() {
        return workId;
    }

    /**
     * Stores the caller's list itself, so entries added after this call are still serialized.
     */
    public void setCaptureDetailsList(List<CaptureDetails> captureDetailsList) {
        this.captureDetailsList = captureDetailsList;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGoodMaterials(String goodMaterials) {
        this.goodMaterials = goodMaterials;
    }

    public void setInvoiceBookNumber(String invoiceBookNumber) {
        this.invoiceBookNumber = invoiceBookNumber;
    }

    public void setInvoiceBookNumberFromPage(String invoiceBookNumberFromPage) {
        this.invoiceBookNumberFromPage = invoiceBookNumberFromPage;
    }

    public void setInvoiceBookNumberToPage(String invoiceBookNumberToPage) {
        this.invoiceBookNumberToPage = invoiceBookNumberToPage;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceImage(String invoiceImage) {
        this.invoiceImage = invoiceImage;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSch_Phase(String sch_Phase) {
        this.sch_Phase = sch_Phase;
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

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
