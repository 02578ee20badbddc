/*
 * Robolectric tests of RemoteDataRepository against a loopback backend that TestBackend.fresh()
 * resets before each test. One test sends a captcha request through the repository and checks both
 * the parsed reply and what the server recorded. The other tests insert rows into the app's Room
 * database on a worker thread and then read them back as LiveData lists. Results arrive
 * asynchronously, so each test waits with TestBackend.idleUntil until a callback result or a
 * LiveData value is set before it asserts.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ts.mo.Model.CaptchaRequest;
import com.ts.mo.Model.CaptchaResponse;
import com.ts.mo.Room.AAPCWorksSavedDetails;
import com.ts.mo.Room.AAPCWorksSavedDetailsDao;
import com.ts.mo.Room.DatabaseClient;
import com.ts.mo.Room.Works_List_Master;
import com.ts.mo.TestBackend;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Base64;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.BackendServer;

/** The data layer: a real request through the repository and Retrofit to the server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataRepositoryTest {

    @Test
    public void captchaRequestComesBackParsed() {
        // The returned server is kept so the test can read the captcha code it stored for this
        // device after the request.
        BackendServer server = TestBackend.fresh();
        CaptchaRequest request = new CaptchaRequest();
        request.setModule("GET CAPTCHA");
        request.setDeviceId("device-1");
        // Holds whichever callback fires, the Throwable or the CaptchaResponse, so the test thread
        // can read it after idleUntil returns.
        AtomicReference<Object> result = new AtomicReference<>();
        new RemoteDataRepository().getCaptchaValues(request, new RemoteDataRepository.CaptchaCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                result.set(throwable);
            }

            @Override
            public void onResponse(CaptchaResponse response) {
                result.set(response);
            }
        });
        TestBackend.idleUntil(() -> result.get() != null);
        // If the failure callback fired, this cast throws ClassCastException, so a request error
        // fails the test here.
        CaptchaResponse response = (CaptchaResponse) result.get();
        assertEquals("200", response.getResponseCode());
        // The captcha value is Base64 image data. Bytes 1 to 3 of a PNG signature are the letters
        // P, N and G, and the length check keeps that indexing in range.
        byte[] png = Base64.getDecoder().decode(response.getCaptchaValue());
        assertTrue(png.length > 8 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
        // The server remembers the code it drew for this device's login.
        assertEquals(6, server.data().getAsJsonObject("captchas").get("device-1").getAsString().length());
    }

    @Test
    public void savedSubListAskedAgainHoldsTheStoredRowsOnce() throws Exception {
        TestBackend.fresh();
        AAPCWorksSavedDetailsDao dao = DatabaseClient.getInstance(RuntimeEnvironment.getApplication())
                .getAppDatabase().aapcWorksSavedDetailsDao();
        // Room refuses queries on the main thread: two photos of one work, saved and not yet submitted.
        Executors.newSingleThreadExecutor().submit(() -> {
            // Both rows have the same user and work and differ only in image sequence, so the list
            // for aapc01 and W1 should have two entries.
            for (String seq : new String[]{"1", "2"}) {
                AAPCWorksSavedDetails row = new AAPCWorksSavedDetails();
                row.setUsername("aapc01");
                row.setWorkId("W1");
                row.setImageSeq(seq);
                row.setFlag("S");
                dao.insert(row);
            }
        }).get();
        RemoteDataRepository repository = new RemoteDataRepository();
        for (int call = 1; call <= 2; call++) { // the second call is the screen made again
            // The test expects two rows on the second call as well. If the list kept the first
            // call's rows and added them again, its size would be 4.
            MutableLiveData<ArrayList<ArrayList<String>>> rows = repository.getAAPCSavedSubList(RuntimeEnvironment.getApplication(), "aapc01", "W1");
            TestBackend.idleUntil(() -> rows.getValue() != null);
            assertEquals(2, rows.getValue().size());
        }
    }

    @Test
    public void savedWorkListAndCategoryListOfOneRepositoryKeepTheirOwnRows() throws Exception {
        TestBackend.fresh();
        Executors.newSingleThreadExecutor().submit(() -> {
            Works_List_Master work = new Works_List_Master();
            work.setUsername("hm01");
            work.setUdisecode("36010100101");
            work.setWorkCode("W1");
            DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().worksListDao().insert(work);
        }).get();
        RemoteDataRepository repository = new RemoteDataRepository();
        // Both loads start before the test waits, so they run at the same time on one repository.
        MutableLiveData<ArrayList<ArrayList<String>>> works = repository.getSavedWorkListRemote(RuntimeEnvironment.getApplication(), "hm01", "36010100101");
        MutableLiveData<ArrayList<ArrayList<String>>> categories = repository.getFECategoryListRemote(RuntimeEnvironment.getApplication(), "hm01", "36010100101");
        TestBackend.idleUntil(() -> works.getValue() != null && categories.getValue() != null);
        // Joining the two sizes into one string shows both in a failure message. The one inserted
        // work gives 1 and the empty category table gives 0, so the expected value is "1 0".
        assertEquals("1 0", works.getValue().size() + " " + categories.getValue().size());
    }
}
