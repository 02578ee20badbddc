package com.ts.mo.Model;

/**
 * Room query result of InProgressDataDao.getFECategoryDetails: one category (CATEGORY_ID,
 * CATEGORY_NAME) of the saved in-progress data. The fields are public because the generated DAO
 * assigns them directly.
 */
public class FECategoryDetails {

    public String catId;
    public String catName;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
