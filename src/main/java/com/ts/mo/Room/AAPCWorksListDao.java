/*
 * Declares the insert, query, status update and delete operations on AAPC_Works_List rows keyed by
 * user name and work code. AAPCWorksListDao_Impl runs each operation as SQL on a RoomDatabase, and
 * one query reads work ids from AAPCWorksSavedData.
 */
package com.ts.mo.Room;

import java.util.List;

/**
 * Data access for the AAPC_Works_List table
 */
public interface AAPCWorksListDao {

    void insert(AAPC_Works_List work);


    List<AAPC_Works_List> getAAPCWorksListDetails(String username);

    List<String> getSavedAAPCWorkCodes(String username);

    void delete(String username);

    void delete(String username, String workCode);

    List<AAPC_Works_List> getAAPCWorkListSubmissionDetails(String username, String workCode);

    String getWorkName(String username, String workCode);

    List<AAPC_Works_List> isSavedDataPresent(String workCode);


    int updateImageStatus(String username, String workCode, String status);

}
