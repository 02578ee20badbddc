package com.ts.mo.Model;

import json.JsonName;

/**
 * Carries the same UserName, Module and Version keys as ResetPswrdFetchingRequest, plus profile
 * fields and the chosen ids. There is no toString override, so logging an instance prints only the
 * class name and identity hash, not NewPassword or SecretAnswer.
 */
public class ResetPswrdSubmissionRequest {


    /**
     * DepartmentId, DesignationId and SecretQuesId are Strings. Nothing here checks them against
     * any list.
     */
    @JsonName("DepartmentId")
    private String departmentId;

    @JsonName("DesignationId")
    private String designationId;

    @JsonName("EmailId")
    private String emailId;

    @JsonName("FirstName")
    private String firstName;

    @JsonName("LastName")
    private String lastName;

    @JsonName("MobileNumber")
    private String mobileNumber;

    @JsonName("Module")
    private String module;

    @JsonName("NewPassword")
    private String newPassword;

    @JsonName("SecretAnswer")
    private String secretAnswer;

    @JsonName("SecretQuesId")
    private String secretQuesId;

    @JsonName("UserName")
    private String userName;

    @JsonName("Version")
    private String version;


    public String getDepartmentId() {
        return departmentId;
    }

    public String getDesignationId() {
        return designationId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModule() {
        return module;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getSecretAnswer() {
        return secretAnswer;
    }

    public String getSecretQuesId() {
        return secretQuesId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }

    public void setSecretQuesId(String secretQuesId) {
        this.secretQuesId = secretQuesId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
