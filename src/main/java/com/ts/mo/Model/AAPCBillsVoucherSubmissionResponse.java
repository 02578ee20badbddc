package com.ts.mo.Model;

/**
 * Reply to a bills/voucher submission: code, message and status, all Strings.
 */
public class AAPCBillsVoucherSubmissionResponse extends CommonResponse {
}
