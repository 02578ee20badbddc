/*
 * Gson-mapped request for an item list, naming module, phase, school, session, user and version,
 * all sent as strings.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status

import com.google.gson.annotations.SerializedName

data class GetItemListRequest(
    @SerializedName("Module")
    val Module: String,
    @SerializedName("SCH_Phase")
    val SCH_Phase: String,
    @SerializedName("SchoolId")
    val SchoolId: String,
    @SerializedName("SessionId")
    val SessionId: String,
    @SerializedName("UserId")
    val UserId: String,
    @SerializedName("Version")
    val Version: String
)
