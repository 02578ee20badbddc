/*
 * Activity that only inflates the invoice document upload layout on creation; no views are wired
 * or handled here.
 */
package com.ts.mo.View;

import android.os.Bundle;

import com.ts.mo.R;

import androidx.appcompat.app.AppCompatActivity;

public class InvoiceDocumentUpload extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_document_upload);
    }
}
