/*
 * Tracks the chosen reason type and shows the extra reason input only for type "5", hiding it for
 * every other type and for the prompt row.
 */
package app.mivevex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final GetMiveVexExpenditureDetailsActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        // Both the reason list and its row list must be loaded. Element 0 of row i is the reason
        // type id, and "-1" marks the prompt.
        if (activity.reasonList != null && activity.mReasonTypeList != null) {
            if (!Intrinsics.areEqual(activity.getReasonTypeList().get(i).get(0), "-1")) {
                activity.selectedReasonTypeId = activity.getReasonTypeList().get(i).get(0);
                // Reason "5" needs the extra reason input.
                if (Intrinsics.areEqual(activity.selectedReasonTypeId, "5")) {
                    // If reasonLayout is null, control falls through to the hide step below, which
                    // also finds it null and returns, so nothing changes.
                    View reasonLayout = activity.reasonLayout;
                    if (reasonLayout != null) {
                        reasonLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                View reasonLayout = activity.reasonLayout;
                if (reasonLayout != null) {
                    reasonLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Prompt row: hide the extra reason input. selectedReasonTypeId keeps whatever was chosen
            // before.
            View reasonLayout = activity.reasonLayout;
            if (reasonLayout != null) {
                reasonLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clearing the selection changes nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }

    /**
     * Stores the activity whose fields are read and updated.
     */
    public SubTypeSelectListener(GetMiveVexExpenditureDetailsActivity activity) {
        this.activity = activity;
    }
}
