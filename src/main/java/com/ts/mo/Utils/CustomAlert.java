package com.ts.mo.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.TextView;

import com.ts.mo.R;

public class CustomAlert {
    /**
     * Shows a non-cancelable dialog titled titleOrFlag with message as its text, both in typeface.
     * Callers hide or wire the yes and no images on the returned dialog.
     */
    public Dialog showAlertDialog(Context context, Typeface typeface, String message, String titleOrFlag) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog);
        dialog.setCancelable(false);
        TextView title = dialog.findViewById(R.id.alert_title);
        TextView text = dialog.findViewById(R.id.alert_message);
        title.setTypeface(typeface);
        text.setTypeface(typeface);
        title.setText(titleOrFlag);
        text.setText(message);
        dialog.show();
        return dialog;
    }
}
