/*
 * Drives the dashboard screens under Robolectric against a freshly seeded backend in each test. A
 * user logs in through TestApp and presses a tile, and the test follows the started activity with
 * TestApp.open. Asynchronous results are awaited with TestBackend.idleUntil on a condition. Room
 * queries go through db, which runs them on a worker thread. Tile visibility is compared as one
 * compact string from shown over the TILES order, and session state is read back through a
 * UserSession built on the same activity.
 */
package com.ts.mo.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static com.ts.mo.View.LoginTest.alertText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ts.mo.R;
import com.ts.mo.Room.AppDatabase;
import com.ts.mo.Room.DatabaseClient;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import stubs.BackendServer;

/** Module chooser, role/module dashboards with the in-progress fetch, and the status screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** The stand-in with its seed, and WorkManager started as the app's startup provider (WorkManagerInitializer) starts it on a device; each test has a new application. */
    static BackendServer fresh() {
        // Every test starts here, so no server data or session carries over from an earlier test.
        // Tests that edit server.data() do so on this instance before the screen reads it.
        return TestBackend.fresh();
    }

    /** Runs a Room call off the main thread (Room refuses the main thread) and returns its result. */
    static <T> T db(Activity a, Function<AppDatabase, T> call) {
        // The result crosses threads through an AtomicReference, and join makes the worker's write
        // visible before get reads it.
        AtomicReference<T> out = new AtomicReference<>();
        // DatabaseClient is asked for on the worker thread with the activity as context. If call
        // throws, the worker thread dies, out stays unset and the caller gets null rather than the
        // exception.
        Thread t = new Thread(() -> out.set(call.apply(DatabaseClient.getInstance(a).getAppDatabase())));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            // An interrupt while waiting fails the test instead of returning an unfinished result.
            throw new AssertionError(e);
        }
        return out.get();
    }

    /** Logs the head master in and presses a module tile of the chooser: the dashboard it opens. */
    static Activity headMasterModule(BackendServer server, int tile) {
        // The same head master credentials are used across these tests, and loginAs yields the
        // module chooser.
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(tile).performClick();
        // open takes the activity that the tile's click started, so the tile must launch a screen.
        return TestApp.open(main);
    }

    /**
     * Builds one character per id: 'V' when the view is VISIBLE and '-' otherwise, so GONE and
     * INVISIBLE look the same. With TILES, "VVVV--------" means only the first four tiles show.
     * Every id must be in the layout, or findViewById returns null and this throws.
     */
    static String shown(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(a.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : '-');
        return sb.toString();
    }

    /** The message of the latest CustomAlert dialog, or "". */
    static final int[] TILES = {R.id.capturing, R.id.dashboardStatus, R.id.mgnregs_ll, R.id.watchmen_ll, R.id.aapcExistingPhotos,
            R.id.civilWorkExpenditureDetails, R.id.ifpHMDeliveryStatusConfirmation, R.id.ifpComplaint, R.id.ifpCloseComplaint,
            R.id.supplierIfpDelivery, R.id.lmsDeliveryAndInstallationStatus, R.id.mBookProgress};

    @Test
    public void chooserTilesSetTheModuleAndOpenTheirScreens() {
        BackendServer server = fresh();
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        UserSession session = new UserSession(main);
        // The heavy-rain damages tile is for non-phase schools; this one is a phase school.
        assertEquals(View.GONE, main.findViewById(R.id.damages_in_school_due_to_heavy_rain).getVisibility());
        // Each row holds a tile id, the AAPC flag the click must store in UserSession, and the
        // activity the click must start. performClick still fires on the GONE damages tile, so its
        // handler is exercised even though a user could not see it.
        Object[][] tiles = {{R.id.momb_ll, "MOMB", DashboardActivity.class}, {R.id.aapc_ll, "AAP", DashboardActivity.class},
                {R.id.ifp_ll, "IFP", DashboardActivity.class}, {R.id.damages_in_school_due_to_heavy_rain, "IFP", ItemListActivity.class},
                {R.id.getCivilWorkExpenditureDetails, "IFP", GetMiveVexExpenditureDetailsActivity.class}};
        for (Object[] t : tiles) {
            main.findViewById((Integer) t[0]).performClick();
            assertEquals(t[1], session.getAAPC_Flag());
            // getNextStartedActivity consumes the queued intent, so each pass checks only the
            // start caused by its own click.
            assertEquals(((Class<?>) t[2]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void headMasterMombFetchesInProgressWorksIntoRoomAndSession() {
        BackendServer server = fresh();
        Activity dash = headMasterModule(server, R.id.momb_ll);
        UserSession session = new UserSession(dash);
        // The wait is on the MGNREGS rows because the fetch runs in the background. The Schools
        // rows are then checked without waiting, relying on the same fetch storing both
        // categories.
        TestBackend.idleUntil(() -> db(dash, d -> d.inProgressDataDao().getFECategoryDetails("36010100101", "MGNREGS InProgress")).size() == 2);
        assertEquals(2, db(dash, d -> d.inProgressDataDao().getFECategoryDetails("36010100101", "Schools InProgress")).size());
        // Index 2 of the project status list carries an amount, kept in the session as a string
        // with two decimals.
        assertEquals("1250000.00", session.getProjectStatus().get(2).getValue());
        assertEquals(3, session.getComponentStatus().size());
        // For the MOMB module only the capturing, status, MGNREGS and watchmen tiles show.
        assertEquals("VVVV--------", shown(dash, TILES));
    }

    @Test
    public void eachRoleAndModuleGetsItsTiles() {
        BackendServer server = fresh();
        // Each call logs in again on the same server. AAP shows the existing-photos and
        // civil-works expenditure tiles, and IFP shows the delivery confirmation and complaint
        // tiles.
        assertEquals("----VV------", shown(headMasterModule(server, R.id.aapc_ll), TILES));
        assertEquals("------VV----", shown(headMasterModule(server, R.id.ifp_ll), TILES));
        Activity supplier = TestApp.loginAs(server, "supplier01", "Sup@12345");
        // The supplier has no module chooser: loginAs returns its dashboard directly, showing the
        // close-complaint, supplier delivery and LMS status tiles.
        assertEquals("--------VVV-", shown(supplier, TILES));
        com.ts.mo.View.LoginActivity login = TestApp.openLogin(server);
        TestApp.submit(login, "ae01", "Ae@12345", TestApp.captcha(server));
        // The AE login is driven by hand, and the dashboard is built only after the role is in the
        // session, so it is set up for that role; only the M-Book progress tile shows.
        TestBackend.idleUntil(() -> "AE / AEE".equals(new UserSession(login).getRole()));
        assertEquals("-----------V", shown(Robolectric.buildActivity(DashboardActivity.class).setup().get(), TILES));
    }

    @Test
    public void expiredSessionSendsTheHeadMasterToLogin() {
        BackendServer server = fresh();
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.momb_ll).performClick();
        // Removing hm01's server session after login, but before the dashboard opens, makes the
        // dashboard's request come back as expired.
        server.data().getAsJsonObject("sessions").remove("hm01");
        Activity dash = TestApp.open(main);
        TestBackend.idleUntil(() -> alertText().startsWith("Session expired"));
        // Here the alert's "no" button is the one that leads back to login.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusScreenShowsProjectAndComponentTabs() {
        BackendServer server = fresh();
        Activity dash = headMasterModule(server, R.id.momb_ll);
        // The status tile is pressed only once the component status is in the session.
        TestBackend.idleUntil(() -> new UserSession(dash).getComponentStatus() != null);
        dash.findViewById(R.id.dashboardStatus).performClick();
        Activity status = TestApp.open(dash);
        // findViewById may return null until the project tab's list is attached, so the wait
        // checks for it.
        TestBackend.idleUntil(() -> status.findViewById(R.id.projectStatusRV) != null);
        // Four project rows, against the three component rows checked below.
        assertEquals(4, ((RecyclerView) status.findViewById(R.id.projectStatusRV)).getAdapter().getItemCount());
        TabLayout tabs = status.findViewById(R.id.simpleTabLayout);
        // Selecting tab index 1 brings in the component list, which is then looked up by its own
        // id.
        tabs.getTabAt(1).select();
        TestBackend.idleUntil(() -> status.findViewById(R.id.componentStatusRV) != null);
        assertEquals(3, ((RecyclerView) status.findViewById(R.id.componentStatusRV)).getAdapter().getItemCount());
    }

    @Test
    public void statusTabWithoutRowsShowsNoData() {
        BackendServer server = fresh();
        // Emptying the school's Components array before login leaves the component tab with no
        // rows.
        server.data().getAsJsonObject("schools").getAsJsonObject("36010100101").add("Components", new com.google.gson.JsonArray());
        Activity dash = headMasterModule(server, R.id.momb_ll);
        TestBackend.idleUntil(() -> new UserSession(dash).getProjectStatus() != null);
        dash.findViewById(R.id.dashboardStatus).performClick();
        Activity status = TestApp.open(dash);
        ((TabLayout) status.findViewById(R.id.simpleTabLayout)).getTabAt(1).select();
        // An empty tab shows the noData alert instead of a list.
        TestBackend.idleUntil(() -> status.getString(R.string.noData).equals(alertText()));
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.no).performClick();
        // Dismissing that alert with "no" starts DashboardActivity from the status screen.
        assertEquals(DashboardActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }
}
