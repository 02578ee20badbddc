package com.ts.mo.Room;

/**
 * Row of the AAPCWorksSavedData table. One captured AAPC work photo with its location, saved until
 * it is submitted.
 */
public class AAPCWorksSavedDetails extends WorkSubmission {
}
