/*
 * Receives a works listing from JSON through Gson. It holds a response code, message and status,
 * three component counts, an inauguration flag, and a list of SanctionedWorksData entries. Each
 * entry holds a work id, a name and four flags. All fields are public Strings or a list, and each
 * also has an accessor.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SanctionedWorksResponse {
    /**
     * The key IsInagurated appears both here and in each SanctionedWorksData. They are separate
     * fields, and nothing in this class ties the response-level value to the per-work values.
     */
    @SerializedName("IsInagurated")
    public String isInagurated;

    /**
     * The three component counts arrive as strings and stay unparsed. Nothing here relates them to
     * each other or to the size of the works list, so a caller needing numbers must parse each one
     * and handle a missing or non-numeric value.
     */
    @SerializedName("PendingComponents")
    public String pendingComponents;

    /**
     * Response_Code and Response_Message use underscores, unlike the keys in RegistrationResponse,
     * and each class matches only its own spelling.
     */
    @SerializedName("Response_Code")
    public String responseCode;

    @SerializedName("Response_Message")
    public String responseMessage;

    /**
     * This list is left null when the SanctionedWorksList key is missing, so the getter's result
     * needs a null check before iteration. The setter keeps the caller's list, not a copy.
     */
    @SerializedName("SanctionedWorksList")
    public ArrayList<SanctionedWorksData> sanctionedWorksData;

    @SerializedName("Status")
    public String status;

    @SerializedName("SubmittedComponents")
    public String submittedComponents;

    @SerializedName("TotalSanctionedComponents")
    public String totalSanctionedComponents;

    public String getIsInagurated() {
        return isInagurated;
    }

    public String getPendingComponents() {
        return pendingComponents;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<SanctionedWorksData> getSanctionedWorksData() {
        return sanctionedWorksData;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmittedComponents() {
        return submittedComponents;
    }

    public String getTotalSanctionedComponents() {
        return totalSanctionedComponents;
    }

    public void setIsInagurated(String isInagurated) {
        this.isInagurated = isInagurated;
    }

    public void setPendingComponents(String pendingComponents) {
        this.pendingComponents = pendingComponents;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSanctionedWorksData(ArrayList<SanctionedWorksData> sanctionedWorksData) {
        this.sanctionedWorksData = sanctionedWorksData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmittedComponents(String submittedComponents) {
        this.submittedComponents = submittedComponents;
    }

    public void setTotalSanctionedComponents(String totalSanctionedComponents) {
        this.totalSanctionedComponents = totalSanctionedComponents;
    }

    /**
     * This class is static, unlike SMCRegistrationDetail, so entries can be created without an
     * enclosing response. Its four flags are strings, so callers get the raw text of each flag
     * rather than a boolean.
     */
    public static class SanctionedWorksData {

        @SerializedName("IsCompleted")
        public String isCompleted;

        @SerializedName("IsEditable")
        public String isEditable;

        @SerializedName("IsGrounded")
        public String isGrounded;

        @SerializedName("IsInagurated")
        public String isInagurated;

        @SerializedName("WorkId")
        public String workId;

        @SerializedName("WorkName")
        public String workName;

        public String getIsCompleted() {
            return isCompleted;
        }

        public String getIsEditable() {
            return isEditable;
        }

        public String getIsGrounded() {
            return isGrounded;
        }

        public String getIsInagurated() {
            return isInagurated;
        }

        public String getWorkId() {
            return workId;
        }

        public String getWorkName() {
            return workName;
        }

        public void setIsCompleted(String isCompleted) {
            this.isCompleted = isCompleted;
        }

        public void setIsEditable(String isEditable) {
            this.isEditable = isEditable;
        }

        public void setIsGrounded(String isGrounded) {
            this.isGrounded = isGrounded;
        }

        public void setIsInagurated(String isInagurated) {
            this.isInagurated = isInagurated;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }
    }
}
