package com.ts.mo.Model;

/**
 * Reply to the dual desk submission: code, message and status, all Strings.
 */
public class DualDeskSubmissionResponse extends CommonResponse {
}
