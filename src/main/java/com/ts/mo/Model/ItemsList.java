/*
 * Plain Gson holder for one item. The @SerializedName keys bind JSON fields to private Strings,
 * and the setters let the object be filled in code as well.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "Items_List" in GetIFPItemsResponse. Id, name and status are Strings.
 */
public class ItemsList {

    /**
     * The key must match Item_Id exactly, while the accessor names keep the capital D of
     * getItemID.
     */
    @SerializedName("Item_Id")
    private String itemID;

    @SerializedName("Item_Name")
    private String itemName;

    @SerializedName("Item_Status")
    private String itemStatus;

    public String getItemID() {
        return itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }
}
