/*
 * Declares the database as an abstract RoomDatabase whose eight abstract methods each hand out one
 * DAO; a concrete subclass supplies them.
 */
package com.ts.mo.Room;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDetailsDao userDetailsDao();
    public abstract AAPCWorksSavedDetailsDao aapcWorksSavedDetailsDao();
    public abstract WorkSubmissionDao workSubmissionDao();
    public abstract WorksListDao worksListDao();
    public abstract AAPCWorksListDao aapcWorksListDao();
    public abstract DashboardComponentStatusDao dashboardComponentStatusDao();
    public abstract DashboardProjectStatusDao dashboardProjectStatusDao();
    public abstract InProgressDataDao inProgressDataDao();
}
