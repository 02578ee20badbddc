/*
 * Carries a user's details and a new password as JSON through Gson. It holds names, email, mobile
 * number, department and designation ids, a secret question id and its answer, the new password,
 * user name, module and version. Compared with ResetPswrdFetchingResponse, department, designation
 * and secret question appear here as ids rather than as names or lists.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class ResetPswrdSubmissionRequest {


    /**
     * The three id fields are Strings, so a numeric id is sent as a quoted JSON string.
     */
    @SerializedName("DepartmentId")
    private String departmentId;

    @SerializedName("DesignationId")
    private String designationId;

    @SerializedName("EmailId")
    private String emailId;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("Module")
    private String module;

    /**
     * The new password and the secret answer are held as plain text, exactly as given. The class
     * does not override toString, so printing the object shows only the class name and hash code,
     * not these fields.
     */
    @SerializedName("NewPassword")
    private String newPassword;

    @SerializedName("SecretAnswer")
    private String secretAnswer;

    @SerializedName("SecretQuesId")
    private String secretQuesId;

    /**
     * The class has only the default constructor, so every field starts null and is filled only
     * through the setters.
     */
    @SerializedName("UserName")
    private String userName;

    @SerializedName("Version")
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
