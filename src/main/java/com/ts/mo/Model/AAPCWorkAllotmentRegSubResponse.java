package com.ts.mo.Model;

/**
 * Reply to the work allotment registration submission: code, message and status, all Strings.
 */
public class AAPCWorkAllotmentRegSubResponse extends CommonResponse {
}
