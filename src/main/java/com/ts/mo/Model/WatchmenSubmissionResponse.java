package com.ts.mo.Model;

/**
 * Reply to the night watchmen registration submission: code, message and status, all Strings.
 */
public class WatchmenSubmissionResponse extends CommonResponse {
}
