package com.ts.mo.Model;

/**
 * Reply to a captured voucher submission: code, message and status, all Strings.
 */
public class CaptureVoucherSubmitResponse extends CommonResponse {
}
