package com.ts.mo.Model;

import rb.b_2;

/**
 * Image record for one item, with accuracy, longitude and latitude also held as strings.
 */
public class CaptureItemImage {
	@b_2("ItemId")
	private String itemId;

	@b_2("Image")
	private String image;

	@b_2("Accuracy")
	private String accuracy;

	@b_2("Longitude")
	private String longitude;

	@b_2("Latitude")
	private String latitude;
	/**
	 * Starts as an empty string rather than null, so getImageSeq returns null only after
	 * setImageSeq(null).
	 */
	@b_2("ImageSeq")
	private String imageSeq="";
	public String getAccuracy() {
		return accuracy;
	}

	public String getImage() {
		return image;
	}

	public String getImageSeq() {
		return imageSeq;
	}

	public String getItemId() {
		return itemId;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImageSeq(String imageSeq) {
		this.imageSeq = imageSeq;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
