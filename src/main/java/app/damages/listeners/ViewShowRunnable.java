package app.damages.listeners;

import android.view.View;

import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable on the item list screen that makes a view visible. Mode 0 shows the second detail line
 * and any other mode the fourth.
 */
public final class ViewShowRunnable implements Runnable {
    public final int mode;
    public final ItemListActivity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNull(this.activity.secondDetail);
                // The view must already be assigned or this throws.
                this.activity.secondDetail.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                Intrinsics.checkNotNull(this.activity.fourthDetail);
                this.activity.fourthDetail.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    public ViewShowRunnable(ItemListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
