package app.mivevex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the chosen reason type. Row i of the reason-type table must line up with spinner position
 * i, and column 0 of each row holds the id. "-1" marks the prompt row.
 */
public final class SubTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final GetMiveVexExpenditureDetailsActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        GetMiveVexExpenditureDetailsActivity host = activity;
        // Until both lists are loaded, a selection changes nothing, and reasonLayout keeps its
        // visibility.
        if (host.reasonList != null && host.mReasonTypeList != null) {
            if (!Intrinsics.areEqual(((ArrayList) host.getReasonTypeList().get(i)).get(0), "-1")) {
                host = activity;
                host.selectedReasonTypeId = (String) ((ArrayList) host.getReasonTypeList().get(i)).get(0);
                // Reason "5" needs the extra reason input.
                if (Intrinsics.areEqual(activity.selectedReasonTypeId, "5")) {
                    view = activity.reasonLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                view = activity.reasonLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Prompt row: hide the extra reason input. selectedReasonTypeId keeps whatever was chosen
            // before.
            view = activity.reasonLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }

    public SubTypeSelectListener(GetMiveVexExpenditureDetailsActivity getMiveVexExpenditureDetailsActivity) {
        this.activity = getMiveVexExpenditureDetailsActivity;
    }
}
