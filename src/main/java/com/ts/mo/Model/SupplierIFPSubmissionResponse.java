package com.ts.mo.Model;

/**
 * Reply to the supplier IFP delivery submission: code, message and status, all Strings.
 */
public class SupplierIFPSubmissionResponse extends CommonResponse {
}
