/*
 * Plain holder that pairs a sub-work id with its name; with no @SerializedName, any JSON mapping
 * would use the field names as written.
 */
package com.ts.mo.Model;

public class CategorySubWorks {

    public String subWorkID;
    public String subWorkName;

    public String getSubWorkID() {
        return subWorkID;
    }

    public String getSubWorkName() {
        return subWorkName;
    }

    public void setSubWorkID(String subWorkID) {
        this.subWorkID = subWorkID;
    }

    public void setSubWorkName(String subWorkName) {
        this.subWorkName = subWorkName;
    }
}
