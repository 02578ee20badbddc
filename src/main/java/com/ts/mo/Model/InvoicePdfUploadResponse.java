package com.ts.mo.Model;

/**
 * Reply to an invoice or stock register PDF upload: code, message and status, all Strings.
 */
public class InvoicePdfUploadResponse extends CommonResponse {
}
