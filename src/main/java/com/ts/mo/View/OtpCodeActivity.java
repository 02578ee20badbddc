/*
 * Read-only screen: onCreate fills three text views from the "jSchoolId", "jSchoolName" and
 * "ItemId" string extras, each behind a fixed label. A missing extra shows as the text "null",
 * because string concatenation turns null into that word.
 */
package com.ts.mo.View;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.mo.R;

/**
 * Opened by ViewGroupActivity after its form: shows the school and item it was started with.
 */
public class OtpCodeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_code);
        ((TextView) findViewById(R.id.first_detail)).setText("School ID : " + getIntent().getStringExtra("jSchoolId"));
        ((TextView) findViewById(R.id.second_detail)).setText("School Name : " + getIntent().getStringExtra("jSchoolName"));
        ((TextView) findViewById(R.id.third_detail)).setText("Item ID : " + getIntent().getStringExtra("ItemId"));
    }
}
