package com.ts.mo.Model;

import rb.b_2;

public class CasteData {

    @Override
    public String toString() {
        // A null field prints as the text null inside quotes, e.g. casteId='null', so this output
        // cannot tell null apart from the string "null".
        return "CasteData{" +
                "casteId='" + casteId + '\'' +
                ", casteName='" + casteName + '\'' +
                '}';
    }

    @b_2("CasteId")
    private String casteId;

    @b_2("CasteName")
    private String casteName;

    public String getCasteId() {
        return casteId;
    }

    public String getCasteName() {
        return casteName;
    }

    public void setCasteId(String casteId) {
        this.casteId = casteId;
    }

    public void setCasteName(String casteName) {
        this.casteName = casteName;
    }
}
