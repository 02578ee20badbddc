/*
 * Receives the secret-question reply. Gson copies Status, Secret_Question, Response_Code and
 * Response_Message from the JSON into the matching public String fields, and any key the reply
 * omits stays null. The class gives no meaning to the status or code values, so callers decide how
 * to read them.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SecretQuestionResponse {

    @SerializedName("Status")
    public String status;
    @SerializedName("Secret_Question")
    public String secretQuestion;
    @SerializedName("Response_Code")
    public String responseCode;
    @SerializedName("Response_Message")
    public String responseMessage;

    public String getStatus() {
        return status;
    }

    public String getSecretQuestion() {
        return secretQuestion;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSecretQuestion(String secretQuestion) {
        this.secretQuestion = secretQuestion;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
