package com.ts.mo.Model;

/**
 * One work category (id and name) of a user, as InProgressDataDao.getWorks reads it.
 */
public class WorksCategories {

	public String catId, catName;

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
