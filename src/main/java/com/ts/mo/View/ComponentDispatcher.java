package com.ts.mo.View;

import android.database.Cursor;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method switches on kind independently, so one number means different things per interface.
 * For example, kind 0 returns TRUE from apply but picks the delivery screen in onComplete. Build each
 * instance with the value its consumer expects.
 */
public final class ComponentDispatcher implements OnCompleteListener, Function, OnApplyWindowInsetsListener {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;

    public ComponentDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            // Kinds 0 and 1 accept only null or a Void input and always return TRUE.
            case 0:
                {
                    Void ignored = (Void) input;
                    return Boolean.TRUE;
                }
            case 1:
                {
                    Void ignored = (Void) input;
                    return Boolean.TRUE;
                }
            // Only the first row's first column is read. An empty cursor yields 0 rather than
            // null.
            case 11:
                {
                    Cursor cursor = (Cursor) input;
                    return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
                }
            case 14:
                // This advances the cursor one row and reports whether that row exists.
                return ((Cursor) input).moveToNext();
            default:
                {
                    Cursor cursor = (Cursor) input;
                    ArrayList list = new ArrayList<>();
                    int totalLength = 0;
                    // The first pass only sums lengths, so the result is allocated once. A null
                    // blob throws NullPointerException here. Totals past Integer.MAX_VALUE wrap
                    // negative and make the allocation throw.
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        list.add(blob);
                        totalLength += blob.length;
                    }
                    byte[] result = new byte[totalLength];
                    int offset = 0;
                    for (int index = 0; index < list.size(); index++) {
                        byte[] chunk = (byte[]) list.get(index);
                        System.arraycopy(chunk, 0, result, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return result;
                }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // This overwrites any padding set in the layout with the insets. The same insets object is
        // returned unconsumed, so child views still receive it.
        int defaultValue = ItemListActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(view, "v");
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

    /**
     * Kind 0 and 1 pick their activity handlers. Kind 2 and above, and negatives, go to the
     * supplier handler. Each is the completion of that screen's stopLocationUpdates, which does
     * nothing with the task.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0:
                // IFPDeliveryAandInstallatonStatusConfirmationActivity
                return;
            case 1:
                // LMSAppInstalationStatusActivity
                return;
            default:
                // SupplierLMSAppSecondActivity
                return;
        }
    }
}
