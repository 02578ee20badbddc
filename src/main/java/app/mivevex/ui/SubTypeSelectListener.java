package app.mivevex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import java.util.ArrayList;

/**
 * Tracks the chosen reason type. Row i of the reason-type table must line up with spinner position
 * i, and column 0 of each row holds the id. "-1" marks the prompt row.
 */
public final class SubTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final GetMiveVexExpenditureDetailsActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ld.k_2.f("parent", adapterView);
        ld.k_2.f("view", view);
        GetMiveVexExpenditureDetailsActivity host = activity;
        // Until both lists are loaded, a selection changes nothing, and reasonLayout keeps its
        // visibility.
        if (host.reasonList != null && host.reasonTypeList != null) {
            if (!ld.k_2.a(((ArrayList) host.getReasonTypeList().get(i)).get(0), "-1")) {
                host = activity;
                host.selectedReasonId = (String) ((ArrayList) host.getReasonTypeList().get(i)).get(0);
                // Reason "5" needs the extra reason input.
                if (ld.k_2.a(activity.selectedReasonId, "5")) {
                    view = activity.reasonLayout;
                    if (view != null) {
                        view.setVisibility(0);
                        return;
                    }
                }
                view = activity.reasonLayout;
                if (view != null) {
                    view.setVisibility(8);
                    return;
                }
                return;
            }
            // Prompt row: hide the extra reason input. selectedReasonId keeps whatever was chosen
            // before.
            view = activity.reasonLayout;
            if (view != null) {
                view.setVisibility(8);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        ld.k_2.f("parent", adapterView);
    }

    public SubTypeSelectListener(GetMiveVexExpenditureDetailsActivity getMiveVexExpenditureDetailsActivity) {
        this.activity = getMiveVexExpenditureDetailsActivity;
    }
}
