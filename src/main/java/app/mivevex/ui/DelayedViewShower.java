/*
 * A Runnable that reveals one detail text view on the activity when it runs. The index is fixed at
 * construction, but the target view fields are read from the activity only inside run, so they
 * must be assigned before it executes.
 */
package app.mivevex.ui;

import android.view.View;

import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

/**
 * Makes one of the activity's detail views visible; index 0 picks the second, any other the fourth.
 */
public final class DelayedViewShower implements Runnable {
   public final int viewIndex;
   public final GetMiveVexExpenditureDetailsActivity activity;

    public DelayedViewShower(GetMiveVexExpenditureDetailsActivity activity, int viewIndex) {
        this.activity = activity;
        this.viewIndex = viewIndex;
    }


    @Override
    public final void run() {
        // Only 0 is matched. For example, 1, 3 or -1 all show fourthDetailText.
        switch(this.viewIndex) {
            case 0:
                this.activity.secondDetailText.setVisibility(View.VISIBLE);
                break;
            default:
                this.activity.fourthDetailText.setVisibility(View.VISIBLE);
                break;
        }
    }
}
