package com.ts.mo.Model;

/**
 * Reply to a works photo submission: code, message and status, all Strings.
 */
public class PhotoSubmitResponse extends CommonResponse {
}
