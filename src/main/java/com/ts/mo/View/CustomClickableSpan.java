/*
 * A ClickableSpan whose click handler does nothing, so tapping its text has no effect.
 */
package com.ts.mo.View;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class CustomClickableSpan extends ClickableSpan {
    @Override
    public void onClick(@NonNull View view) {
    }
}
