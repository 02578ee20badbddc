/*
 * Robolectric tests that drive each AAPC screen the way a Head Master would and check the result
 * on both sides: the alert the app shows and the JSON the BackendServer stored. Every test starts
 * with start(), which resets the server and the app's singletons, then calls tile() to log in,
 * open the AAPC dashboard and open one tile's screen. From there the test fills fields, presses
 * buttons and waits with TestBackend.idleUntil for answers that arrive on network threads. The
 * asserts read the shared school record, which the app's requests write into and which a test may
 * edit before opening a screen.
 */
package com.ts.mo.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.ts.mo.View.LoginTest.alertText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubs.BackendServer;

/** AAPC jobs from the start: Head Master -> AAPC tile -> the dashboard's AAPC tiles. */
@RunWith(RobolectricTestRunner.class)
public class AapcTest {

    /**
     * Created or reset once per test in start(). Its data() JSON is both the seed the app reads
     * and the record the asserts inspect.
     */
    private BackendServer server;
    /**
     * The AAPC record for school 36010100101, taken as a live object from server.data(). Requests
     * the app sends change it, and edits made here change what a screen opened later will load.
     */
    private JsonObject school;

    /**
     * fresh() must run before the school lookup. It puts the seed back, so reading school
     * afterwards gets this test's data and not a record an earlier test changed.
     */
    @Before
    public void start() {
        server = TestBackend.fresh();
        school = server.data().getAsJsonObject("aapc").getAsJsonObject("schools").getAsJsonObject("36010100101");
    }

