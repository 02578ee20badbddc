/*
 * Plain bean of an int id and seven String fields with getters and setters; every value is stored
 * exactly as set, with no checks.
 */
package com.ts.mo.Room;

/**
 * Row of the User_Details table. One saved sign-in, kept so the app can check the user offline.
 */
public class User_Details {

    /**
     * id is a primitive int and reads 0 until it is set.
     */
    private int id;

    private String username;

    private String password;

    /**
     * version, phase and session are Strings. Compared as text, "10" sorts before "9", so parse a
     * version before ordering it.
     */
    private String version;

    private String phase;

    private String session;

    private String udisecode;

    /**
     * role is a free String; no set of values is fixed here.
     */
    private String role;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getUdisecode() {
        return udisecode;
    }

    public void setUdisecode(String udisecode) {
        this.udisecode = udisecode;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
