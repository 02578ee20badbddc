/*
 * Robolectric tests of the civil-works screen for head master hm01 against a fresh backend. open
 * logs in, taps the tile and idles until the agency spinner holds three rows, which marks the
 * lists as loaded. choose sets a spinner row and idles until the selection has settled, so its
 * listener has run before the next step. The tests check the spinner contents, the order of
 * required-field messages, the record stored in civilWorksSubmissions, how a stored stage shows on
 * the next fetch, the IsSubmitted flag and a school with no works.
 */
package com.ts.mo.View.get_civil_works_expenditure_details;

import static com.ts.mo.View.PhotosTest.fixThenChoose;
import static com.ts.mo.View.PhotosTest.nextMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.BackendServer;

/** Head master: main dashboard, civil-works tile, the school's agencies, components and reasons; a component's stage and photo. */
@RunWith(RobolectricTestRunner.class)
public class CivilWorksTest {

    @Test
    public void tileOpensTheSchoolsCivilWorksLists() {
        BackendServer server = TestBackend.fresh();
        GetMiveVexExpenditureDetailsActivity works = open(server);
        Spinner component = works.findViewById(R.id.componentSpinner), reason = works.findViewById(R.id.reasonTypeSpinner);

        assertEquals(3, component.getAdapter().getCount());
        assertEquals(3, reason.getAdapter().getCount());
    }

    @Test
    public void componentStageAndPhotoAreSubmittedAndTheNextFetchShowsThem() throws IOException {
        BackendServer server = TestBackend.fresh();
        GetMiveVexExpenditureDetailsActivity works = open(server);
        // Spinner rows map to ids, as the stored record shows: component row 1 gives "C1", agency
        // row 1 gives 1, stage row 2 gives 2 and executed-by row 1 gives 1. No reason type is
        // chosen, and none is asked for with stage row 2.
        choose(works, R.id.componentSpinner, 1);
        choose(works, R.id.agencySpinner, 1);
        choose(works, R.id.stageWorkSpinner, 2);
        choose(works, R.id.workExecutedBySpinner, 1);
        fixThenChoose(works, true);
        works.findViewById(R.id.submitButton).performClick();
        assertEquals("Details submitted successfully", nextMessage());
        JsonObject sent = server.data().getAsJsonArray("civilWorksSubmissions").get(0).getAsJsonObject();
        assertEquals("C1 1 2 1", sent.get("ComponentNameId").getAsString() + " " + sent.get("WorkExecutingAgencyId").getAsString()
                + " " + sent.get("StageId").getAsString() + " " + sent.get("WorkExecutedById").getAsString());
        // A length over 100 characters shows that an encoded image was sent rather than an empty
        // field.
        assertTrue(sent.get("UploadedPhoto").getAsString().length() > 100);

        // A second login and fetch must preselect the stored stage (row 2) for the component and
        // disable that spinner.
        GetMiveVexExpenditureDetailsActivity again = open(server);
        choose(again, R.id.componentSpinner, 1);
        Spinner stage = again.findViewById(R.id.stageWorkSpinner);
        assertEquals(2, stage.getSelectedItemPosition());
        assertFalse(stage.isEnabled());
    }

    @Test
    public void selectionsAndPhotoAreRequiredAndAnEndedSessionLeaves() throws IOException {
        BackendServer server = TestBackend.fresh();
        GetMiveVexExpenditureDetailsActivity works = open(server);
        // The messages come in this order. After each one the loop dismisses the alert and makes
        // the choice with the same index, so six submissions need five choices, and the last
        // message is the photo one.
        String[] expected = {"Please select component name", "Please select work executing agency", "Please select stage of work",
                "Please select reason type", "Please select work executed", "Please capture component stage image"};
        // Stage row 1 makes reason type required. Switching to row 2 drops that requirement, so
        // the next message asks for work executed instead.
        int[][] choices = {{R.id.componentSpinner, 1}, {R.id.agencySpinner, 1}, {R.id.stageWorkSpinner, 1},
                {R.id.stageWorkSpinner, 2}, {R.id.workExecutedBySpinner, 1}};
        for (int i = 0; i < expected.length; i++) {
            works.findViewById(R.id.submitButton).performClick();
            assertEquals(expected[i], nextMessage());
            ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
            if (i < choices.length) choose(works, choices[i][0], choices[i][1]);
        }
        fixThenChoose(works, false);
        // With every field filled, only the removed session stops the submission, so nothing is
        // stored and the yes button closes the screen.
        server.data().getAsJsonObject("sessions").remove("hm01");
        works.findViewById(R.id.submitButton).performClick();
        assertEquals("Session expired. Please login again", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(works.isFinishing());
        assertEquals(0, server.data().getAsJsonArray("civilWorksSubmissions").size());
    }

    @Test
    public void onlyTheChosenStagesSubmittedFlagHidesSubmit() {
        BackendServer server = TestBackend.fresh();
        // IsSubmitted on list entry 2 affects spinner row 3, not row 2, because the spinner rows
        // sit one position after the list entries.
        server.data().getAsJsonObject("civilWorks").getAsJsonObject("36010100101").getAsJsonArray("StageOfWorkingList")
                .get(2).getAsJsonObject().addProperty("IsSubmitted", "Y");
        GetMiveVexExpenditureDetailsActivity works = open(server);
        choose(works, R.id.componentSpinner, 1);
        choose(works, R.id.stageWorkSpinner, 2);
        assertEquals(android.view.View.VISIBLE, works.findViewById(R.id.submitButton).getVisibility());
        choose(works, R.id.stageWorkSpinner, 3);
        assertEquals(android.view.View.GONE, works.findViewById(R.id.submitButton).getVisibility());
    }

    @Test
    public void aSchoolWithoutWorksIsToldSo() {
        BackendServer server = TestBackend.fresh();
        // Removing the school's entry from civilWorks gives the empty case, and the no button then
        // finishes the screen.
        server.data().getAsJsonObject("civilWorks").remove("36010100101");
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.getCivilWorkExpenditureDetails).performClick();
        Activity works = TestApp.open(main);
        assertEquals("No civil works sanctioned for this school", nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(works.isFinishing());
    }

    /** Logs in as the head master, opens the tile and waits for the lists. */
    private static GetMiveVexExpenditureDetailsActivity open(BackendServer server) {
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.getCivilWorkExpenditureDetails).performClick();
        GetMiveVexExpenditureDetailsActivity works = (GetMiveVexExpenditureDetailsActivity) TestApp.open(main);
        Spinner agency = works.findViewById(R.id.agencySpinner);
        // The agency spinner gets its adapter only when the fetch returns, so this waits for both
        // the adapter and its three rows.
        TestBackend.idleUntil(() -> agency.getAdapter() != null && agency.getAdapter().getCount() == 3);
        return works;
    }

    /** Picks a row of a spinner and lets its listener run. */
    private static void choose(Activity a, int spinner, int position) {
        Spinner s = a.findViewById(spinner);
        s.setSelection(position);
        // setSelection only records the row, and the selection listener fires on a later layout
        // pass, so this waits until the position holds and no layout is pending.
        TestBackend.idleUntil(() -> s.getSelectedItemPosition() == position && !s.isLayoutRequested());
    }
}
