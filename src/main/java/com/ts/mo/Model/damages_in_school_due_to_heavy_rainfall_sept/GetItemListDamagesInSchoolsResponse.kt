/*
 * Response that lists a school's items along with status fields; unlike the question response, its
 * properties are read-only.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

data class GetItemListDamagesInSchoolsResponse(
    @SerializedName("ItemList")
    val itemList: List<Item>,
    @SerializedName("ResponseCode")
    val responseCode: String,
    @SerializedName("ResponseMessage")
    val responseMessage: String,
    @SerializedName("Status")
    val status: String
)
