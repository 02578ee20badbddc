package com.ts.mo.Model;

/**
 * Reply shared by the committee registration, in-progress work image and school readiness
 * submissions: code, message and status, all Strings.
 */
public class AapcCommitteeRegSubResponse extends CommonResponse {
}
