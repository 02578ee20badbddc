/*
 * Plain holder that pairs a type label with a flag string; both fields are public and have no JSON
 * key annotations.
 */
package com.ts.mo.Model;

public class DistinctCatDetails {

    public String type;
    public String typeFlag;

    public String getType() {
        return type;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }
}
