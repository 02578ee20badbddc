/*
 * A spinner that also passes each setSelection(int) call to its own listener, even when the
 * position does not change. The listener gets null views, the position and id 0.
 */
package com.ts.mo.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class MySpinner extends AppCompatSpinner {
    public AdapterView.OnItemSelectedListener listener;
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Runs after super.setSelection, so the spinner already holds the new position when the
        // listener is called.
        if (listener != null)
            listener.onItemSelected(null, null, position, 0);
    }
    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setOnItemSelectedEvenIfUnchangedListener(
            AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
