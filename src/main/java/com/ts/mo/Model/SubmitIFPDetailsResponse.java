package com.ts.mo.Model;

/**
 * Reply to the IFP delivery details and HM confirmation submissions: code, message and status, all
 * Strings.
 */
public class SubmitIFPDetailsResponse extends CommonResponse {
}
