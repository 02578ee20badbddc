/*
 * Declares operations on work submission records: single and bulk insert, lookups, update,
 * deletions and a flag update that returns an int. Six of the ten methods take a school id, and
 * four of those also take a category id.
 */
package com.ts.mo.Room;

import java.util.List;

public interface WorkSubmissionDao {

    void insert(WorkSubmission workSubmission);

    void insert(List<WorkSubmission> workSubmission1);

    List<WorkSubmission> getWorkListSubmissionDetails(String schoolId, String catId);

    boolean isDataSubmitted(String schoolId, String catId);

    void update(WorkSubmission workSubmission);


    void delete(WorkSubmission workSubmission);

    void delete(String schoolId, String catId);

    int updateFlag(String schoolId, String catId);

    List<String> getSavedWorkIds(String schoolId);



    List<WorkSubmission> isSavedDataPresent(String schoolId);
}
