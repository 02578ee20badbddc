/*
 * Declares data-access operations for Works_List_Master: insert, delete and update, an
 * image-status update returning an int, and lookups of a work name and details.
 */
package com.ts.mo.Room;

import java.util.List;

public interface WorksListDao {
    void insert(Works_List_Master product);

    void insert(List<Works_List_Master> productList);

    void delete(Works_List_Master product);

    void update(Works_List_Master product);

    void delete(String e);

    public int updateImageStatus(String username, String wid, String count);

    public String getWorkName(String un, String wid);

    List<Works_List_Master> getWorkListDetails(String un, String wid);

}
