package com.ts.mo.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendServer;

/** IFP complaints: the head master raises one, the supplier sees it. */
@RunWith(RobolectricTestRunner.class)
public class IFPComplaintsTest {

    /** Head master: module chooser, IFP tile, complaints tile, "Raise" in the chooser. */
    static IFPRaisedComplaintActivity openRaise(BackendServer server) {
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

    /** Clicks the view with the given id in row i of the list, once the list shows that row of its current adapter. */
    static void clickRow(RecyclerView list, int i, int id) {
        TestBackend.idleUntil(() -> list.getChildCount() > i && list.getChildViewHolder(list.getChildAt(i)).getBindingAdapter() == list.getAdapter());
        list.getChildAt(i).findViewById(id).performClick();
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

    @Test
    public void supplierClosesTheRaisedComplaintOfASchool() {
        BackendServer server = TestBackend.fresh();
        Activity dashboard = TestApp.loginAs(server, "supplier01", "Sup@12345");
        dashboard.findViewById(R.id.ifpCloseComplaint).performClick();
        Activity details = TestApp.open(dashboard);
        RecyclerView places = details.findViewById(R.id.items_list_RV);
        clickRow(places, 0, R.id.itemLayout);
        clickRow(places, 0, R.id.itemLayout);
        clickRow(places, 0, R.id.itemLayout);
        assertEquals("1", ((TextView) places.getChildAt(0).findViewById(R.id.opened_count_tv)).getText().toString());

        Activity close = TestApp.open(details);
        RecyclerView tickets = close.findViewById(R.id.items_list);
        clickRow(tickets, 0, R.id.closeTktBtn);
        assertEquals("TKT1001", ((TextView) tickets.getChildAt(0).findViewById(R.id.ticketNumberTv)).getText().toString());
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.closingCommentsET)).setText("Power board replaced");
        ((EditText) sheet.findViewById(R.id.closingTechnicianNameET)).setText("Ravi");
        EditText mobile = sheet.findViewById(R.id.closingTechnicianMobileNumberET);
        String[][] rules = {{"98765", "Mobile number should have 10 digits"}, {"5876543210", "Mobile number should start with 6,7,8 or 9"},
                {"9999999999", "Please enter valid mobile number"}, {"9876501234", "Please capture photo"}};
        for (String[] rule : rules) {
            mobile.setText(rule[0]);
            sheet.findViewById(R.id.closedSubmitBtn_ifp).performClick();
            assertEquals(rule[1], message());
        }
    }

    @Test
    public void headMasterReportShowsTheSchoolsTickets() {
        BackendServer server = TestBackend.fresh();
        Activity chooser = TestApp.loginAs(server, "hm01", "Hm@12345");
        chooser.findViewById(R.id.ifp_ll).performClick();
        Activity dashboard = TestApp.open(chooser);
        dashboard.findViewById(R.id.ifpComplaint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ifp_Close_Complaint_ll).performClick();
        Activity report = TestApp.open(dashboard);
        RecyclerView tickets = report.findViewById(R.id.items_list);
        TestBackend.idleUntil(() -> tickets.getChildCount() > 0);
        assertEquals("TKT1001", ((TextView) tickets.getChildAt(0).findViewById(R.id.ticketNumberTv)).getText().toString());
        assertEquals("Open", ((TextView) tickets.getChildAt(0).findViewById(R.id.status_tv)).getText().toString());
    }
}
