/*
 * Shows one clickable, underlined file name per report in the TextView, separated by commas, and
 * each name opens its report's PDF URL in an external viewer. Names and reports share position i,
 * so the i-th name in the text always opens data.get(i). An empty list leaves the TextView with
 * empty text.
 */
package com.ts.mo.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ts.mo.Model.LMS_APP_Installation_Status.UploadInstallationStatusReport;

import java.util.ArrayList;
import java.util.List;

public class MultiplePdfLinks {
    public static void setPdfLinks(Context context, TextView tv, List<UploadInstallationStatusReport> data){
        ArrayList<String> filename_list = new ArrayList<>();
        for (UploadInstallationStatusReport rep : data){
            String url=rep.getPdfUrl();
            // With no slash, lastIndexOf gives -1 and substring(0) keeps the whole URL. For
            // example, "a/b/x.pdf" gives "x.pdf".
            int index=url.lastIndexOf("/");
            String sub_url=url.substring(index+1);
            filename_list.add(sub_url);
        }
        String Str_File = "";
        SpannableString result = new SpannableString("");
        for (int i = 0; i < filename_list.size(); i++) {
            int index = filename_list.get(i).indexOf("FileName=");
            // 9 is the length of "FileName=", so "get?FileName=r.pdf" becomes "r.pdf". When the
            // marker is absent, index 0 keeps the whole segment.
            index = index < 0 ? 0 : index + 9;
            int length = filename_list.get(i).length();
            Str_File = filename_list.get(i).substring(index,length);

            String url = Str_File;
            ClickableSpan clickableSpan = getClickableSpan(context, data, i);
            // TextUtils.concat keeps the spans already on result, so each pass adds text without
            // losing earlier links.
            result = new SpannableString (TextUtils.concat(result, url));
            // The new name is the tail of result, so the span runs from length minus the name's
            // length to the end.
            result.setSpan (clickableSpan, result.length () - url.length (), result.length (), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A separator goes between names only, never after the last.
            if(i<(filename_list.size()-1)) {
                result = new SpannableString (TextUtils.concat(result, ", "));
            }
        }

        tv.setText (result);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Looks up report i once, when the span is built, and the click later uses that report's URL.
     */
    private static ClickableSpan getClickableSpan(Context context, List<UploadInstallationStatusReport> data, int i) {
        UploadInstallationStatusReport d=data.get(i);
        return new ClickableSpan () {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(d.getPdfUrl()), "application/pdf");

                // FLAG_ACTIVITY_CLEAR_TOP is set on the view intent. The call to startActivity
                // uses the passed context as it is.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState (ds);
                // Forces an underline on top of the default link drawing.
                ds.setUnderlineText (true);
            }
        };
    }
}
