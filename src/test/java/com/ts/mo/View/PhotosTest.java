package com.ts.mo.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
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
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
        Activity capture = openStage(server, R.id.inProgress, 0);
        fixThenChoose(capture, false);
        ((TextView) capture.findViewById(R.id.remarks_txt)).setText("Basement done");
        capture.findViewById(R.id.YesRadio).performClick();
        capture.findViewById(R.id.captureDetSubmit).performClick();
        assertEquals("Do you want to submit?", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Photo details submitted successfully", nextMessage());
        assertEquals("Basement done", server.data().getAsJsonArray("photos").get(0).getAsJsonObject().get("Remarks").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestBackend.idleUntil(() -> count("select count(*) from InProgress_Details where SUB_CATEGORY_ID='1' and CAPTURED_STATUS='Photo Captured'") == 1);
        assertEquals(NeduListActivity.class.getName(), shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void naduWorkPhotoFromCameraIsSubmitted() throws IOException {
        BackendServer server = TestBackend.fresh();
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.momb_ll).performClick();
        Activity dash = TestApp.open(main);
        dash.findViewById(R.id.capturing).performClick();
        Activity list = TestApp.open(dash);
        RecyclerView works = list.findViewById(R.id.works_recyclerview);
        TestBackend.idleUntil(() -> works.getChildCount() > 0);
        works.getChildAt(0).findViewById(R.id.workItem).performClick();
        Activity details = TestApp.open(list);
        fixThenChoose(details, true);
        RecyclerView photos = details.findViewById(R.id.capturedImagesRV);
        TestBackend.idleUntil(() -> photos.getChildCount() > 0);
        details.findViewById(R.id.submitWorkPhotos).performClick();
        assertEquals("Please enter description for 1 image", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        ((TextView) photos.getChildAt(0).findViewById(R.id.description)).setText("Toilet block front");
        details.findViewById(R.id.submitWorkPhotos).performClick();
        assertEquals("Do you want to submit?", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Photos submitted successfully", nextMessage());
        assertEquals("Toilet block front", server.data().getAsJsonArray("photos").get(0).getAsJsonObject().get("Description").getAsString());
    }

    @Test
    public void stagePhotoWithoutNetworkIsSavedOnTheDevice() throws IOException {
        BackendServer server = TestBackend.fresh();
        Activity capture = openStage(server, R.id.inProgress, 0);
        shadowOf((ConnectivityManager) capture.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fixThenChoose(capture, true);
        capture.findViewById(R.id.NoRadio).performClick();
        capture.findViewById(R.id.captureDetSubmit).performClick();
        assertEquals("No Internet connection. Do you want to save the data?", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Data Saved Successfully", nextMessage());
        // The row is written on a background thread.
        TestBackend.idleUntil(() -> count("select count(*) from Photo_Details where SUB_CATEGORY_ID='1' and CURRENT_STAGE='No'") == 1);
    }

    @Test
    public void stageNeedsAPhotoAndAnEndedSessionGoesToLogin() throws IOException {
        BackendServer server = TestBackend.fresh();
        Activity capture = openStage(server, R.id.inProgress, 0);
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

    /** Logs in as the head master, opens MOMB, waits for the in-progress stages, opens the tile and taps the category and stage. */
    static Activity openStage(BackendServer server, int tile, int stage) {
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.momb_ll).performClick();
        Activity dash = TestApp.open(main);
        TestBackend.idleUntil(() -> count("select count(*) from InProgress_Details where ModuleName='MGNREGS InProgress'") > 0);
        dash.findViewById(tile).performClick();
        Activity list = TestApp.open(dash);
        ListView lv = list.findViewById(R.id.listView);
        TestBackend.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        lv.performItemClick(null, 0, 0);
        TextView header = list.findViewById(R.id.header);
        BottomSheetBehavior<?> sheet = ((NeduListActivity) list).behavior;
        TestBackend.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED || "List of Stages".contentEquals(header.getText()));
        if (sheet.getState() == BottomSheetBehavior.STATE_EXPANDED) list.findViewById(R.id.groundedCv).performClick();
        TestBackend.idleUntil(() -> "List of Stages".contentEquals(header.getText()));
        lv.performItemClick(null, stage, stage);
        TestBackend.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        return TestApp.open(list);
    }

    /** Presses the camera icon, gives the GPS fix, then takes the camera (true) or the gallery (false) with an image the test makes. */
    static void fixThenChoose(Activity a, boolean camera) throws IOException {
        fixThenChoose(a, a.findViewById(a instanceof CaptureDetailsScreen ? R.id.cameraIcon : R.id.addCaptureIv), camera);
    }

    /** The same, pressing the given photo view of the screen (or of a sheet it shows). */
    static void fixThenChoose(Activity a, android.view.View photo, boolean camera) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        photo.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(17.4622);
        fix.setLongitude(78.3568);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        // The fix is given until the screen has asked for updates and shows the photo chooser.
        TestBackend.idleUntil(() -> {
            shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            return "Select an action".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        });
        android.app.AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        chooser.getButton(camera ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
        TestBackend.idleUntil(() -> !chooser.isShowing());
        Intent started = shadowOf(a).getNextStartedActivity();
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        File file = camera ? (File) started.getSerializableExtra("file") : new File(a.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, camera ? new Intent() : new Intent().setData(Uri.fromFile(file)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(R.id.alert_message);
        return t == null || !d.isShowing() ? "" : t.getText().toString();
    }

    /** Waits for the next message dialog (the last one is dismissed by its button) and gives its text. */
    static String nextMessage() {
        TestBackend.idleUntil(() -> !message().isEmpty());
        return message();
    }

    static int count(String sql) {
        try (Cursor c = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().getOpenHelper()
                .getReadableDatabase().query(sql)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
