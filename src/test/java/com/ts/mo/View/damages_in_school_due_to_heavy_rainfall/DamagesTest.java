/*
 * Robolectric tests drive the head master's damages flow against a fresh in-memory backend from
 * TestBackend. openItem logs in as hm03, taps the damages tile, opens the first of the two listed
 * items and idles until four questions have loaded. form then polls the activity's ViewModelStore
 * until the dynamic form's view model exists and returns it. Each test clicks buttons, reads the
 * next shown message with nextMessage, dismisses the latest dialog through its yes or no button,
 * and checks what the backend stored in server.data().
 */
package com.ts.mo.View.damages_in_school_due_to_heavy_rainfall;

import static com.ts.mo.View.PhotosTest.fixThenChoose;
import static com.ts.mo.View.PhotosTest.nextMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.QuestionValueinfra;
import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;
import com.ts.mo.View.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.BackendServer;

/** Head master of a school outside the phases: damages tile, the damaged items, an item's question form and its two photos. */
@RunWith(RobolectricTestRunner.class)
public class DamagesTest {

    /**
     * Takes one item through validation and two submissions, then rebuilds the screen from the
     * same intent to show that the backend returns what it stored.
     */
    @Test
    public void anItemsAnswersAndTwoPhotosAreSubmittedAndTheNextFetchShowsThem() throws IOException {
        BackendServer server = TestBackend.fresh();
        DamagesInSchoolDueToHeavyRainfallInSeptemberActivity damages = openItem(server);
        assertEquals("Classroom roof", ((TextView) damages.findViewById(R.id.itemNameTV)).getText().toString());
        DynamicFormViewModelInfra form = form(damages);
        // The survey line the server presets is shown although nothing is answered yet.
        assertEquals("Heavy rainfall, September", form.getFormValues().get("8").getValue());
        // These two calls must leave both photos in place, because the first submission below is
        // rejected for the unanswered question and not for a missing photo. bothPhotosAreRequired
        // shows that photos are checked before the form.
        fixThenChoose(damages, R.id.captureImageIv, false);
        fixThenChoose(damages, R.id.nextBtn, false);
        damages.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please fill Extent of damage", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        // The answer the form's dropdown gives when "Partly damaged" is picked.
        form.updateFormValue(new QuestionValueinfra("10", "Partly damaged", "1", "Dropdown", ""));
        damages.findViewById(R.id.submitBtn).performClick();
        assertEquals("Damages details submitted successfully", nextMessage());
        // answers is the live member of the backend's Gson tree, not a copy, so the check after
        // the second submission passes only if the backend updates this same object in place.
        JsonObject answers = server.data().getAsJsonObject("damagesAnswers").getAsJsonObject("36010100101/1");
        assertEquals("1", answers.get("10").getAsString());
        // Each photo arrives as its own entry; bothPhotosAreRequired checks that none are stored
        // while one is missing.
        assertEquals(2, server.data().getAsJsonArray("damagesImages").size());
        // The yes button on the success dialog starts ItemListActivity, but under Robolectric a
        // started activity is only recorded, so this screen can still be clicked for the
        // resubmission.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(ItemListActivity.class.getName(), shadowOf(damages).getNextStartedActivity().getComponent().getClassName());
        // Submitting again from the same screen sends the changed answer, not the first one again.
        form.updateFormValue(new QuestionValueinfra("10", "Fully damaged", "2", "Dropdown", ""));
        damages.findViewById(R.id.submitBtn).performClick();
        assertEquals("Damages details submitted successfully", nextMessage());
        assertEquals("2", answers.get("10").getAsString());

        // A second activity built from the same intent fetches again. Its form shows the label for
        // the stored id "2", and its second photo matches what the backend keeps under question
        // 18.
        DamagesInSchoolDueToHeavyRainfallInSeptemberActivity again = Robolectric.buildActivity(
                DamagesInSchoolDueToHeavyRainfallInSeptemberActivity.class, damages.getIntent()).setup().get();
        assertEquals("Fully damaged", form(again).getFormValues().get("10").getValue());
        assertEquals(answers.get("18").getAsString(), again.photo2Base64);
    }

    /**
     * Both submit and next refuse to go on while Photo 1 is missing. After one capture, submit
     * asks for Photo 2, and nothing has reached damagesImages.
     */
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

    /**
     * An empty Items list shows a message whose no button finishes the list screen. A removed
     * session yields the raw code "205", and the no button then starts LoginActivity.
     */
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
        // Items load asynchronously, so clicking before both rows are laid out would find no child
        // at index 0.
        TestBackend.idleUntil(() -> items.getChildCount() == 2);
        items.getChildAt(0).performClick();
        DamagesInSchoolDueToHeavyRainfallInSeptemberActivity damages = (DamagesInSchoolDueToHeavyRainfallInSeptemberActivity) TestApp.open(list);
        // The item screen fetches its questions after it opens, and the form checks in the tests
        // need all four.
        TestBackend.idleUntil(() -> damages.dynamicQuestionResponse.getQuestionsList().size() == 4);
        return damages;
    }

    /** The form's view model, once the composition has made it. */
    private static DynamicFormViewModelInfra form(ComponentActivity a) {
        // The composition creates the view model after setup, so this idles until its key appears
        // instead of reading the store once.
        TestBackend.idleUntil(() -> key(a) != null);
        return (DynamicFormViewModelInfra) a.getViewModelStore().get(key(a));
    }

    /**
     * Store keys carry a prefix before the class name, so matching by suffix finds the form's view
     * model. Null means it has not been made yet, which keeps form idling.
     */
    private static String key(ComponentActivity a) {
        return a.getViewModelStore().keys().stream().map(String::valueOf).filter(k -> k.endsWith("DynamicFormViewModelInfra")).findFirst().orElse(null);
    }
}
