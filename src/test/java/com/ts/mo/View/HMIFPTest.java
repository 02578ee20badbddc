/*
 * Follows the head master through the IFP module under Robolectric. openTile logs in, picks the
 * IFP module and one dashboard tile, and each test then fills the opened form and checks what the
 * seeded backend recorded. Validation alerts are read through PhotosTest.message, and the alert
 * that follows a confirmed submit through PhotosTest.nextMessage. One test builds
 * IFPDeliveryActivity directly, after adding a second item to the saved delivery data.
 */
package com.ts.mo.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.BackendServer;

/** Head master, IFP: confirming the delivered items and the LMS app; the legacy delivery details screen. */
@RunWith(RobolectricTestRunner.class)
public class HMIFPTest {

    /** Head master: module chooser, IFP tile, then the dashboard tile with the given id. */
    static Activity openTile(BackendServer server, int tile) {
        // Each step hands the click's started activity to TestApp.open, so the IFP tile and the
        // given tile must each start a screen.
        Activity chooser = TestApp.loginAs(server, "hm01", "Hm@12345");
        chooser.findViewById(R.id.ifp_ll).performClick();
        Activity dashboard = TestApp.open(chooser);
        dashboard.findViewById(tile).performClick();
        return TestApp.open(dashboard);
    }

    @Test
    public void headMasterConfirmsReceiptWhichOpensComplaintsForTheItem() throws IOException {
        BackendServer server = TestBackend.fresh();
        Activity confirm = openTile(server, R.id.ifpHMDeliveryStatusConfirmation);
        Spinner items = confirm.findViewById(R.id.selectItemSpinner);
        // The spinner must hold three entries. Selection 2 is checked at the end against index 1
        // of both the hmIfp Items array and the ifpItems list.
        TestBackend.idleUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 3);
        items.setSelection(2);
        // The host selects at once and again at the spinner's next layout, which resets the form: let it pass first.
        TestBackend.idleUntil(() -> !items.isLayoutRequested() && confirm.findViewById(R.id.submitBtn).isShown());
        EditText received = confirm.findViewById(R.id.receivedQuantityET);
        // A quantity of 2 is more than the item's delivered quantity in the seed, so it is
        // rejected; 1 then passes.
        received.setText("2");
        confirm.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please enter received quantity less than or equals to delivered quantity", PhotosTest.message());
        received.setText("1");
        confirm.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select working status", PhotosTest.message());
        confirm.findViewById(R.id.workingStatusNo).performClick(); // No first: switching to Yes must drop its not-working quantity
        confirm.findViewById(R.id.workingStatusYes).performClick();
        // With only working status Yes added, the next check is for a photo.
        confirm.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please capture atleast one image", PhotosTest.message());
        // The photo is supplied through the item's add-image view, so the next submit reaches the
        // confirmation.
        PhotosTest.fixThenChoose(confirm, confirm.findViewById(R.id.addItemImage), true);
        confirm.findViewById(R.id.submitBtn).performClick();
        assertEquals("Do you want to submit?", PhotosTest.message());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("IFP delivery and installation status confirmed successfully", PhotosTest.nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The screen finishes after yes is pressed on the success alert.
        assertEquals(true, confirm.isFinishing());
        JsonObject ups = server.data().getAsJsonObject("hmIfp").getAsJsonObject("36010100101").getAsJsonArray("Items").get(1).getAsJsonObject();
        assertEquals("1", ups.get("WorkingQuantity").getAsString());
        // NotWorkingQuantity comes back empty, which shows that switching from No to Yes dropped
        // the No answer.
        assertEquals("", ups.get("NotWorkingQuantity").getAsString());
        assertEquals(1, server.data().getAsJsonObject("hmIfp").getAsJsonObject("36010100101").getAsJsonArray("CaptureItemImage").size());
        // Item_Status Y on the shared item list marks the receipt as confirmed, the state the
        // complaint form requires before a complaint can be raised.
        assertEquals("Y", server.data().getAsJsonObject("ifpItems").getAsJsonArray("36010100101").get(1).getAsJsonObject().get("Item_Status").getAsString());
    }

