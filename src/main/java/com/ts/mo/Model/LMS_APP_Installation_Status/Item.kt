/*
 * Gson-mapped list entry whose camelCase properties read the ItemId and ItemName keys.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("ItemId")
    val itemId: String,
    @SerializedName("ItemName")
    val itemName: String
)
