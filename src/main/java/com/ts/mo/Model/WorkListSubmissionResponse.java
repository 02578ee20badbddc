package com.ts.mo.Model;

/**
 * Reply to the work list submission: code, message and status, all Strings.
 */
public class WorkListSubmissionResponse extends CommonResponse {
}
