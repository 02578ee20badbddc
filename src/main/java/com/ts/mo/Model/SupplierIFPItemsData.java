/*
 * Describes one item as a flat set of strings: its id and name, sanctioned, delivered and
 * installed quantities, the counts not delivered or not installed, room counts, installation
 * status and free-text reasons. Instances are read from the ItemDetailsList array and written into
 * the ItemDetailsSubmissionList array, so the same @SerializedName keys are used in both
 * directions. No field is checked or computed here, and each setter stores its argument as given.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SupplierIFPItemsData {
	
	/**
	 * All quantity and count fields are Strings, so a value such as "10" is never parsed or
	 * validated here. Nothing ties delivered plus not-delivered to the sanctioned quantity, so any
	 * such check has to be done by the caller.
	 */
	@SerializedName("DeliveredQuantity")
	private String deliveredQuantity;
	
	@SerializedName("InstallationStatus")
	private String installationStatus;
	
	@SerializedName("InstalledQuantity")
	private String installedQuantity;
	
	@SerializedName("InstalledRoomsCount")
	private String installedRoomsCount;
	
	/**
	 * No equals or hashCode is defined, so two instances with the same ItemId are still different
	 * objects in lists and sets.
	 */
	@SerializedName("ItemId")
	private String itemId;
	
	@SerializedName("ItemName")
	private String itemName;
	
	@SerializedName("NotDeliveredQuantity")
	private String notDeliveredQuantity;
	
	@SerializedName("NotInstalledQuantity")
	private String notInstalledQuantity;
	
	@SerializedName("NotInstalledRoomsCount")
	private String notInstalledRoomsCount;
	
	/**
	 * The reason strings are separate from the quantity fields. They stay null unless the JSON
	 * holds them or a setter is called.
	 */
	@SerializedName("ReasonForNotDelivering")
	private String reasonForNotDelivering;
	
	@SerializedName("ReasonForNotInstalling")
	private String reasonForNotInstalling;
	
	@SerializedName("SanctionedQuantity")
	private String sanctionedQuantity;

	public String getDeliveredQuantity() {
		return deliveredQuantity;
	}

	public String getInstallationStatus() {
		return installationStatus;
	}

	public String getInstalledQuantity() {
		return installedQuantity;
	}

	public String getInstalledRoomsCount() {
		return installedRoomsCount;
	}

	public String getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public String getNotDeliveredQuantity() {
		return notDeliveredQuantity;
	}

	public String getNotInstalledQuantity() {
		return notInstalledQuantity;
	}

	public String getNotInstalledRoomsCount() {
		return notInstalledRoomsCount;
	}

	public String getReasonForNotDelivering() {
		return reasonForNotDelivering;
	}

	public String getReasonForNotInstalling() {
		return reasonForNotInstalling;
	}

	public String getSanctionedQuantity() {
		return sanctionedQuantity;
	}

	public void setDeliveredQuantity(String deliveredQuantity) {
		this.deliveredQuantity = deliveredQuantity;
	}

	public void setInstallationStatus(String installationStatus) {
		this.installationStatus = installationStatus;
	}

	public void setInstalledQuantity(String installedQuantity) {
		this.installedQuantity = installedQuantity;
	}

	public void setInstalledRoomsCount(String installedRoomsCount) {
		this.installedRoomsCount = installedRoomsCount;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setNotDeliveredQuantity(String notDeliveredQuantity) {
		this.notDeliveredQuantity = notDeliveredQuantity;
	}

	public void setNotInstalledQuantity(String notInstalledQuantity) {
		this.notInstalledQuantity = notInstalledQuantity;
	}

	public void setNotInstalledRoomsCount(String notInstalledRoomsCount) {
		this.notInstalledRoomsCount = notInstalledRoomsCount;
	}

	public void setReasonForNotDelivering(String reasonForNotDelivering) {
		this.reasonForNotDelivering = reasonForNotDelivering;
	}

	public void setReasonForNotInstalling(String reasonForNotInstalling) {
		this.reasonForNotInstalling = reasonForNotInstalling;
	}

	public void setSanctionedQuantity(String sanctionedQuantity) {
		this.sanctionedQuantity = sanctionedQuantity;
	}
	
	
}
