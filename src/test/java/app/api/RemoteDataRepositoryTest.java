package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ts.mo.Model.CaptchaRequest;
import com.ts.mo.Model.CaptchaResponse;
import com.ts.mo.TestBackend;

import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.BackendServer;

/** The data layer: a real request through the repository and Retrofit to the server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataRepositoryTest {

    @Test
    public void captchaRequestComesBackParsed() {
        BackendServer server = TestBackend.fresh();
        CaptchaRequest request = new CaptchaRequest();
        request.setModule("GET CAPTCHA");
        request.setDeviceId("device-1");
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
        CaptchaResponse response = (CaptchaResponse) result.get();
        assertEquals("200", response.getResponseCode());
        byte[] png = Base64.getDecoder().decode(response.getCaptchaValue());
        assertTrue(png.length > 8 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
        // The server remembers the code it drew for this device's login.
        assertEquals(6, server.data().getAsJsonObject("captchas").get("device-1").getAsString().length());
    }
}
