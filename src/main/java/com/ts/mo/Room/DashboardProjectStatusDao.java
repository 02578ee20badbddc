/*
 * Declares reading, deleting and inserting DashboardProjectStatus rows by a user key.
 */
package com.ts.mo.Room;

import java.util.List;

public interface DashboardProjectStatusDao {
    List<DashboardProjectStatus> getProjectStatusDB(String username);
    int deleteProjectStatus(String userId);
    void insertProjectStatus(DashboardProjectStatus worksList);
}
