package com.ts.mo.Model;

/**
 * Reply to closing, reopening or finally closing a complaint: code, message and status, all
 * Strings.
 */
public class SubmitCloseComplaintResponse extends CommonResponse {
}
