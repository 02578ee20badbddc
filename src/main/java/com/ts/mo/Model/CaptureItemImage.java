/*
 * Holds one captured image for an ItemId with its Accuracy, Latitude and Longitude, all as strings
 * that Gson writes and reads under the annotated keys.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class CaptureItemImage {
	@SerializedName("ItemId")
	private String itemId;

	@SerializedName("Image")
	private String image;

	@SerializedName("Accuracy")
	private String accuracy;

	@SerializedName("Longitude")
	private String longitude;

	@SerializedName("Latitude")
	private String latitude;
	/**
	 * Starts as an empty string, so a serialized object sends ImageSeq as an empty value instead
	 * of leaving the key out as Gson does for null; when decoding, Gson calls the default
	 * constructor, so a reply lacking the key keeps this initial value.
	 */
	@SerializedName("ImageSeq")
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
