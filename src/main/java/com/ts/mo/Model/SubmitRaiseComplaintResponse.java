package com.ts.mo.Model;

/**
 * Reply to raising a complaint: code, message and status, all Strings.
 */
public class SubmitRaiseComplaintResponse extends CommonResponse {
}
