/*
 * Declares reading, deleting and inserting DashboardComponentStatus rows by a user key.
 */
package com.ts.mo.Room;

import java.util.List;

public interface DashboardComponentStatusDao {
    List<DashboardComponentStatus> getComponentStatusDB(String username);
    int deleteComponentStatus(String userId);
    void insertComponentStatus(DashboardComponentStatus worksList);
}
