/*
 * Declares storage operations for AAPCWorksSavedDetails records: single and list inserts, update
 * and delete by entity, lookups and deletion by user name and work id, a submission check, and a
 * flag update that returns an int.
 */
package com.ts.mo.Room;

import java.util.List;

public interface AAPCWorksSavedDetailsDao {
    void insert(AAPCWorksSavedDetails savedDetails);


    void insert(List<AAPCWorksSavedDetails> savedDetails);


    List<String> getSavedWorkIds(String username);


    void update(AAPCWorksSavedDetails savedDetails);

    void delete(AAPCWorksSavedDetails savedDetails);

    List<AAPCWorksSavedDetails> isSavedDataPresent(String username);


    void delete(String username, String workId);


    boolean isDataSubmitted(String username, String workId);

    List<AAPCWorksSavedDetails> getWorkListSubmissionDetails(String username, String workId);


    int updateFlag(String username, String workCode);
}
