/*
 * Drives the Head Master's MOMB register screens against a backend from TestBackend.fresh(), which
 * setUp replaces before each test. Most tests reach their screen through tile(), which logs in,
 * opens the dashboard and follows one tile; the status-code test drives the dashboard itself. The
 * tests then fill views and assert on the alert text from message() and on what the backend's
 * data() JSON holds for school 36010100101. Checks the screen makes without a request are read
 * straight after the click; backend replies are awaited with TestBackend.idleUntil or awaitAlert.
 * Some tests remove the "hm01" entry from "sessions" and sometimes restore it, to show that an
 * expired session closes the wait and leads to login.
 */
package com.ts.mo.View;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.ts.mo.View.PhotosTest.message;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.BackendServer;

/** MOMB school registers, each reached from the Head Master's MOMB dashboard tiles. */
@RunWith(RobolectricTestRunner.class)
public class RegistersTest {

    /**
     * Written once per test by setUp; reg, cpm and stored read back through its data() JSON what
     * the screens submitted.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh server per test means submissions and removed sessions from one test are not
        // seen by the next.
        server = TestBackend.fresh();
    }

    /** Logs in as the Head Master, opens MOMB, then the given tile's screen. */
    private Activity tile(int id) {
        // Each click starts the next screen; TestApp.open gives the activity that its argument
        // started, so the order login, MOMB tile, dashboard, register tile is required.
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.momb_ll).performClick();
        Activity dashboard = TestApp.open(main);
        dashboard.findViewById(id).performClick();
        return TestApp.open(dashboard);
    }

    /**
     * Polls until the current alert contains the text; on a timeout the AssertionError is rethrown
     * with the alert actually shown, so a failure names the message that appeared instead.
     */
    private static void awaitAlert(String text) {
        try {
            // The condition is evaluated repeatedly while the looper idles, so an alert that
            // arrives after a backend reply is still caught.
            TestBackend.idleUntil(() -> message().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("alert shows: " + message(), e);
        }
    }

    /**
     * setText fills the field directly, without the key handling that keys() goes through, so
     * input-type limits do not apply here.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads one field of a register object; a missing register or field makes Gson return null and
     * the chained call throws, failing the test instead of comparing null.
     */
    private String reg(String key, String field) {
        return server.data().getAsJsonObject("registers").getAsJsonObject("36010100101").getAsJsonObject(key).get(field).getAsString();
    }

    @Test
    public void cementReceivedIsStoredAndRequired() {
        Activity a = tile(R.id.cementReceived);
        // Waiting for the estimate loaded from the backend makes sure the later submit hits the
        // required-field check on a fully loaded screen.
        TestBackend.idleUntil(() -> "120".contentEquals(((TextView) a.findViewById(R.id.estimatedCement)).getText()));
        a.findViewById(R.id.submitBtn).performClick();
        // The empty-count check runs before any request, so its alert is read without waiting.
        assertEquals("Please enter count of received bags", message());
        type(a, R.id.receivedCement, "100");
        a.findViewById(R.id.submitBtn).performClick();
        awaitAlert("submitted");
        // The count is stored as the string "100", so it is compared as text.
        assertEquals("100", reg("Cement", "ReceivedBags"));
    }

    @Test
    public void dualDeskTotalsMustAddUp() {
        Activity a = tile(R.id.dualDesk_ll);
        // The total field is enabled only after the screen's data arrives, so typing before that
        // would be lost.
        TestBackend.idleUntil(() -> a.findViewById(R.id.total_desks).isEnabled());
        // Typing "1x0" key by key yields "10": the field's input type drops the letter, showing
        // that the total takes digits only.
        assertEquals("10", keys(a, R.id.total_desks, "1x0"));
        // Good 5 plus repairable 3 plus non-repairable 1 makes 9, one short of the total 10, so
        // submit must refuse.
        type(a, R.id.good_desks, "5");
        type(a, R.id.repair_desks, "3");
        type(a, R.id.not_repairbale_desks, "1");
        a.findViewById(R.id.submitBtn).performClick();
        assertTrue(message().startsWith("Total no.of dual desks must be equal"));
        // With 2 non-repairable the parts make 5 + 3 + 2 = 10, so submit now asks for confirmation
        // instead of refusing.
        type(a, R.id.not_repairbale_desks, "2");
        a.findViewById(R.id.submitBtn).performClick();
        // The yes button of the confirmation dialog is what sends the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        awaitAlert("submitted");
        assertEquals("2", reg("DualDesks", "NonRepairableDesks"));
    }

    /** Types the text key by key as a keyboard does (the field's input type decides which keys it takes); gives the field's text. */
    private static String keys(Activity a, int id, String text) {
        // The virtual keyboard map turns each character into key down and up events; dispatching
        // them passes through the field's key listener, unlike setText.
        EditText field = a.findViewById(id);
        for (KeyEvent k : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) field.dispatchKeyEvent(k);
        return field.getText().toString();
    }

    private static String text(Activity a, int id) {
        // Gives the current text of any TextView as a String so it can be compared with equals.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns an empty string when no error is set, so assertions compare plain strings rather
     * than null.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? "" : e.toString();
    }

    @Test
    public void smcAccountTakesTheBankOfItsIfscAndAConfirmedNumber() {
        Activity a = tile(R.id.SMCAccount);
        type(a, R.id.userSMCTextInputEditText, "SMC Kondapur");
        type(a, R.id.userMobileTextInputEditText, "9876501234");
        // A ten-character IFSC gives a field error on submit; the eleven-character one typed later
        // triggers the bank lookup.
        type(a, R.id.userIfscTextInputEditText, "SBIN000123");
        type(a, R.id.userAccountTextInputEditText, "12345678");
        // The confirmation differs in its last digit, but that check only shows once the IFSC
        // passes.
        type(a, R.id.userConfirmTextInputEditText, "12345679");
        a.findViewById(R.id.smc_btn_submit).performClick();
        assertEquals("IFSC code should have 11 digits", error(a, R.id.userIfscTextInputEditText));
        type(a, R.id.userIfscTextInputEditText, "SBIN0001234");
        // Entering a valid IFSC alone fills the bank name from a backend lookup, without pressing
        // submit.
        TestBackend.idleUntil(() -> text(a, R.id.userBankTextInputEditText).equals("State Bank of India"));
        a.findViewById(R.id.smc_btn_submit).performClick();
        assertEquals("Account number and confirm account number should be same", error(a, R.id.userConfirmTextInputEditText));
        type(a, R.id.userConfirmTextInputEditText, "12345678");
        // An ended session's answer closes the wait, as every other answer does.
        com.google.gson.JsonElement session = server.data().getAsJsonObject("sessions").remove("hm01");
        a.findViewById(R.id.smc_btn_submit).performClick();
        awaitAlert("Session expired");
        // The progress wait has ended even though the reply was a refusal.
        assertFalse(TestApp.waiting(a));
        // Putting the same entry back lets the next submit go through under the original login.
        server.data().getAsJsonObject("sessions").add("hm01", session);
        a.findViewById(R.id.smc_btn_submit).performClick();
        awaitAlert("registered");
        // SMC accounts are stored under "schools", not "registers"; the first row of the details
        // array holds the submitted account.
        assertEquals("12345678", server.data().getAsJsonObject("schools").getAsJsonObject("36010100101")
                .getAsJsonArray("SMC_Registration_Details").get(0).getAsJsonObject().get("Account_Number").getAsString());
    }

    /**
     * Array-valued registers are read by row index; an index beyond the array makes Gson throw.
     */
    private String reg(String list, int row, String field) {
        return server.data().getAsJsonObject("registers").getAsJsonObject("36010100101").getAsJsonArray(list)
                .get(row).getAsJsonObject().get(field).getAsString();
    }

    @Test
    public void worksCompletionStatusIsStoredAndReloaded() {
        Activity a = tile(R.id.worksCompletionStatusLL);
        // Two components in total, of which one is pending before this test submits.
        TestBackend.idleUntil(() -> text(a, R.id.totalComponentsCount).equals("2"));
        assertEquals("1", text(a, R.id.pendingComponentsCount));
        a.findViewById(R.id.sanctionedCompTv).performClick();
        // The sanctioned works list lives inside the latest alert dialog opened by the tap, so its
        // RecyclerView is found through that dialog.
        android.view.ViewGroup rv = android.app.AlertDialog.class.cast(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .findViewById(R.id.sanctionedWorksRV);
        // The list fills asynchronously; both rows must be laid out before the first can be
        // tapped.
        TestBackend.idleUntil(() -> rv.getChildCount() == 2);
        rv.getChildAt(0).findViewById(R.id.sanctionedComponentName).performClick();
        a.findViewById(R.id.submitBtn).performClick();
        // Choosing a work without answering the grounded question stops submit at that question.
        assertEquals("Please select the option for Is work grounded", message());
        a.findViewById(R.id.groundedYes).performClick();
        a.findViewById(R.id.completedNo).performClick();
        a.findViewById(R.id.submitBtn).performClick();
        awaitAlert("submitted");
        // Confirming the success alert reloads the counts; the pending count dropping from 1 to 0
        // shows the reload saw the submission.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestBackend.idleUntil(() -> text(a, R.id.pendingComponentsCount).equals("0"));
        // The first sanctioned work is stored as grounded with the flag "Y".
        assertEquals("Y", reg("SanctionedWorks", 0, "IsGrounded"));
    }

    /** Opens the watchmen list and then the registration screen for the given row (-1: the add button). */
    private Activity watchman(int row) {
        // The list screen must show its header and first row before a row or the add button is
        // used.
        Activity list = tile(R.id.watchmen_ll);
        android.widget.ListView rows = list.findViewById(R.id.listView);
        TestBackend.idleUntil(() -> rows.getChildCount() > 0);
        // Columns are compared only as far as they have width, so a column laid out with no room
        // is left out of the expected text.
        assertEquals("S.No Watchman Name Mobile Number", seen(list.findViewById(R.id.listLayout), R.id.sNo, R.id.watchmanNameTv, R.id.mobileNo));
        assertEquals("1 Raju 9000011111", seen(rows.getChildAt(0), R.id.sNo, R.id.watchman_name, R.id.mobile_num));
        // A negative row means a new watchman through the add button; otherwise the row's position
        // doubles as its item id.
        if (row < 0) {
            list.findViewById(R.id.addWatchman).performClick();
        } else {
            rows.performItemClick(null, row, row);
        }
        return TestApp.open(list);
    }

    /** The texts of those columns that have room on screen. */
    private static String seen(android.view.View row, int... columns) {
        // Builds the visible texts joined by single spaces; for three laid-out columns the result
        // is their three texts separated by two spaces.
        StringBuilder sb = new StringBuilder();
        for (int id : columns) {
            TextView column = row.findViewById(id);
            // A column whose width is zero is skipped entirely, including its separator.
            if (column.getWidth() > 0) sb.append(sb.length() > 0 ? " " : "").append(column.getText());
        }
        return sb.toString();
    }

    /**
     * Submit opens a confirmation dialog, and its yes button is what sends the watchman.
     */
    private static void submitWatchman(Activity a) {
        a.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    @Test
    public void watchmanIsAddedWithBankOfIfscAndConfirmedAccount() {
        Activity a = watchman(-1);
        type(a, R.id.watchmenNameET, "Ramulu");
        // The bank name is filled by a backend lookup of the IFSC, awaited before the other fields
        // are typed.
        type(a, R.id.ifscCodeET, "HDFC0004321");
        TestBackend.idleUntil(() -> text(a, R.id.bankNameET).equals("HDFC Bank"));
        type(a, R.id.accountNumET, "5556667778");
        type(a, R.id.confirmAccountNumET, "5556667779");
        // The mobile number is typed key by key; the letter is dropped, leaving ten digits.
        assertEquals("9440012345", keys(a, R.id.mobileNumET, "94400x12345"));
        type(a, R.id.aadharNumET, "432143214321");
        a.findViewById(R.id.joiningDateTv).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month index 5 appears as 06 in the dd-MM-yyyy
        // text of the field.
        picker.updateDate(2025, 5, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> text(a, R.id.joiningDateTv).equals("01-06-2025"));
        a.findViewById(R.id.btn_submit).performClick();
        // The account mismatch is reported through the alert, not as a field error as on the SMC
        // screen.
        assertEquals("Account number and confirm account number should be same", message());
        type(a, R.id.confirmAccountNumET, "5556667778");
        submitWatchman(a);
        awaitAlert("registered");
        // The new watchman is appended at index 1, after the existing row at index 0.
        assertEquals("HDFC Bank", reg("Watchmen", 1, "BankName"));
    }

    @Test
    public void watchmanIsEditedFromTheList() {
        Activity a = watchman(0);
        // The edit screen opens prefilled from the tapped row.
        assertEquals("Raju", text(a, R.id.watchmenNameET));
        // A past termination date can be recorded.
        a.findViewById(R.id.terminationDateTv).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar past = java.util.Calendar.getInstance();
        past.set(2025, 0, 15);
        // The picker's minimum date lies before the chosen day, so a past termination date can be
        // picked.
        assertTrue(picker.getDatePicker().getMinDate() < past.getTimeInMillis());
        picker.updateDate(2025, 0, 15);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog closing shows its positive button was handled before the field is read.
        TestBackend.idleUntil(() -> !picker.isShowing());
        assertEquals("15-01-2025", text(a, R.id.terminationDateTv));
        type(a, R.id.mobileNumET, "9440054321");
        submitWatchman(a);
        awaitAlert("updated");
        // The edit overwrites the stored mobile number of the existing row.
        assertEquals("9440054321", reg("Watchmen", 0, "MobileNumber"));
        // The register still holds one watchman, so an edit updates the row in place rather than
        // adding one.
        assertEquals(1, server.data().getAsJsonObject("registers").getAsJsonObject("36010100101").getAsJsonArray("Watchmen").size());
    }

    /** Opens the CPM invoice tile, picks the work and its invoice and waits for the two material rows. */
    private Activity cpmInvoice() {
        // Both spinners are handled in order: picking the work loads the invoice list, and picking
        // the invoice loads its material rows.
        Activity a = tile(R.id.cpm_invoice_conf_ll);
        for (int id : new int[]{R.id.workListSpinner, R.id.invoiceSpinner}) {
            Spinner sp = a.findViewById(id);
            // Chosen once the spinner is laid out with its list, as a user's tap would be.
            TestBackend.idleUntil(() -> sp.getCount() == 2 && sp.getSelectedView() != null);
            // Index 1 is picked once each spinner holds exactly two entries.
            TestApp.pick(sp, 1);
        }
        ViewGroup rows = a.findViewById(R.id.invRecyclerView);
        // The materials list must be visible with both rows before quantities can be typed into
        // them.
        TestBackend.idleUntil(() -> rows.isShown() && rows.getChildCount() == 2);
        return a;
    }

    /**
     * Sets the received quantity of each row in order; passing fewer values than rows leaves later
     * rows as they are.
     */
    private static void received(Activity a, String... qty) {
        ViewGroup rows = a.findViewById(R.id.invRecyclerView);
        TestBackend.idleUntil(() -> rows.getChildCount() >= qty.length);
        for (int i = 0; i < qty.length; i++) ((EditText) rows.getChildAt(i).findViewById(R.id.recQnt_et)).setText(qty[i]);
    }

    /** Presses the upload button and picks a PDF the test writes under the given name; gives its bytes. */
    private static byte[] pickPdf(Activity a, int button, int nameView, String name) throws IOException {
        // The click starts a picker activity; feeding its intent back with RESULT_OK and a file
        // Uri is how the screen receives the PDF.
        a.findViewById(button).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        File pdf = new File(a.getCacheDir(), name);
        // Small PDF markers plus the file name make each file's bytes distinct, so the returned
        // bytes can be matched to what the backend stored.
        byte[] bytes = ("%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
        Files.write(pdf.toPath(), bytes);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // Waiting for the name view ensures the screen has processed the picked file before the
        // next step.
        TestBackend.idleUntil(() -> text(a, nameView).equals(name));
        return bytes;
    }

    private static void submitInvoice(Activity a) {
        a.findViewById(R.id.submitBtn_invoice).performClick();
    }

    private JsonObject cpm() {
        // The first invoice of the school in the backend's "cpm" data; it is read fresh on each
        // call, so it reflects later submissions.
        return server.data().getAsJsonObject("cpm").getAsJsonObject("36010100101").getAsJsonArray("Invoices").get(0).getAsJsonObject();
    }

    /** The uploaded file the invoice's document field refers to, as the stand-in serves it. */
    private byte[] stored(String field) throws IOException {
        // Resolves the document field's address to its bytes through TestBackend.download.
        return TestBackend.download(cpm().get(field).getAsString());
    }

    @Test
    public void cpmInvoiceIsConfirmedWithPhotoAndBothPdfs() throws IOException {
        Activity a = cpmInvoice();
        // A new invoice has no HM invoice copy to download.
        assertFalse(a.findViewById(R.id.download_HM_IC_pdf).isShown());
        ImageView photo = a.findViewById(R.id.saveInvoice_Image);
        // The drawable before the photo is kept, so the wait below ends only when a different
        // drawable is set.
        Drawable before = photo.getDrawable();
        PhotosTest.fixThenChoose(a, R.id.saveInvoice_Image, true);
        TestBackend.idleUntil(() -> photo.getDrawable() != before);
        // Each upload button feeds its own field: the first file is expected in Hm_Invoice_Copy
        // and the second in Documment_upload.
        byte[] hm = pickPdf(a, R.id.upload_doc, R.id.fileName, "hm_invoice.pdf");
        byte[] stock = pickPdf(a, R.id.uploadHMInvoice_doc, R.id.HM_Invoice_fileName, "stock_register.pdf");
        received(a, "50", "200");
        type(a, R.id.cpmBookNum, "SB-7");
        type(a, R.id.pageFrom_CPM, "12");
        type(a, R.id.pageTo_CPM, "13");
        a.findViewById(R.id.YesRadio_CPM).performClick();
        // Submit asks for confirmation, and the yes button sends the invoice.
        submitInvoice(a);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        awaitAlert("submitted");
        assertEquals("Y", cpm().get("Submit_Flag").getAsString());
        // The second material row keeps its received quantity of 200 as a string.
        assertEquals("200", cpm().getAsJsonArray("Materials_List").get(1).getAsJsonObject().get("received_quantity").getAsString());
        assertArrayEquals(hm, stored("Hm_Invoice_Copy"));
        assertArrayEquals(stock, stored("Documment_upload"));
    }

    @Test
    public void cpmReceivedQuantityMayNotExceedTheInvoicedAndTheFormIsComplete() throws IOException {
        // Giving the invoice a stored image address lets the checks below proceed past the photo
        // to quantities and files.
        cpm().addProperty("image_upload", server.baseUrl() + "files/asset.jpg");
        Activity a = cpmInvoice();
        submitInvoice(a);
        // Checks run in order: an empty quantity, a quantity above the invoiced one, a lower one
        // needing confirmation, the HM file, the stock book and the materials condition.
        assertEquals("Please enter Received Quantity in Cement bags", message());
        received(a, "60", "200");
        submitInvoice(a);
        // Sixty received in the first row exceeds what was invoiced there.
        assertEquals("Received Quantity should not be greater than Invoice Quantity in Cement bags", message());
        // Only the first row changes to 45; the second keeps 200.
        received(a, "45");
        submitInvoice(a);
        // A lower received quantity is allowed but needs confirmation; after yes the next submit
        // moves on to the file check.
        assertEquals("Received Quantity is less than HM Invoice Quantity from Cement bags, Do you want to Submit?", message());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        submitInvoice(a);
        assertEquals("Please Upload HM Invoice File", message());
        pickPdf(a, R.id.upload_doc, R.id.fileName, "hm_invoice.pdf");
        // The invoice loaded again has none of the files picked before.
        Spinner invoices = a.findViewById(R.id.invoiceSpinner);
        // Switching to index 0 and back reloads the invoice; submit is hidden while index 0 is
        // chosen and shown again once loading ends.
        TestApp.pick(invoices, 0);
        TestBackend.idleUntil(() -> !a.findViewById(R.id.submitBtn_invoice).isShown());
        TestApp.pick(invoices, 1);
        TestBackend.idleUntil(() -> a.findViewById(R.id.submitBtn_invoice).isShown() && !TestApp.waiting(a));
        // Quantities are typed again because the reload cleared them along with the picked files.
        received(a, "45", "200");
        submitInvoice(a);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        submitInvoice(a);
        assertEquals("Please Upload HM Invoice File", message());
        pickPdf(a, R.id.upload_doc, R.id.fileName, "hm_invoice.pdf");
        submitInvoice(a);
        // The expected message starts with a space, matching the screen's text exactly.
        assertEquals(" Please enter Stock book number", message());
        type(a, R.id.cpmBookNum, "SB-7");
        type(a, R.id.pageFrom_CPM, "12");
        type(a, R.id.pageTo_CPM, "13");
        submitInvoice(a);
        assertEquals("Please select the materials condition", message());
        a.findViewById(R.id.NoRadio_CPM).performClick();
        // The session is not restored, so this submit ends at the expired-session alert and the
        // invoice stays unsubmitted.
        server.data().getAsJsonObject("sessions").remove("hm01");
        submitInvoice(a);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        awaitAlert("Session expired");
        // The no button of the expired-session alert starts the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("N", cpm().get("Submit_Flag").getAsString());
    }

    /** Opens the tile's screen from the dashboard, waits for the alert and gives the screen its button leads to. */
    private static String answer(Activity dash, int tile, String text) {
        // Opens the tile's screen and gives the class of the activity the alert's no button
        // starts.
        dash.findViewById(tile).performClick();
        Activity a = TestApp.open(dash);
        // Typing a valid IFSC makes the SMC screen send a request, giving it a backend answer to
        // show.
        if (tile == R.id.SMCAccount) type(a, R.id.userIfscTextInputEditText, "SBIN0001234");
        awaitAlert(text);
        // The alert is dismissed with its no button, which decides where the screen goes next.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void registerScreensAnswer201WithTheDashboardAnd205WithLogin() {
        // Removing these registers and emptying the invoices makes the three screens receive a "No
        // " answer, which must lead back to the dashboard.
        server.data().getAsJsonObject("registers").getAsJsonObject("36010100101").remove("Cement");
        server.data().getAsJsonObject("registers").getAsJsonObject("36010100101").remove("SanctionedWorks");
        server.data().getAsJsonObject("cpm").getAsJsonObject("36010100101").add("Invoices", new JsonArray());
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.momb_ll).performClick();
        Activity dash = TestApp.open(main);
        for (int tile : new int[]{R.id.cementReceived, R.id.worksCompletionStatusLL, R.id.cpm_invoice_conf_ll})
            assertEquals(DashboardActivity.class.getName(), answer(dash, tile, "No "));
        // With the session gone, all six screens must answer with the expired alert and lead to
        // login.
        server.data().getAsJsonObject("sessions").remove("hm01");
        for (int tile : new int[]{R.id.SMCAccount, R.id.cementReceived, R.id.dualDesk_ll, R.id.worksCompletionStatusLL, R.id.watchmen_ll, R.id.cpm_invoice_conf_ll})
            assertEquals(LoginActivity.class.getName(), answer(dash, tile, "Session expired"));
    }

    @Test
    public void invoiceDocumentUploadOpensByIntent() {
        // The activity is built with an explicit intent and taken through its lifecycle by
        // setup(), so a shown decor view proves it opens without extras.
        Activity a = org.robolectric.Robolectric.buildActivity(InvoiceDocumentUpload.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), InvoiceDocumentUpload.class)).setup().get();
        assertTrue(a.getWindow().getDecorView().isShown());
    }
}
