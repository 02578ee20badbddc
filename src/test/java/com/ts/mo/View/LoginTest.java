package com.ts.mo.View;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.BackendServer;

/** Log in: each role lands on its dashboard. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void headMasterLandsOnTheModuleChooser() {
        BackendServer server = TestBackend.fresh();
        Activity next = TestApp.loginAs(server, "hm01", "Hm@12345");
        assertEquals(MainDashboardActivity.class, next.getClass());
    }
}
