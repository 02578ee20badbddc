package app.task;

import android.view.View;

import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

/**
 * Delayed step of the details banner: makes the third detail line visible. Kind 19 is the civil
 * works expenditure screen, any other kind the damages item list.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 19:
                ((GetMiveVexExpenditureDetailsActivity) this.target).thirdDetailText.setVisibility(View.VISIBLE);
                return;
            default:
                ((ItemListActivity) this.target).thirdDetail.setVisibility(View.VISIBLE);
        }
    }
}
