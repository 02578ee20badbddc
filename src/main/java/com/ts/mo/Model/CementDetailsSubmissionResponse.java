package com.ts.mo.Model;

/**
 * Reply to the cement details submission: code, message and status, all Strings.
 */
public class CementDetailsSubmissionResponse extends CommonResponse {
}
