package com.ts.mo.Model.LMS_APP_Installation_Status;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One answer of the LMS installation form: the question id and its value. Serializable because
 * lists of it travel as an Intent extra.
 */
public class SubmitDynamicQuestion implements Serializable {

    @SerializedName("QuestionId")
    private String questionId;

    @SerializedName("Value")
    private String value;

    public String getQuestionId() {
        return questionId;
    }

    public String getValue() {
        return value;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
