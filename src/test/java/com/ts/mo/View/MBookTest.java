/*
 * Robolectric tests of the AE's M-Book flow: log in as ae01, open the progress screen, choose a
 * school and work, open the measurement screen and a task's details, save a quantity, then submit
 * the M-Book form. Each step waits on TestBackend.idleUntil, and dialog text is read through
 * PhotosTest.message, which returns the showing dialog's text. The helpers chain in a fixed order
 * (progress, then details, then submit), each starting from the activity the previous one returns.
 * Results are checked in server.data() under mbook.ae01, in its Submissions array and its Tasks
 * entries.
 */
package com.ts.mo.View;

import static org.junit.Assert.assertEquals;
import static com.ts.mo.View.PhotosTest.message;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendServer;

/** M-Book measurement entry by the AE / AEE, from the M-Book tile to the stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class MBookTest {

    /**
     * setText fires the field's TextWatchers, so derived views such as the limited quantity update
     * as if the user had typed.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The AE's M-Book progress screen with the school and its work chosen. */
    private static Activity progress(BackendServer server) {
        Activity dashboard = TestApp.loginAs(server, "ae01", "Ae@12345");
        dashboard.findViewById(R.id.mBookProgress).performClick();
        Activity progress = TestApp.open(dashboard);
        Spinner schools = progress.findViewById(R.id.schoolsSpinner), works = progress.findViewById(R.id.worksSpinner);
        // The lone mandal is picked by the screen, which then (re)loads the schools list: pick the school once it stays.
        TestBackend.idleUntil(() -> {
            // With two entries and position 0 still selected, the school at position 1 is picked.
            // This check runs on every poll because a reload of the list can bring the selection
            // back to 0.
            if (schools.getCount() == 2 && schools.getSelectedItemPosition() == 0) {
                TestApp.pick(schools, 1);
            }
            // Polling stops once the works spinner holds two entries, that is, once the chosen
            // school's works have loaded.
            return works.getCount() == 2;
        });
        works.setSelection(1);
        // Called with a condition that is always true, only for the idling idleUntil does, so the
        // work selection is handled before the screen is returned.
        TestBackend.idleUntil(() -> true);
        return progress;
    }

    /** Opens the measurement screen from the progress screen and its task's details. */
    private static Activity details(Activity progress) {
        progress.findViewById(R.id.addMeasurement).performClick();
        Activity measure = TestApp.open(progress);
        RecyclerView tasks = measure.findViewById(R.id.tasksRv);
        TestBackend.idleUntil(() -> tasks.getChildCount() == 1);
        // Submitting before any task detail is saved must produce the "atleast one task" message.
        measure.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please save details for atleast one task", message());
        // Tapping the single task row opens its details screen, which TestApp.open returns.
        tasks.getChildAt(0).findViewById(R.id.task_row).performClick();
        return TestApp.open(measure);
    }

    /** Fills the M-Book number, pages and date and submits. */
    private static void submit(Activity form) {
        type(form, R.id.mBookNum, "MB-17");
        type(form, R.id.pageFrom, "4");
        // With pageFrom set and pageTo empty, submission stops at the to-page message.
        form.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please enter to page number", message());
        type(form, R.id.pageTo, "6");
        form.findViewById(R.id.measureDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The positive button accepts the picker's preset date. The wait below then checks that
        // the date field was filled.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> ((TextView) form.findViewById(R.id.measureDate)).length() > 0);
        form.findViewById(R.id.submitBtn).performClick();
        // The submission runs in the background, so the helper waits for a dialog whose text
        // contains "submitted".
        TestBackend.idleUntil(() -> message().contains("submitted"));
    }

    @Test
    public void measurementIsSavedThenSubmitted() {
        BackendServer server = TestBackend.fresh();
        // The estimate of W1's first task is set to 20.5 in the server data before the app loads
        // it.
        server.data().getAsJsonObject("mbook").getAsJsonObject("ae01").getAsJsonObject("Tasks").getAsJsonArray("W1").get(0).getAsJsonObject().addProperty("EST_QTY", "20.5");
        Activity details = details(progress(server));
        // An entry beyond the estimate is limited to its fractional remainder, quantity and amount alike.
        type(details, R.id.measuredQuantityValue, "25");
        // 25 exceeds the 20.5 estimate, so quantity is limited to 20.50. 92250.00 / 20.50 = 4500
        // per unit, which matches 22500.0 / 5 in the other test.
        assertEquals("20.50 92250.00", ((TextView) details.findViewById(R.id.limitedQuantityValue)).getText() + " "
                + ((TextView) details.findViewById(R.id.limitedAmountValue)).getText());
        // A lone decimal point, the start of a typed decimal, is no quantity yet.
        type(details, R.id.measuredQuantityValue, ".");
        details.findViewById(R.id.saveData).performClick();
        assertEquals("Please enter value for measured quantity", message());
        type(details, R.id.measuredQuantityValue, "0");
        details.findViewById(R.id.saveData).performClick();
        assertEquals("Value for the measured quantity should not be zero", message());
        type(details, R.id.measuredQuantityValue, "5");
        details.findViewById(R.id.saveData).performClick();
        assertEquals("Data saved !", message());
        // Pressing yes on the "Data saved !" dialog leads to the screen that TestApp.open(details)
        // returns next.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        Activity form = TestApp.open(details);
        TestBackend.idleUntil(() -> ((RecyclerView) form.findViewById(R.id.tasksRv)).getChildCount() == 1);
        submit(form);

        JsonObject ae = server.data().getAsJsonObject("mbook").getAsJsonObject("ae01");
        JsonObject sent = ae.getAsJsonArray("Submissions").get(0).getAsJsonObject();
        assertEquals("MB-17", sent.get("M_Book_Number").getAsString());
        assertEquals("5", sent.getAsJsonArray("TaskDetails").get(0).getAsJsonObject().get("QTY").getAsString());
        // The task's remaining QTY is 15.5, which is the 20.5 estimate less the 5 submitted.
        assertEquals("15.5", ae.getAsJsonObject("Tasks").getAsJsonArray("W1").get(0).getAsJsonObject().get("QTY").getAsString());
    }

    @Test
    public void measurementKeptFromAnEarlierVisitIsSubmittedWithItsTotal() {
        BackendServer server = TestBackend.fresh();
        Activity progress = progress(server);
        Activity details = details(progress);
        type(details, R.id.measuredQuantityValue, "5");
        details.findViewById(R.id.saveData).performClick();
        assertEquals("Data saved !", message());
        // The app is left there; the measurement screen is opened again while offline, then the network returns.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The live NetworkInfo is saved so it can be restored after the offline step.
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The measurement screen is reopened with no active network, so it has to show the task
        // saved on the earlier visit.
        progress.findViewById(R.id.addMeasurement).performClick();
        Activity form = TestApp.open(progress);
        // The network is back before submit, so the form goes to the server.
        shadowOf(cm).setActiveNetworkInfo(net);
        submit(form);
        JsonObject sent = server.data().getAsJsonObject("mbook").getAsJsonObject("ae01").getAsJsonArray("Submissions").get(0).getAsJsonObject();
        // The total is 5 × 4500 = 22500.0, the same per-unit rate as in the limit check of the
        // first test.
        assertEquals("5 22500.0", sent.getAsJsonArray("TaskDetails").get(0).getAsJsonObject().get("QTY").getAsString()
                + " " + sent.get("Total_Amount").getAsString());
    }
}
