package com.ts.mo.View;

import android.os.Bundle;

import com.ts.mo.R;

import h.c_2;

/**
 * Only sets the content view; no other setup happens here.
 */
public class InvoiceDocumentUpload extends c_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_document_upload);
    }
}
