package com.ts.mo.Room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline login record: the app's database keeps the user row that LoginActivity checks offline. */
@RunWith(RobolectricTestRunner.class)
public class OfflineLoginRecordTest {

    @Test
    public void storedUserIsFoundByNameAndPassword() throws Exception {
        UserDetailsDao dao = DatabaseClient.getInstance(RuntimeEnvironment.getApplication())
                .getAppDatabase().userDetailsDao();
        // Room refuses queries on the main thread, as the app's own callers know.
        Future<boolean[]> result = Executors.newSingleThreadExecutor().submit(() -> {
            User_Details row = new User_Details();
            row.setUsername("hm1");
            row.setPassword("Secret@123");
            row.setRole("Head Master");
            dao.insert(row);
            return new boolean[] {dao.checkUser("hm1", "Secret@123"), dao.checkUser("hm1", "wrong")};
        });
        boolean[] found = result.get();
        assertTrue(found[0]);
        assertFalse(found[1]);
    }
}
