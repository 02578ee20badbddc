package com.ts.mo.View.damages_in_school_due_to_heavy_rainfall;

import static com.ts.mo.View.PhotosTest.fixThenChoose;
import static com.ts.mo.View.PhotosTest.nextMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;
import com.ts.mo.View.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.BackendServer;

/** Head master of a school outside the phases: damages tile, the damaged items, an item's questions and its two photos. */
@RunWith(RobolectricTestRunner.class)
public class DamagesTest {

    @Test
    public void anItemsTwoPhotosAreTakenAndUploaded() throws IOException {
        BackendServer server = TestBackend.fresh();
        DamagesInSchoolDueToHeavyRainfallInSeptemberActivity damages = openItem(server);
        assertEquals("Classroom roof", ((TextView) damages.findViewById(R.id.itemNameTV)).getText().toString());
        fixThenChoose(damages, R.id.captureImageIv, false);
        fixThenChoose(damages, R.id.nextBtn, false);
        damages.findViewById(R.id.submitBtn).performClick();
        assertEquals("Submit Damage School Image Due To Heavy Rain Image Uploaded Successful", nextMessage());
        JsonObject image = server.data().getAsJsonArray("damagesImages").get(0).getAsJsonObject();
        assertEquals("36010100101 1", image.get("SchoolId").getAsString() + " " + image.get("ItemId").getAsString());
        assertTrue(image.get("Size").getAsInt() > 1000);
    }

    @Test
    public void bothPhotosAreRequired() throws IOException {
        BackendServer server = TestBackend.fresh();
        DamagesInSchoolDueToHeavyRainfallInSeptemberActivity damages = openItem(server);
        for (int button : new int[]{R.id.submitBtn, R.id.nextBtn}) {
            damages.findViewById(button).performClick();
            assertEquals("Please capture Photo 1", nextMessage());
            ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        }
        fixThenChoose(damages, R.id.captureImageIv, false);
        damages.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please capture Photo 2", nextMessage());
        assertFalse(server.data().has("damagesImages"));
    }

    @Test
    public void noItemsGoesBackAndAnEndedSessionGoesToLogin() {
        BackendServer server = TestBackend.fresh();
        Activity main = TestApp.loginAs(server, "hm03", "Hm@12345");
        server.data().getAsJsonObject("damages").add("Items", new JsonArray());
        main.findViewById(R.id.damages_in_school_due_to_heavy_rain).performClick();
        Activity list = TestApp.open(main);
        assertEquals("No damaged items listed for this school", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(list.isFinishing());

        server.data().getAsJsonObject("sessions").remove("hm03");
        main.findViewById(R.id.damages_in_school_due_to_heavy_rain).performClick();
        Activity again = TestApp.open(main);
        assertEquals("205", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logs in, opens the damages tile, taps the first item and waits for its questions. */
    private static DamagesInSchoolDueToHeavyRainfallInSeptemberActivity openItem(BackendServer server) {
        Activity main = TestApp.loginAs(server, "hm03", "Hm@12345");
        main.findViewById(R.id.damages_in_school_due_to_heavy_rain).performClick();
        Activity list = TestApp.open(main);
        RecyclerView items = list.findViewById(R.id.itemListRV);
        TestBackend.idleUntil(() -> items.getChildCount() == 2);
        items.getChildAt(0).performClick();
        DamagesInSchoolDueToHeavyRainfallInSeptemberActivity damages = (DamagesInSchoolDueToHeavyRainfallInSeptemberActivity) TestApp.open(list);
        TestBackend.idleUntil(() -> damages.dynamicQuestionResponse.getQuestionsList().size() == 3);
        return damages;
    }
}
