/*
 * Robolectric tests of the head master's photo flows: in-progress stage photos reached through
 * openStage, inProgressList and stagesOf, and Nadu work photos reached through openNaduWork.
 * fixThenChoose supplies a GPS fix, answers the photo chooser, writes a generated JPEG and returns
 * it to the screen as an activity result. Outcomes are checked in three places: the backend's
 * server.data() (its photos array and sessions), Room tables queried through count(), and the next
 * started activity. message and nextMessage read the app's alert dialog and are also used by
 * MBookTest. A session ends when hm01 is removed from sessions; the device goes offline when the
 * active network is set to null.
 */
package com.ts.mo.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.ts.mo.R;
import com.ts.mo.Room.DatabaseClient;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.BackendServer;

/** Works photos: Nadu works list and details, in-progress stage photos, camera and gallery, with a GPS fix the test gives. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    @Test
    public void stagePhotoFromGalleryIsSubmittedAndTheStagesRefreshed() throws IOException {
        BackendServer server = TestBackend.fresh();
        // Opens stage 0 of the first category on the in-progress tile.
        Activity capture = openStage(server, R.id.inProgress, 0);
        // false picks the gallery, so the image comes back as a file Uri.
        fixThenChoose(capture, false);
        ((TextView) capture.findViewById(R.id.remarks_txt)).setText("Basement done");
        capture.findViewById(R.id.YesRadio).performClick();
        capture.findViewById(R.id.captureDetSubmit).performClick();
        assertEquals("Do you want to submit?", nextMessage());
        // Pressing yes on the confirmation sends the photo, which ends in the success message
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Photo details submitted successfully", nextMessage());
        // The first entry of the backend's photos array carries the remarks typed above.
        assertEquals("Basement done", server.data().getAsJsonArray("photos").get(0).getAsJsonObject().get("Remarks").getAsString());
        // Dismissing the success dialog starts the stage refresh that the Room wait below
        // observes.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The refresh runs asynchronously, so the test polls until sub-category 1 is marked Photo
        // Captured.
        TestBackend.idleUntil(() -> count("select count(*) from InProgress_Details where SUB_CATEGORY_ID='1' and CAPTURED_STATUS='Photo Captured'") == 1);
        // The next started activity is the stage list, NeduListActivity.
        assertEquals(NeduListActivity.class.getName(), shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void naduWorkPhotoFromCameraIsSubmitted() throws IOException {
        BackendServer server = TestBackend.fresh();
        Activity details = openNaduWork(server);
        // true picks the camera, whose file path comes from the started intent.
        fixThenChoose(details, true);
        RecyclerView photos = details.findViewById(R.id.capturedImagesRV);
        // The captured image row appears asynchronously in capturedImagesRV.
        TestBackend.idleUntil(() -> photos.getChildCount() > 0);
        details.findViewById(R.id.submitWorkPhotos).performClick();
        // The message counts the images still lacking a description, here 1.
        assertEquals("Please enter description for 1 image", nextMessage());
        // The no button closes the prompt without starting anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        ((TextView) photos.getChildAt(0).findViewById(R.id.description)).setText("Toilet block front");
        details.findViewById(R.id.submitWorkPhotos).performClick();
        assertEquals("Do you want to submit?", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Photos submitted successfully", nextMessage());
        assertEquals("Toilet block front", server.data().getAsJsonArray("photos").get(0).getAsJsonObject().get("Description").getAsString());
    }

    @Test
    public void naduWorkNeedsAPhotoAnEndedSessionGoesToLoginAndOfflineItIsSaved() throws IOException {
        BackendServer server = TestBackend.fresh();
        Activity details = openNaduWork(server);
        details.findViewById(R.id.submitWorkPhotos).performClick();
        assertEquals("Please capture photo", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        fixThenChoose(details, false);
        RecyclerView photos = details.findViewById(R.id.capturedImagesRV);
        TestBackend.idleUntil(() -> photos.getChildCount() > 0);
        ((TextView) photos.getChildAt(0).findViewById(R.id.description)).setText("Toilet block rear");
        // Removing hm01's session makes the backend refuse the next submission.
        server.data().getAsJsonObject("sessions").remove("hm01");
        details.findViewById(R.id.submitWorkPhotos).performClick();
        assertEquals("Do you want to submit?", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Session expired. Please login again", nextMessage());
        // Pressing no on the session-expired dialog starts LoginActivity, which the next assert
        // checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        ConnectivityManager cm = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Setting the active network to null makes the next submission offer to save locally.
        shadowOf(cm).setActiveNetworkInfo(null);
        details.findViewById(R.id.submitWorkPhotos).performClick();
        assertEquals("No Internet connection. Do you want to save the data?", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Data saved successfully", nextMessage());
        // The original NetworkInfo is restored so later steps run online.
        shadowOf(cm).setActiveNetworkInfo(online);
        // Kept for MyWorker (flag N); the row is written on a background thread.
        TestBackend.idleUntil(() -> count("select count(*) from WorkSubmission where Flag='N' and Description='Toilet block rear'") == 1);
    }

    @Test
    public void stagePhotoWithoutNetworkIsSavedAndHoldsBackTheNextStage() throws IOException {
        BackendServer server = TestBackend.fresh();
        Activity capture = openStage(server, R.id.inProgress, 0);
        ConnectivityManager cm = (ConnectivityManager) capture.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The device is offline before capture, so this stage photo can only be saved locally.
        shadowOf(cm).setActiveNetworkInfo(null);
        fixThenChoose(capture, true);
        // NoRadio shows up as CURRENT_STAGE='No' in the saved Photo_Details row.
        capture.findViewById(R.id.NoRadio).performClick();
        capture.findViewById(R.id.captureDetSubmit).performClick();
        assertEquals("No Internet connection. Do you want to save the data?", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Data Saved Successfully", nextMessage());
        // The row is written on a background thread.
        TestBackend.idleUntil(() -> count("select count(*) from Photo_Details where SUB_CATEGORY_ID='1' and CURRENT_STAGE='No'") == 1);
        // While that photo waits on the device, the next stage (no photo needed) is not sent.
        shadowOf(cm).setActiveNetworkInfo(online);
        // Pressing yes on the "Data Saved Successfully" dialog leads back to the stage list opened
        // next.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Activity list = TestApp.open(capture);
        // Position 1 is the next stage, which needs no photo.
        stagesOf(list, 0).performItemClick(null, 1, 1);
        TestBackend.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Activity next = TestApp.open(list);
        next.findViewById(R.id.YesRadio).performClick();
        next.findViewById(R.id.captureDetSubmit).performClick();
        assertEquals("Previous stage photos are pending", nextMessage());
        // The backend has no photos key at all, so neither the pending photo nor this stage
        // reached it.
        assertFalse(server.data().has("photos"));
    }

    @Test
    public void rejectedStageAsksFirstThenItsCameraPhotoIsSubmitted() throws IOException {
        BackendServer server = TestBackend.fresh();
        Activity list = inProgressList(server, R.id.inProgress);
        // Category 1 holds the stage whose photo was rejected.
        ListView stages = stagesOf(list, 1);
        stages.performItemClick(null, 1, 1);
        assertEquals("Photo Rejected: image not clear. Do you want to capture again?", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        // After no, getNextStartedActivity returns null, so no capture screen was started.
        assertNull(shadowOf(list).getNextStartedActivity());
        stages.performItemClick(null, 1, 1);
        // The prompt's text was checked above, so here it is only waited for and its value
        // ignored.
        nextMessage();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Activity capture = TestApp.open(list);
        // The capture screen is labelled with the rejected stage's name.
        assertEquals("Platform Level", ((TextView) capture.findViewById(R.id.cdStage)).getText().toString());
        // Online, the camera photo is stamped with the Geocoder's address; Robolectric's finds none.
        fixThenChoose(capture, true);
        capture.findViewById(R.id.YesRadio).performClick();
        capture.findViewById(R.id.captureDetSubmit).performClick();
        assertEquals("Do you want to submit?", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Photo details submitted successfully", nextMessage());
        JsonObject photo = server.data().getAsJsonArray("photos").get(0).getAsJsonObject();
        // Sub is 5 for this stage, and IsGalleryImage is N because the camera was used.
        assertEquals("5 N", photo.get("Sub").getAsString() + " " + photo.get("IsGalleryImage").getAsString());
        // The 800×600 JPEG written by fixThenChoose is well over 1000 bytes.
        assertTrue(photo.get("ImageBytes").getAsInt() > 1000);
    }

    @Test
    public void stageNeedsAPhotoAndAnEndedSessionGoesToLogin() throws IOException {
        BackendServer server = TestBackend.fresh();
        Activity capture = openStage(server, R.id.inProgress, 0);
        // Submitting before any photo exists must give the "Please capture photo" message.
        capture.findViewById(R.id.captureDetSubmit).performClick();
        assertEquals("Please capture photo", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        fixThenChoose(capture, false);
        capture.findViewById(R.id.YesRadio).performClick();
        server.data().getAsJsonObject("sessions").remove("hm01");
        capture.findViewById(R.id.captureDetSubmit).performClick();
        assertEquals("Do you want to submit?", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Session expired. Please login again", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** Logs in as the head master, opens MOMB, waits for the in-progress stages, opens the tile and taps the first category and the stage. */
    static Activity openStage(BackendServer server, int tile, int stage) {
        Activity list = inProgressList(server, tile);
        // The list's item position and id are both given the stage index.
        stagesOf(list, 0).performItemClick(null, stage, stage);
        TestBackend.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        return TestApp.open(list);
    }

    static Activity inProgressList(BackendServer server, int tile) {
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.momb_ll).performClick();
        Activity dash = TestApp.open(main);
        // The MOMB dashboard fills InProgress_Details in the background. The tile is tapped only
        // once those rows exist, so the list has data.
        TestBackend.idleUntil(() -> count("select count(*) from InProgress_Details where ModuleName='MGNREGS InProgress'") > 0);
        dash.findViewById(tile).performClick();
        return TestApp.open(dash);
    }

    /** Taps the category (and New, when the bottom sheet offers New and Repairs) and waits for its stages. */
    static ListView stagesOf(Activity list, int category) {
        ListView lv = list.findViewById(R.id.listView);
        // The category list must have an adapter with items before a row can be tapped.
        TestBackend.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        lv.performItemClick(null, category, category);
        TextView header = list.findViewById(R.id.header);
        // The activity's behavior field is read directly to see whether the New and Repairs sheet
        // opened.
        BottomSheetBehavior<?> sheet = ((NeduListActivity) list).behavior;
        // Either the sheet expands, or the header switches to the stages straight away.
        TestBackend.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED || "List of Stages".contentEquals(header.getText()));
        // When the sheet expanded, groundedCv is tapped to choose New, as the helper's comment
        // says.
        if (sheet.getState() == BottomSheetBehavior.STATE_EXPANDED) list.findViewById(R.id.groundedCv).performClick();
        // Both paths end here with the ListView showing the stages, and the same ListView is
        // returned.
        TestBackend.idleUntil(() -> "List of Stages".contentEquals(header.getText()));
        return lv;
    }

    /** Logs in as the head master, opens MOMB, the works tile and the first work. */
    static Activity openNaduWork(BackendServer server) {
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.momb_ll).performClick();
        Activity dash = TestApp.open(main);
        dash.findViewById(R.id.capturing).performClick();
        Activity list = TestApp.open(dash);
        RecyclerView works = list.findViewById(R.id.works_recyclerview);
        // The works list loads asynchronously, so the first row exists only after this wait.
        TestBackend.idleUntil(() -> works.getChildCount() > 0);
        works.getChildAt(0).findViewById(R.id.workItem).performClick();
        return TestApp.open(list);
    }

    /** Presses the capture button (the camera icon unless given), gives the GPS fix, then takes the camera (true) or the gallery (false) with an image the test makes. */
    public static void fixThenChoose(Activity a, boolean camera) throws IOException {
        // CaptureDetailsScreen uses cameraIcon, and every other screen uses addCaptureIv.
        fixThenChoose(a, a instanceof CaptureDetailsScreen ? R.id.cameraIcon : R.id.addCaptureIv, camera);
    }

    public static void fixThenChoose(Activity a, int button, boolean camera) throws IOException {
        fixThenChoose(a, a.findViewById(button), camera);
    }

    /** The same, pressing the given photo view of the screen (or of a sheet it shows). */
    public static void fixThenChoose(Activity a, android.view.View photo, boolean camera) throws IOException {
        // External storage is reported as mounted and given block counts, so storage queries made
        // under Robolectric return values.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // Draining the started-activity queue makes the next non-null start belong to this photo
        // press.
        while (shadowOf(a).getNextStartedActivity() != null) { } // earlier starts (e.g. a file picker) are not the camera
        // The current alert is remembered, so the wait below accepts only a chooser that is newer.
        android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        photo.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(17.4622);
        fix.setLongitude(78.3568);
        fix.setAccuracy(8f);
        // The fix carries the current time, so it is as fresh as the moment the test runs.
        fix.setTime(System.currentTimeMillis());
        // The fix is given until the screen has asked for updates and shows the photo chooser (or, having none, opens the camera).
        TestBackend.idleUntil(() -> {
            // The fix is simulated on every poll, because the screen may register for updates only
            // after some idling.
            shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return shadowOf(a).peekNextStartedActivity() != null
                    || d != before && "Select an action".equals(String.valueOf(shadowOf(d).getTitle()));
        });
        // If nothing was started, the chooser is showing. Positive means camera and negative means
        // gallery.
        if (shadowOf(a).peekNextStartedActivity() == null) {
            android.app.AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
            chooser.getButton(camera ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
            // The wait for the chooser to close lets the button's action start the camera or
            // gallery intent.
            TestBackend.idleUntil(() -> !chooser.isShowing());
        }
        // This consumes the camera or gallery intent, which is used below both for the file and
        // for the result.
        Intent started = shadowOf(a).getNextStartedActivity();
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        // The camera writes to the File the app put in the intent's "file" extra. The gallery
        // image is a file in the cache directory.
        File file = camera ? (File) started.getSerializableExtra("file") : new File(a.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The solid-colour 800×600 bitmap is written as a JPEG at quality 90, which gives a
            // real image file to read back.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries an empty intent, because the app reads its own file. The
        // gallery result carries the file's Uri as data.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, camera ? new Intent() : new Intent().setData(Uri.fromFile(file)));
        // Idling the main looper lets the screen handle the result before the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(R.id.alert_message);
        // The result is "" when there is no dialog, no alert_message view, or the dialog is no
        // longer showing.
        return t == null || !d.isShowing() ? "" : t.getText().toString();
    }

    /** Waits for the next message dialog (the last one is dismissed by its button) and gives its text. */
    public static String nextMessage() {
        // This depends on the previous dialog having been dismissed; if it were still showing, its
        // old text would be returned at once.
        TestBackend.idleUntil(() -> !message().isEmpty());
        return message();
    }

    static int count(String sql) {
        // The SQL runs directly on Room's readable database, bypassing the DAOs. The cursor is
        // closed by try-with-resources.
        try (Cursor c = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().getOpenHelper()
                .getReadableDatabase().query(sql)) {
            // A query that returns no row counts as 0.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
