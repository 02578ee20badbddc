/*
 * One entry of OptionsList: an option's id and display value, the Question_Id it belongs to,
 * dependency keys and input limits, all held as String fields bound by Gson with plain accessors.
 * Number-like limits such as MaximumLength and MinimumValue stay as text here. Any code that
 * enforces them must parse them and decide how to handle null or non-numeric values.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Options implements Serializable {
    /**
     * The dependency keys are spelled differently: DependantOptionId and DependantQuestionId have
     * no underscore, while Dependant_OptionValue has one. Gson matches keys exactly, so a
     * misspelled key leaves the field null without any error.
     */
    @SerializedName("DependantOptionId")
    private String dependantOptionId;
    @SerializedName("Dependant_OptionValue")
    private String dependantOptionValue;
    @SerializedName("DependantQuestionId")
    private String dependantQuestionId;
    @SerializedName("InputAllowedValues")
    private String inputAllowedValues;
    /**
     * These limit keys have no underscores, unlike Maximum_Length, Maximum_Value and Minimum_Value
     * in Questions, so the two classes cannot share annotation values.
     */
    @SerializedName("MaximumLength")
    private String maximumLength;

    @SerializedName("MaximumValue")
    private String maximumValue;
    @SerializedName("MinimumValue")
    private String minimumValue;
    @SerializedName("Option_Id")
    private String optionId;
    @SerializedName("Option_Value")
    private String optionValue;
    /**
     * This is the same JSON key that Questions uses for its question id, and it is the value
     * shared between the two lists.
     */
    @SerializedName("Question_Id")
    private String questionId;

    public String getDependantOptionId() {
        return dependantOptionId;
    }

    public String getDependantOptionValue() {
        return dependantOptionValue;
    }

    public String getDependantQuestionId() {
        return dependantQuestionId;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public String getMaximumValue() {
        return maximumValue;
    }

    public String getMinimumValue() {
        return minimumValue;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setDependantOptionId(String dependantOptionId) {
        this.dependantOptionId = dependantOptionId;
    }

    public void setDependantOptionValue(String dependantOptionValue) {
        this.dependantOptionValue = dependantOptionValue;
    }

    public void setDependantQuestionId(String dependantQuestionId) {
        this.dependantQuestionId = dependantQuestionId;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
