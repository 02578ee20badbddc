package com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept

import rb.b_2

/**
 * Both fields are Strings, so itemId is kept as text and never parsed as a number.
 */
data class Item(
    @b_2("ItemId")
    val itemId: String,
    @b_2("ItemName")
    val itemName: String
)
