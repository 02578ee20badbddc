/*
 * Declares user-record operations: insert, update, delete one or all, look up by user name, and
 * test a name–password pair.
 */
package com.ts.mo.Room;

import java.util.List;

public interface UserDetailsDao {

    void insert(User_Details user_details);

    void update(User_Details user_details);

    void delete(User_Details user_details);

    void delete();

    List<User_Details> getUserDetails(String user);

    boolean checkUser(String uname, String pass);

}