    /** The legacy screen (no tile shows it) opened as the dashboard's handler opens it, its saved challan date corrected. */
    @Test
    public void legacyDeliveryDetailsAreCorrectedAndSubmitted() {
        BackendServer server = TestBackend.fresh();
        // A second item, not installed: binding its row must leave the first item's details alone.
        JsonObject saved = server.data().getAsJsonObject("ifpDelivery").getAsJsonObject("36010100101");
        // deepCopy keeps the added item and photo apart from the originals, so the property edits
        // below change only the copies.
        JsonObject speakers = saved.getAsJsonArray("Items").get(0).getAsJsonObject().deepCopy(), photo = saved.getAsJsonArray("CaptureItemImage").get(0).getAsJsonObject().deepCopy();
        // The second item is not installed and has no installation date, working status or
        // remarks, so binding its row must not touch the first item's values.
        for (String[] kv : new String[][]{{"ItemId", "2"}, {"ItemName", "Speakers"}, {"InvoiceDate", "01-12-2026"}, {"InstallationStatus", "N"},
                {"InstallationDate", ""}, {"WorkingStatus", ""}, {"Remarks", ""}}) speakers.addProperty(kv[0], kv[1]);
        // The copied photo is moved to item 2 so that each item has its own photo.
        photo.addProperty("ItemId", "2");
        saved.getAsJsonArray("Items").add(speakers);
        saved.getAsJsonArray("CaptureItemImage").add(photo);
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        // The activity is built with an explicit intent after login, so the session is already in
        // place.
        Activity ifp = Robolectric.buildActivity(IFPDeliveryActivity.class, new Intent(main, IFPDeliveryActivity.class)).setup().get();
        RecyclerView items = ifp.findViewById(R.id.items_list);
        TestBackend.idleUntil(() -> items.getAdapter() != null && items.getChildCount() > 0);
        ifp.findViewById(R.id.submitBtn).performClick();
        // The seeded challan date is after the delivery date, so the first submit fails on date
        // order before the remarks are checked.
        assertEquals("Delivery challan date should not be after Delivery date for Interactive Flat Panel", PhotosTest.message());
        items.getChildAt(0).findViewById(R.id.invoiceDateTv).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 11 here is December and the field shows it as month
        // 12.
        picker.updateDate(2026, 11, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait also covers the row animation, because a refreshed row can be rebound to
        // another view while the animation runs.
        TestBackend.idleUntil(() -> !items.isAnimating() && "02-12-2026".contentEquals(((TextView) items.getChildAt(0).findViewById(R.id.invoiceDateTv)).getText()));
        // The second item's challan date is set again: its refreshed row may take the view that showed the first item.
        items.scrollToPosition(1);
        TestBackend.idleUntil(() -> items.findViewHolderForAdapterPosition(1) != null);
        // The row is found by adapter position, not by child index, because after the refresh
        // either item may sit in child 0.
        items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.invoiceDateTv).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 10 in the zero-based picker is November.
        picker.updateDate(2026, 10, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> !items.isAnimating() && items.findViewHolderForAdapterPosition(1) != null
                && "30-11-2026".contentEquals(((TextView) items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.invoiceDateTv)).getText()));
        // Scrolling back gives position 0 a bound holder whose remarks field can be filled.
        items.scrollToPosition(0);
        TestBackend.idleUntil(() -> items.findViewHolderForAdapterPosition(0) != null);
        ifp.findViewById(R.id.submitBtn).performClick();
        // With the dates in order, the next check is the first item's remarks.
        assertEquals("Please enter Remarks for Interactive Flat Panel", PhotosTest.message());
        ((EditText) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remarksET)).setText("Installed in the digital classroom");
        ifp.findViewById(R.id.submitBtn).performClick();
        assertEquals("Do you want to submit?", PhotosTest.message());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("IFP details submitted successfully", PhotosTest.nextMessage());
        JsonObject item = server.data().getAsJsonObject("ifpDelivery").getAsJsonObject("36010100101").getAsJsonArray("Items").get(0).getAsJsonObject();
        assertEquals("02-12-2026", item.get("InvoiceDate").getAsString());
        assertEquals("Installed in the digital classroom", item.get("Remarks").getAsString());
        // The installation date and working status keep their seeded values, which shows the
        // second row's blank fields did not overwrite the first item.
        assertEquals("04-12-2026 Y", item.get("InstallationDate").getAsString() + " " + item.get("WorkingStatus").getAsString());
    }

    /** The form comes with the answers the head master saved before (sent back to him); Next validates and submits them. */
    @Test
    public void headMasterConfirmsTheLmsAppCounts() {
        BackendServer server = TestBackend.fresh();
        ComponentActivity lms = (ComponentActivity) openTile(server, R.id.lmsDeliveryAndInstallationConfirmationStatus);
        // Readiness is read from the activity's ViewModelStore: the wait ends once a key ending in
        // DynamicFormViewModelInfra is present.
        TestBackend.idleUntil(() -> lms.getViewModelStore().keys().stream().anyMatch(k -> String.valueOf(k).endsWith("DynamicFormViewModelInfra")));
        // Next is pressed with no edits, so the previously saved answers that fill the form must
        // pass validation as they are.
        lms.findViewById(R.id.nextBtn).performClick();
        assertEquals("LMS APP installation confirmed successfully", PhotosTest.nextMessage());
        // IsSubmitted Y on the school's lmsConfirmation record shows the server accepted the
        // submit.
        assertEquals("Y", server.data().getAsJsonObject("lmsConfirmation").getAsJsonObject("36010100101").get("IsSubmitted").getAsString());
    }
}
