package com.ts.mo.View;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendServer;

/** IFP complaints: the head master raises one, the supplier sees it. */
@RunWith(RobolectricTestRunner.class)
public class IFPComplaintsTest {

    /** Head master: module chooser, IFP tile, complaints tile, "Raise" in the chooser. */
    static IFPRaisedComplaintActivity openRaise(BackendServer server) {
        // The startup provider that initialises WorkManager on a device does not run under Robolectric.
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        Activity chooser = TestApp.loginAs(server, "hm01", "Hm@12345");
        chooser.findViewById(R.id.ifp_ll).performClick();
        Activity dashboard = TestApp.open(chooser);
        dashboard.findViewById(R.id.ifpComplaint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ifp_Raise_Complaint_ll).performClick();
        IFPRaisedComplaintActivity raise = (IFPRaisedComplaintActivity) TestApp.open(dashboard);
        Spinner items = raise.findViewById(R.id.itemsSpinner);
        TestBackend.idleUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 3);
        return raise;
    }

    static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.alert_message)).getText().toString();
    }

    @Test
    public void pendingReceiptBlocksAComplaintAndTheFormAsksForEachField() {
        BackendServer server = TestBackend.fresh();
        IFPRaisedComplaintActivity raise = openRaise(server);
        Spinner items = raise.findViewById(R.id.itemsSpinner);
        items.setSelection(2);
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && message().startsWith("You cannot"));
        assertEquals("You cannot raise complaint as receipt details are pending for this item", message());
        assertEquals(android.view.View.GONE, raise.findViewById(R.id.submitBtn_ifp).getVisibility());

        items.setSelection(1);
        TestBackend.idleUntil(() -> raise.findViewById(R.id.submitBtn_ifp).isShown());
        raise.findViewById(R.id.submitBtn_ifp).performClick();
        assertEquals("Please enter complaint description", message());
        ((EditText) raise.findViewById(R.id.issueCommentsET)).setText("Panel does not power on");
        raise.findViewById(R.id.submitBtn_ifp).performClick();
        assertEquals("Please select complaint issue faced date", message());
        ((TextView) raise.findViewById(R.id.issueFacedDateTv)).setText("01-12-2026");
        raise.findViewById(R.id.submitBtn_ifp).performClick();
        assertEquals("Please capture photo", message());
    }
}
