/*
 * Checks that photos and submissions saved offline are uploaded by the background workers once a
 * network is reported. Each test writes rows straight into local storage through a shared
 * RemoteDataRepository, in the form the app's screens save them. upload() then waits until those
 * rows exist, opens a module dashboard so the workers are enqueued, and keeps feeding network
 * callbacks until a condition holds. The assertions then read the backend's stored photos, the
 * local tables and the posted notifications.
 */
package com.ts.mo.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.gson.JsonObject;
import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.api.RemoteDataRepository;
import stubs.BackendServer;

/** The upload workers DashboardActivity enqueues: what was saved offline goes up once WorkManager sees a network. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

    /**
     * UDISE is the school id of the hm01 login and is written into every saved row. IMG is the
     * image string sent as the photo data.
     */
    static final String UDISE = "36010100101", IMG = "/9j/4AAQSkZJRgABAQ";
    /**
     * A single repository instance shared by all the static helpers.
     */
    static final RemoteDataRepository REPO = new RemoteDataRepository();

    /**
     * Wraps the values as a one-row table. For example, rows("a", "b") gives [[a, b]], built from
     * mutable ArrayLists.
     */
    static ArrayList<ArrayList<String>> rows(String... v) {
        return new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(v))));
    }

    /** A stage photo as CaptureDetailsScreen saves it offline. */
    static void saveStage(Activity a, String module, String stage, String cat, String catName, String sub, String done, String remarks) {
        // Only the single inner row is passed, together with the school, category, sub category,
        // "New" and module that the stage row is keyed by.
        REPO.insertSavedPhotoDetails(a, rows(UDISE, "ZPHS", "Hyd", stage, IMG, "17.46", "78.35", "8", cat, catName, sub, catName,
                "New", done, remarks, "Y", "N").get(0), UDISE, cat, sub, "New", module);
    }

    /** Presses a module tile, so DashboardActivity opens and enqueues the workers, then reports a usable network until done. */
    static Activity upload(Activity main, int tile, int saved, BooleanSupplier done) {
        // The three offline tables together must hold exactly `saved` rows before the dashboard
        // enqueues the workers. Otherwise a save still being written could be missed. In the first
        // test that is 3: one work submission and two stage photos.
        TestBackend.idleUntil(() -> PhotosTest.count("select (select count(*) from WorkSubmission) + (select count(*) from Photo_Details)"
                + " + (select count(*) from AAPCWorksSavedData)") == saved);
        main.findViewById(tile).performClick();
        Activity dash = TestApp.open(main);
        ConnectivityManager cm = (ConnectivityManager) dash.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network net = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // The capabilities are built by hand with internet, validated and not-VCN-managed, which
        // together make the network usable.
        for (int c : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED}) shadowOf(caps).addCapability(c);
        // WorkManager (API 30+) listens with one default-network callback and decides once it has both capabilities and blocked status.
        TestBackend.idleUntil(() -> {
            // Every poll sends to every registered callback, so callbacks registered after polling
            // began also see the network.
            for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
                cb.onCapabilitiesChanged(net, caps);
                cb.onBlockedStatusChanged(net, false);
            }
            return done.getAsBoolean();
        });
        return dash;
    }

    /** The stand-in's stored photo of that kind. */
    static JsonObject photo(BackendServer server, String kind) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("photos"))
            if (kind.equals(e.getAsJsonObject().get("Kind").getAsString())) return e.getAsJsonObject();
        // Fails when no stored photo has that Kind. Otherwise the first match is returned.
        throw new AssertionError("no " + kind + " photo");
    }

    static int photos(BackendServer server) {
        // No "photos" key means nothing was uploaded yet, so it counts as 0.
        return server.data().has("photos") ? server.data().getAsJsonArray("photos").size() : 0;
    }

    static boolean notified(Context c, String text) {
        for (Notification n : shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if (text.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT))) return true;
        return false;
    }

    @Test
    public void savedWorkPhotosAndStagePhotosOfBothModulesAreUploaded() {
        BackendServer server = TestBackend.fresh();
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        // As WorkWiseDetailsActivity saves a work's photos offline.
        REPO.saveWorkListSubmissionRemote(main, "hm01", UDISE, "1", rows("1", "1", "1", IMG, "17.46", "78.35", "8", "Toilet block front", "N"), "S");
        saveStage(main, "Schools InProgress", "Basement Level", "1", "Toilets", "1", "Yes", "Basement done");
        saveStage(main, "MGNREGS InProgress", "Foundation", "21", "Compound Wall", "1", "No", "Pit dug");
        String captured = "select count(*) from InProgress_Details where CAPTURED_STATUS='Photo Captured' and ";
        // Three photos are expected: the work photo and the two stage photos. Both stage rows must
        // also be marked as captured under their own module and category.
        Activity dash = upload(main, R.id.momb_ll, 3, () -> photos(server) == 3
                && PhotosTest.count(captured + "ModuleName='Schools InProgress' and CATEGORY_ID='1' and SUB_CATEGORY_ID='1'") == 1
                && PhotosTest.count(captured + "ModuleName='MGNREGS InProgress' and CATEGORY_ID='21'") == 1);
        assertEquals("Toilet block front", photo(server, "Nadu").get("Description").getAsString());
        assertTrue(photo(server, "InProgress_Works").get("ImageBytes").getAsInt() > 0);
        // Category 1 was saved only under the schools module, so no row of the other module may
        // carry it after the upload.
        assertEquals(0, PhotosTest.count("select count(*) from InProgress_Details where ModuleName='MGNREGS InProgress' and CATEGORY_ID='1'"));
        // The notification follows the work's Room updates.
        TestBackend.idleUntil(() -> notified(dash, "Saved data submitted successfully for Toilets"));
        assertEquals(1, PhotosTest.count("select count(*) from WorkSubmission where Flag='Y'"));
        assertEquals(1, PhotosTest.count("select count(*) from Works_List_Master where Work_Code='1' and Image_Status='Y'"));
        // Sent stage photos leave Photo_Details, while the work submission stays with Flag 'Y'.
        assertEquals(0, PhotosTest.count("select count(*) from Photo_Details"));
        // Later dashboard visits run the worker again in the same process: each run sends its saved stage photo once its
        // own work is answered, accepted (work 2) or refused as sent before (work 3, 201).
        for (String work : new String[]{"2", "3"}) {
            REPO.saveWorkListSubmissionRemote(main, "hm01", UDISE, work, rows("1", work, "1", IMG, "17.46", "78.35", "8", "Again", "N"), "S");
            // Work 2 uses sub category 3 and work 3 uses sub category 5, so each stage photo
            // updates its own row.
            saveStage(main, "Schools InProgress", "Stage", "2", "Drinking Water", work.equals("2") ? "3" : "5", "No", "Done");
            // Work 2 expects 2 more photos: its work photo plus the stage photo. Work 3 expects 1,
            // only the stage photo, since its work is refused.
            int sent = photos(server) + (work.equals("2") ? 2 : 1);
            // Work 1's submission is still stored, so the saved count is 1 + 1 + 1 = 3 for work 2
            // and 2 + 1 + 1 = 4 for work 3.
            upload(main, R.id.momb_ll, work.equals("2") ? 3 : 4, () -> photos(server) == sent);
        }
    }

    @Test
    public void rejectedWorkKeepsItsRowsAndStagePhotosStillGo() {
        BackendServer server = TestBackend.fresh();
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        // Work 3's photos are already on the server: it answers 201 and the saved rows stay to be sent.
        REPO.saveWorkListSubmissionRemote(main, "hm01", UDISE, "3", rows("1", "3", "1", IMG, "17.46", "78.35", "8", "Panel board", "N"), "S");
        saveStage(main, "Schools InProgress", "Basement Level", "1", "Toilets", "1", "Yes", "Basement done");
        // One photo is expected, the stage photo. The refused work adds none.
        upload(main, R.id.momb_ll, 2, () -> photos(server) == 1);
        assertTrue(photo(server, "InProgress_Works").get("ImageBytes").getAsInt() > 0);
        // The refused work's row keeps Flag 'N' so that it can be sent on a later run.
        assertEquals(1, PhotosTest.count("select count(*) from WorkSubmission where WorkId='3' and Flag='N'"));
    }

    @Test
    public void aapcSavedPhotosAreUploadedAndMarkedSent() {
        BackendServer server = TestBackend.fresh();
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        // As AAPCWorkWiseDetailsActivity saves them offline; work 12 is marked done on the server meanwhile (201).
        REPO.saveAAPCWorkListSubmission(main, "hm01", "11", rows("1", IMG, "17.46", "78.35", "8", "Roof patched", "1"), "S", "Minor Repairs", UDISE);
        REPO.saveAAPCWorkListSubmission(main, "hm01", "12", rows("1", IMG, "17.46", "78.35", "8", "Walls painted", "1"), "S", "Painting", UDISE);
        // Marking the second list entry as imaged on the server makes the upload of work 12 get
        // refused.
        server.data().getAsJsonObject("schools").getAsJsonObject(UDISE).getAsJsonArray("AAPC_Photos_Works_List").get(1).getAsJsonObject().addProperty("IMAGE_STATUS", "Y");
        // Waits until work 11 is flagged as sent.
        upload(main, R.id.aapc_ll, 2, () -> PhotosTest.count("select count(*) from AAPCWorksSavedData where WorkId='11' and Flag='Y'") == 1);
        assertEquals(1, photos(server));
        assertEquals("Roof patched", photo(server, "AAPC").get("Description").getAsString());
        assertEquals(1, PhotosTest.count("select count(*) from AAPC_Works_List where Work_Code='11' and Image_Status='Y'"));
        // Work 12 adds no photo and keeps Flag 'S'.
        assertEquals(1, PhotosTest.count("select count(*) from AAPCWorksSavedData where WorkId='12' and Flag='S'"));
    }
}
