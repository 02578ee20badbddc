package com.ts.mo.Model;

/**
 * Reply to the work-wise list fetch. Callers only pass it through LiveData, so it holds just the
 * code, message and status.
 */
public class WorkWiseListResponse extends CommonResponse {
}
