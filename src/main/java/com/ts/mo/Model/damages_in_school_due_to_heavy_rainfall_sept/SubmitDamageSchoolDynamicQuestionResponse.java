/*
 * Carries the three string fields of a submission reply, which Gson reads from the JSON keys
 * ResponseCode, ResponseMessage and Status; its accessors only read or write those fields.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept;

import com.google.gson.annotations.SerializedName;

public final class SubmitDamageSchoolDynamicQuestionResponse {
    public static final int $stable = 8;

    /**
     * Keys are matched by the exact annotated name, and a key absent from the JSON leaves its
     * field null, so callers should allow for null.
     */
    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    public final String getResponseCode() {
        return this.responseCode;
    }

    public final String getResponseMessage() {
        return this.responseMessage;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public final void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
