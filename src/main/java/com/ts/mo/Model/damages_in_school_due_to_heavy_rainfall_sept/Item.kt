/*
 * Gson maps a JSON object's ItemId and ItemName keys onto two read-only String properties.
 */
package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("ItemId")
    val itemId: String,
    @SerializedName("ItemName")
    val itemName: String
)
