package com.ts.mo.Model;

/**
 * Reply to the supplier IFP PDF upload: code, message and status, all Strings.
 */
public class SupplierIfpPdfSubmissionResponse extends CommonResponse {
}
