package com.ts.mo.Model;

/**
 * Reply to the works completion status submission: code, message and status, all Strings.
 */
public class SanctionedWorksSubmissionResponse extends CommonResponse {
}
