package com.ts.mo.Model;

/**
 * Reply to the forgot password submission: code, message and status, all Strings.
 */
public class ForgetPwdSubmissionResponse extends CommonResponse {
}
