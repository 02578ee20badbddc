/*
 * A request body for the mandal list. Its User_Name, Module, Version and SCH_Phase keys match
 * those of LoginRequest. It is built with the default constructor and filled through public fields
 * or setters.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class MBookGetMandalsRequest {

    @SerializedName("User_Name")
    public String userName;

    @SerializedName("Module")
    public String module;

    @SerializedName("Version")
    public String version;

    /**
     * If left unset, this stays null. With Gson's default settings the SCH_Phase key is then
     * dropped from the JSON entirely.
     */
    @SerializedName("SCH_Phase")
    public String schPhase;


    public String getModule() {
        return module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
