package com.ts.mo.Model;

/**
 * Reply to an AAPC works submission: code, message and status, all Strings.
 */
public class AAPCWorkSubmissionResponse extends CommonResponse {
}
