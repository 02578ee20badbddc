/*
 * Gson-mapped reply holding a list of Item entries plus string response code, status and message.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status

import com.google.gson.annotations.SerializedName

data class GetItemListResponse(
    @SerializedName("ItemList")
    val ItemList: List<Item>,
    @SerializedName("Response_Code")
    val Response_Code: String,
    @SerializedName("Status")
    val Status: String,
    @SerializedName("Response_Message")
    val Response_Message: String
)