    /** Logs in as the Head Master, opens AAPC, presses the tile and waits for the screen's fetch. */
    private Activity tile(int id) {
        // Each call does a full login. A second tile() call in the same test therefore starts a
        // new session, and its screen loads whatever the server holds at that moment.
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.aapc_ll).performClick();
        Activity dash = TestApp.open(main);
        dash.findViewById(id).performClick();
        Activity screen = TestApp.open(dash);
        // The wait ends once the latest dialog is not a ProgressDialog or is no longer showing. If
        // no dialog was ever shown, getLatestDialog() is null, instanceof is false, and the wait
        // ends at once.
        TestBackend.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /** Picks a stage and waits until the screen's answer to the stage's photos request has come. */
    private static void chooseStage(Activity screen, int position) {
        // pick() makes the spinner's listener fire once, so the screen sends its photos request
        // only one time.
        TestApp.pick(screen.findViewById(R.id.stageSpinner), position);
        TestBackend.idleUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // The wait requires a ProgressDialog that is hidden and whose base context is this
            // screen. A dialog left over from tile() or another activity therefore can't end the
            // wait before this stage's answer arrives.
            return shown instanceof ProgressDialog && !shown.isShowing() && ((android.content.ContextWrapper) shown.getContext()).getBaseContext() == screen;
        });
    }

    /**
     * Gives the main looper 200 ms of clock time so that click handlers can show their dialogs. It
     * does not wait for network answers, which is why callers that expect a server reply follow it
     * with idleUntil.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Opens the member sheet with memberAddTv, fills it in and presses save. The caste row is
     * always 2, and only the class row varies with classPos.
     */
    private static void addMember(Activity a, String name, String mobile, int classPos) {
        click(a.findViewById(R.id.memberAddTv));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.memberNameEt)).setText(name);
        ((EditText) sheet.findViewById(R.id.memberMobileNumEt)).setText(mobile);
        ((EditText) sheet.findViewById(R.id.childNameEt)).setText("Child of " + name);
        ((Spinner) sheet.findViewById(R.id.classSpinner)).setSelection(classPos);
        ((Spinner) sheet.findViewById(R.id.casteSpinner)).setSelection(2);
        // Lets the two spinners' selection listeners run before save reads the sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        click(sheet.findViewById(R.id.saveButton));
    }

    @Test
    public void committeeRegistration() {
        // The screen loads the committee record from the server, and the fields below are typed
        // over whatever it shows.
        Activity a = tile(R.id.aapcCommittee);
        ((EditText) a.findViewById(R.id.chairmanNameEt)).setText("Suresh");
        ((EditText) a.findViewById(R.id.chairmanMobileNumEt)).setText("9876500001");
        ((EditText) a.findViewById(R.id.memConvenorNameEt)).setText("Ramesh Kumar");
        ((EditText) a.findViewById(R.id.memConvenorMobileNumEt)).setText("9876500002");
        // The test expects class row 4 to be sent as ClassName "4", which is checked below.
        addMember(a, "Lakshmi", "9876500003", 4);
        click(a.findViewById(R.id.btn_submit));
        // Submitting first asks for confirmation, and nothing reaches the server until yes is
        // pressed.
        assertEquals("Do you want to submit?", alertText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // Waits for the success alert, because the submit answer arrives on another thread.
        TestBackend.idleUntil(() -> "AAPC committee registered successfully".equals(alertText()));
        JsonObject c = school.getAsJsonObject("Committee");
        assertEquals("Y", c.get("Is_Submitted").getAsString());
        assertEquals("4", c.getAsJsonArray("MembersData").get(0).getAsJsonObject().get("ClassName").getAsString());
        // Pressing yes on the success alert returns to the dashboard. getNextStartedActivity also
        // removes that intent from the queue.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void committeeHoldsThreeMembersPerClassAndThirtyInAll() {
        Activity a = tile(R.id.aapcCommittee);
        // Adds three members to class 5, with mobile numbers 9876500010 to 9876500012. This fills
        // the class to its limit of three.
        for (int i = 0; i < 3; i++) addMember(a, "Parent " + i, "987650001" + i, 5);
        // A fourth member for class 5 must be refused with the per-class message.
        addMember(a, "Parent 3", "9876500013", 5);
        assertEquals("Already 3 members are registered for class 5. Please select another class", alertText());
        // Opening a member and closing the sheet unsaved still counts every member of the class.
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(R.id.memberDataRv);
        // The member list fills after layout, so the test waits until row 0 has a view holder
        // before tapping it.
        TestBackend.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        ShadowDialog.getLatestDialog().cancel();
        addMember(a, "Parent 3", "9876500013", 5);
        assertEquals("Already 3 members are registered for class 5. Please select another class", alertText());

        // ClassName is i % 10 + 1: i=0 gives class 1, i=9 gives class 10 and i=10 gives class 1
        // again. Each class therefore holds exactly three of the 30, so only the total limit can
        // stop the next add.
        JsonArray thirty = new JsonArray();
        for (int i = 0; i < 30; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("MemberName", "Parent " + i);
            m.addProperty("ClassName", String.valueOf(i % 10 + 1));
            thirty.add(m);
        }
        // Written into the server record before tile() logs in again, so the new screen loads the
        // 30 members.
        school.getAsJsonObject("Committee").add("MembersData", thirty);
        school.getAsJsonObject("Committee").addProperty("Is_Submitted", "E");
        Activity full = tile(R.id.aapcCommittee);
        click(full.findViewById(R.id.memberAddTv));
        // With 30 members already present, the add button is refused before any sheet opens.
        assertEquals("Only 30 members should be registered", alertText());
    }

    @Test
    public void accountRegistration() {
        Activity a = tile(R.id.aapcCommitteeAccountRegistration);
        ((EditText) a.findViewById(R.id.userSMCTextInputEditText)).setText("AAPC ZPHS Kondapur");
        ((EditText) a.findViewById(R.id.userMobileTextInputEditText)).setText("9876500021");
        ((EditText) a.findViewById(R.id.userIfscTextInputEditText)).setText("SBIN0020001");
        // Typing the IFSC makes the screen look up the bank name. The account fields are filled
        // only after that name appears, because later the test checks it as shown on reopening.
        TestBackend.idleUntil(() -> ((TextView) a.findViewById(R.id.userBankTextInputEditText)).getText().length() > 0);
        ((EditText) a.findViewById(R.id.userAccountTextInputEditText)).setText("31234567890");
        ((EditText) a.findViewById(R.id.userConfirmTextInputEditText)).setText("31234567890");
        // An ended session's answer closes the wait, as every other answer does.
        com.google.gson.JsonElement session = server.data().getAsJsonObject("sessions").remove("hm01");
        // With the session removed from the server, this submit gets the session-expired answer.
        click(a.findViewById(R.id.smc_btn_submit));
        TestBackend.idleUntil(() -> alertText().startsWith("Session expired"));
        // The progress dialog must have closed even though the answer was an error.
        assertFalse(TestApp.waiting(a));
        // The same session element goes back into the server, so the retry below succeeds under
        // the existing login.
        server.data().getAsJsonObject("sessions").add("hm01", session);
        click(a.findViewById(R.id.smc_btn_submit));
        TestBackend.idleUntil(() -> "AAPC account registered successfully".equals(alertText()));
        // After a new login the account is shown as registered, masked and read-only.
        Activity again = tile(R.id.aapcCommitteeAccountRegistration);
        EditText account = again.findViewById(R.id.userAccountTextInputEditText);
        // The 11-digit account 31234567890 is shown as seven asterisks followed by its last four
        // digits, 7890. Joining the text with isEnabled() checks the masking and the read-only
        // state in a single assert.
        assertEquals("*******7890 false", account.getText() + " " + account.isEnabled());
        assertEquals("State Bank of India", ((TextView) again.findViewById(R.id.userBankTextInputEditText)).getText().toString());
    }

    @Test
    public void inProgressStagePhotoNeedsStageAndPhotoAndIsSubmitted() throws Exception {
        Activity a = tile(R.id.aapcInProgressWorks);
        androidx.recyclerview.widget.RecyclerView works = a.findViewById(R.id.worksRv);
        TestBackend.idleUntil(() -> works.findViewHolderForAdapterPosition(0) != null);
        works.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping row 0 must pass the work's id in the intent. peek leaves that intent queued so
        // that TestApp.open can start the activity next.
        assertEquals("11", shadowOf(a).peekNextStartedActivity().getStringExtra("WorkId"));
        Activity st = TestApp.open(a);
        click(st.findViewById(R.id.submitWorkPhotos));
        // Submitting checks the stage before the photo, so each missing input gets its own alert
        // in order.
        assertEquals("Please select Stage", alertText());
        chooseStage(st, 2);
        click(st.findViewById(R.id.submitWorkPhotos));
        assertEquals("Please capture Photo", alertText());
        PhotosTest.fixThenChoose(st, true);
        // Another stage drops that photo: nothing is sent for the new stage without one of its own.
        TestApp.pick(st.findViewById(R.id.stageSpinner), 1);
        TestBackend.idleUntil(() -> st.findViewById(R.id.capturedImagesLL).getVisibility() == View.GONE);
        click(st.findViewById(R.id.submitWorkPhotos));
        assertEquals("Please capture Photo", PhotosTest.nextMessage());
        // Stored photos are keyed as work id "/" stage position, as this line and the "11/2" check
        // below show. Nothing was stored for stage 1.
        assertFalse(school.getAsJsonObject("StagePhotos").has("11/1"));
        chooseStage(st, 2);
        PhotosTest.fixThenChoose(st, true);
        click(st.findViewById(R.id.submitWorkPhotos));
        TestBackend.idleUntil(() -> "Work photos submitted successfully".equals(alertText()));
        // The stage-2 submit stored exactly one photo under "11/2".
        assertEquals(1, school.getAsJsonObject("StagePhotos").getAsJsonArray("11/2").size());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // peek leaves the intent queued so the list can be opened from it on the next line.
        assertEquals(AAPCInProgressWorks.class.getName(), shadowOf(st).peekNextStartedActivity().getComponent().getClassName());
        // The submitted stage now shows its photo, loaded from the address the server keeps it at.
        Activity list = TestApp.open(st);
        androidx.recyclerview.widget.RecyclerView again = list.findViewById(R.id.worksRv);
        TestBackend.idleUntil(() -> again.findViewHolderForAdapterPosition(0) != null);
        again.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity done = TestApp.open(list);
        chooseStage(done, 2);
        androidx.recyclerview.widget.RecyclerView images = done.findViewById(R.id.inProgressImagesRv);
        // The submitted stage shows exactly one image row, and Picasso must then replace that
        // row's placeholder with the downloaded image.
        TestBackend.idleUntil(() -> images.getChildCount() == 1);
        TestBackend.awaitPicasso(images.getChildAt(0).findViewById(R.id.capturedImage));
    }

    @Test
    public void existingPhotosAreFiveSavedOfflineThenSubmitted() throws Exception {
        Activity a = tile(R.id.aapcExistingPhotos);
        androidx.recyclerview.widget.RecyclerView works = a.findViewById(R.id.works_recyclerview);
        TestBackend.idleUntil(() -> works.findViewHolderForAdapterPosition(0) != null);
        // The click goes to the workItem view inside the row, not to the row's itemView.
        works.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.workItem).performClick();
        Activity d = TestApp.open(a);
        assertEquals("11", d.getIntent().getStringExtra("WorkID"));
        click(d.findViewById(R.id.submitSC));
        // Submit is refused until five photos exist.
        assertEquals("Please capture 5 existing images before you submit", alertText());
        androidx.recyclerview.widget.RecyclerView photos = d.findViewById(R.id.aapcImageRV);
        for (int i = 1; i <= 5; i++) {
            if (i == 2) { // a row tapped for a new photo, its chooser cancelled: the add button still appends
                photos.getChildAt(0).findViewById(R.id.imageView1).performClick();
                // A GPS fix with 8 m accuracy and the current time. It is simulated again on every
                // pass of the wait until the chooser titled "Select an action" appears, so the
                // screen receives it whenever it starts listening.
                android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                fix.setAccuracy(8f);
                fix.setTime(System.currentTimeMillis());
                TestBackend.idleUntil(() -> {
                    shadowOf((android.location.LocationManager) d.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
                    return "Select an action".equals(String.valueOf(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
                });
                org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().cancel();
            }
            // Each pass adds one photo through the add button, and the wait checks that the list
            // grew to exactly i rows.
            PhotosTest.fixThenChoose(d, R.id.add_aapc_image, true);
            // A final copy of i, which the lambda needs in order to capture the value.
            int n = i;
            TestBackend.idleUntil(() -> photos.getChildCount() == n);
        }
        click(d.findViewById(R.id.add_aapc_image));
        // A sixth add is refused once five photos are listed.
        assertEquals("Maximum of 5 photos can be captured", alertText());
        click(d.findViewById(R.id.submitSC));
        assertEquals("Please enter description for 1 image", alertText());
        // Gives each of the five rows a description, so the last row's description is "Wall 4".
        for (int i = 0; i < 5; i++) ((EditText) photos.getChildAt(i).findViewById(R.id.description)).setText("Wall " + i);

        // The current network is saved here and restored after the offline save, because setting
        // it to null makes the app treat the device as offline.
        ConnectivityManager cm = (ConnectivityManager) d.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        click(d.findViewById(R.id.submitSC));
        assertEquals("No Internet connection. Do you want to save the data?", alertText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("Data saved successfully", alertText());
        // The save runs in the background, since Room refuses queries on the main thread. The test
        // therefore waits until the row with the last description is in the table.
        TestBackend.idleUntil(() -> PhotosTest.count("select count(*) from AAPCWorksSavedData where WorkId='11' and Flag='S' and Description='Wall 4'") == 1);

        // Back online, the work opens with its saved photos and is submitted.
        shadowOf(cm).setActiveNetworkInfo(net);
        // The original works list is still alive, so tapping its row again opens a new detail
        // screen that loads the five saved photos from the database.
        works.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.workItem).performClick();
        Activity again = TestApp.open(a);
        androidx.recyclerview.widget.RecyclerView saved = again.findViewById(R.id.aapcImageRV);
        TestBackend.idleUntil(() -> saved.getChildCount() == 5);
        click(again.findViewById(R.id.submitSC));
        assertEquals("Do you want to submit?", alertText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        TestBackend.idleUntil(() -> "Photos submitted successfully".equals(alertText()));
        JsonArray sent = server.data().getAsJsonArray("photos");
        // Checks in one assert that the server received five photos and that the fifth one's
        // description is "Wall 4".
        assertEquals("5 Wall 4", sent.size() + " " + sent.get(4).getAsJsonObject().get("Description").getAsString());
    }

    @Test
    public void workAllotmentResolutionAndCommitteePhotoAreSubmitted() throws Exception {
        Activity a = tile(R.id.aapcWorkAllotmentRegistration);
        click(a.findViewById(R.id.submitBtn));
        assertEquals("Please Upload Work Allotment Resolution Copy", alertText());
        // This PDF in the cache is given back to the screen as the result of its file picker.
        File pdf = new File(a.getCacheDir(), "resolution.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 resolution".getBytes());
        click(a.findViewById(R.id.upload_doc));
        // This must come after the click, because it answers the activity-for-result intent that
        // the click started.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        click(a.findViewById(R.id.dateSelectionIv));
        // The date picker is refused until both AUTO_TIME and AUTO_TIME_ZONE are set to 1 below.
        assertEquals("Please check and enable Auto Time and Date Settings!!", alertText());
        Settings.Global.putInt(a.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(a.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        click(a.findViewById(R.id.dateSelectionIv));
        // Accepts the picker's preselected date.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(a.findViewById(R.id.submitBtn));
        assertEquals("Please capture Committee Photo", alertText());
        ImageView photo = a.findViewById(R.id.captureCommitteeImage);
        // The drawable before capture. The wait below ends only when a different drawable replaces
        // it.
        Object blank = photo.getDrawable();
        PhotosTest.fixThenChoose(a, R.id.captureCommitteeImage, true);
        // The camera image is turned and scaled in the background.
        TestBackend.idleUntil(() -> photo.getDrawable() != blank);
        click(a.findViewById(R.id.submitBtn));
        TestBackend.idleUntil(() -> "Work allotment resolution submitted successfully".equals(alertText()));
        JsonObject al = school.getAsJsonObject("Allotment");
        assertEquals("Y", al.get("IsSubmitted").getAsString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Opened again, the submitted record is shown without the Submit button.
        Activity done = org.robolectric.Robolectric.buildActivity(AAPCWorkAllotmentRegistration.class).setup().get();
        TestBackend.idleUntil(() -> done.findViewById(R.id.submitBtn).getVisibility() == View.GONE);
        // The date shown must equal the ResolutionDate that the server stored from the submit.
        assertEquals(al.get("ResolutionDate").getAsString(), ((TextView) done.findViewById(R.id.allotmentResolutionDateTv)).getText().toString());
        // The committee photo is loaded from its address; Download asks for the resolution copy the server serves.
        TestBackend.awaitPicasso(done.findViewById(R.id.captureCommitteeImage));
        click(done.findViewById(R.id.downloadPdf));
        android.app.DownloadManager dm = (android.app.DownloadManager) done.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first download request's URI is fetched from the server directly. Its bytes must
        // equal the PDF written above, which shows the upload and the download round trip.
        assertEquals("%PDF-1.4 resolution", new String(TestBackend.download(shadowOf(shadowOf(dm).getRequest(0)).getUri().toString())));
    }

    @Test
    public void schoolReadiness() {
        // Three yes/no answers, which the server should store as Y, N and Y.
        Activity a = tile(R.id.aapcSchoolReadiness);
        click(a.findViewById(R.id.miveVexYes));
        click(a.findViewById(R.id.dualDeskNo));
        click(a.findViewById(R.id.greenChalkYes));
        click(a.findViewById(R.id.btn_submit));
        TestBackend.idleUntil(() -> "School readiness status submitted successfully".equals(alertText()));
        JsonObject r = school.getAsJsonObject("Readiness");
        assertEquals("Y N Y", r.get("MiveVexCompleted").getAsString() + " " + r.get("DualDeskSupply").getAsString()
                + " " + r.get("GreenChalkBoardSupply").getAsString());
    }

    @Test
    public void voucherBillsBalanceZeroHidesProceed() throws Exception {
        Activity a = tile(R.id.aapcCaptureVoucherBills);
        Spinner components = a.findViewById(R.id.componentsSpinner);
        // The test expects component row 2 to have a zero balance, so the proceed button is hidden
        // for it.
        components.setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, a.findViewById(R.id.proceedBtn).getVisibility());
        components.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        click(a.findViewById(R.id.proceedBtn));
        // Row 1's balance, as loaded from the server, is passed to the bill screen in the intent.
        assertEquals("50000", shadowOf(a).peekNextStartedActivity().getStringExtra("BalanceAmount"));

        Activity d = TestApp.open(a);
        ((Spinner) d.findViewById(R.id.billTypeSpinner)).setSelection(1);
        ((Spinner) d.findViewById(R.id.unitsSpinner)).setSelection(1);
        // Parallel arrays of equal length (seven each): the field at texts[i] gets values[i].
        int[] texts = {R.id.itemNameEt, R.id.quantityEt, R.id.vendorNameEt, R.id.vendorAddressEt, R.id.billVoucherNumEt, R.id.billVoucherAmountEt, R.id.paymentNumberEt};
        String[] values = {"Cement", "10", "Sri Traders", "Kondapur", "B-17", "1200", "V-9"};
        for (int i = 0; i < texts.length; i++) ((EditText) d.findViewById(texts[i])).setText(values[i]);
        // Both dates are set by accepting each picker's preselected date.
        for (int id : new int[]{R.id.billVoucherDateTv, R.id.paymentDateTv}) {
            click(d.findViewById(id));
            click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        click(d.findViewById(R.id.cashBtn));
        File pdf = new File(d.getCacheDir(), "bill.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 bill".getBytes());
        // Each of the three upload buttons is answered with the same PDF. The server is expected
        // to hold three files afterwards.
        for (int id : new int[]{R.id.uploadPaymentCopy, R.id.uploadPaymentResolutionCopy, R.id.uploadPaymentReceipt}) {
            click(d.findViewById(id));
            shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        }
        click(d.findViewById(R.id.submitBtn));
        TestBackend.idleUntil(() -> "Voucher bill details submitted successfully".equals(alertText()));
        // The new bill is expected as the second entry of Bills, with the amount typed in
        // billVoucherAmountEt.
        assertEquals("1200", school.getAsJsonArray("Bills").get(1).getAsJsonObject().get("BillAmount").getAsString());
        assertEquals(3, server.files().size());
    }
}
