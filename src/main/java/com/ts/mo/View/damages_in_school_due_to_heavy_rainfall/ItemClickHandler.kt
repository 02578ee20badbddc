/*
 * Item click callback that opens DamagesInSchoolDueToHeavyRainfallInSeptemberActivity from the
 * given ItemListActivity, passing the chosen item's id and name as the ItemId and ItemName extras.
 */
package com.ts.mo.View.damages_in_school_due_to_heavy_rainfall

import android.content.Intent

import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.Item

class ItemClickHandler(private val activity: ItemListActivity) : DamagesItemAdapter.ItemClickCallback {
    override fun onItemSelected(item: Item) {
        val intent = Intent(activity, DamagesInSchoolDueToHeavyRainfallInSeptemberActivity::class.java)
        intent.putExtra("ItemId", item.itemId)
        intent.putExtra("ItemName", item.itemName)
        activity.startActivity(intent)
    }
}
