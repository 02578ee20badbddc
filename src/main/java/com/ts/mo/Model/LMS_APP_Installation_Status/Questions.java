package com.ts.mo.Model.LMS_APP_Installation_Status;

import java.io.Serializable;

import rb.b_2;

/**
 * Every attribute, including FontSize, the lengths, the limits and the IS_ flags, is held as a
 * string. Callers parse them and have to handle null, since none has a default.
 */
public class Questions implements Serializable {
    @b_2("DependentId")
    private String dependentId;
    @b_2("FontSize")
    private String fontSize;
    @b_2("Hint")
    private String hint;
    /**
     * The field iSDisabled and getter getISDisabled follow the annotated name IS_Disabled, while
     * Is_Visible below uses a different case pattern. Keep each annotated name unchanged.
     */
    @b_2("IS_Disabled")
    private String iSDisabled;
    @b_2("IS_Mandatory")
    private String iSMandatory;
    @b_2("InputAllowedValues")
    private String inputAllowedValues;
    @b_2("Input_Type")
    private String inputType;
    @b_2("Is_Visible")
    private String isVisible;
    /**
     * Limits here use underscores, unlike Options. For example, Maximum_Length "50" and
     * Minimum_Length "5" have to be converted to numbers before an input length is checked against
     * them.
     */
    @b_2("Maximum_Length")
    private String maximumLength;
    @b_2("Maximum_Value")
    private String maximumValue;
    @b_2("Minimum_Length")
    private String minimumLength;
    @b_2("Minimum_Value")
    private String minimumValue;

    @b_2("Module_Id")
    private String moduleId;

    @b_2("Module_Name")
    private String moduleName;

    @b_2("Question_Id")
    private String questionId;

    @b_2("Question_Name")
    private String questionName;

    @b_2("ValidationRequired")
    private String validationRequired;

    /**
     * Value is a settable string held beside the definition fields, so one instance carries both
     * the question and its value.
     */
    @b_2("Value")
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
