/*
 * One entry of QuestionsList describing how a dynamic form question is shown and checked. It holds
 * the question's id and label, module, input type, visibility, mandatory and disabled flags,
 * length and value limits, hint, font size, a dependency id and a current Value. Each of the
 * eighteen properties is a String field bound by Gson to an exact JSON key, with a plain getter
 * and setter. Flags and limits therefore come through as text that callers must interpret
 * themselves. Nothing is checked or defaulted, so any key missing from the reply leaves its field
 * null.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Questions implements Serializable {
    /**
     * This key is spelled Dependent, unlike the Dependant keys in Options.
     */
    @SerializedName("DependentId")
    private String dependentId;
    @SerializedName("FontSize")
    private String fontSize;
    @SerializedName("Hint")
    private String hint;
    /**
     * Key casing varies: IS_Disabled and IS_Mandatory use a capital IS while Is_Visible does not.
     * The Java names follow the same pattern (getISDisabled, getISMandatory, getIsVisible), and
     * the annotation values must match the reply exactly.
     */
    @SerializedName("IS_Disabled")
    private String iSDisabled;
    @SerializedName("IS_Mandatory")
    private String iSMandatory;
    @SerializedName("InputAllowedValues")
    private String inputAllowedValues;
    @SerializedName("Input_Type")
    private String inputType;
    @SerializedName("Is_Visible")
    private String isVisible;
    /**
     * The limit keys here use underscores (Maximum_Length, Minimum_Value and so on), while Options
     * spells the same limits without them. Only Questions has a Minimum_Length key.
     */
    @SerializedName("Maximum_Length")
    private String maximumLength;
    @SerializedName("Maximum_Value")
    private String maximumValue;
    @SerializedName("Minimum_Length")
    private String minimumLength;
    @SerializedName("Minimum_Value")
    private String minimumValue;

    @SerializedName("Module_Id")
    private String moduleId;

    @SerializedName("Module_Name")
    private String moduleName;

    @SerializedName("Question_Id")
    private String questionId;

    @SerializedName("Question_Name")
    private String questionName;

    @SerializedName("ValidationRequired")
    private String validationRequired;

    /**
     * Value is a plain String with a setter, so code that fills in answers overwrites whatever the
     * reply supplied; the class keeps no separate copy of the original.
     */
    @SerializedName("Value")
    private String value;

    public String getDependentId() {
        return dependentId;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getHint() {
        return hint;
    }

    public String getISDisabled() {
        return iSDisabled;
    }

    public String getISMandatory() {
        return iSMandatory;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public String getInputType() {
        return inputType;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public String getMaximumValue() {
        return maximumValue;
    }

    public String getMinimumLength() {
        return minimumLength;
    }

    public String getMinimumValue() {
        return minimumValue;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getValidationRequired() {
        return validationRequired;
    }

    public String getValue() {
        return value;
    }

    public void setDependentId(String dependentId) {
        this.dependentId = dependentId;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setISDisabled(String iSDisabled) {
        this.iSDisabled = iSDisabled;
    }

    public void setISMandatory(String iSMandatory) {
        this.iSMandatory = iSMandatory;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    public void setMinimumLength(String minimumLength) {
        this.minimumLength = minimumLength;
    }

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setValidationRequired(String validationRequired) {
        this.validationRequired = validationRequired;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
