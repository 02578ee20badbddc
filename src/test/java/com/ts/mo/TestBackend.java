package com.ts.mo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.BackendServer;

/** Test helper: one server stand-in per test JVM with its seed put back for each test, the app pointed at it. */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer fresh() {
        if (server == null) {
            server = BackendServer.start(0);
        } else {
            server.reset();
        }
        System.setProperty("mo.baseUrl", server.baseUrl());
        // Screens loop their animations forever: frames come only as the clock moves (idleUntil).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            // Retrofit picks its platform once, by the VM's name: on a device (Dalvik) it answers on
            // the main thread, as the app's callbacks expect; the test JVM is told it is that host.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, TestBackend.class.getClassLoader());
            System.setProperty("java.vm.name", vm);
            // Each test has a new application; the app's database singleton must not outlive it. It is made
            // again at once, under its own lock, so that an earlier test's late background task can't make it
            // with that test's context.
            java.lang.reflect.Field db = com.ts.mo.Room.DatabaseClient.class.getDeclaredField("mInstance");
            db.setAccessible(true);
            synchronized (com.ts.mo.Room.DatabaseClient.class) {
                db.set(null, null);
                com.ts.mo.Room.DatabaseClient.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
            }
            // WorkManager is started for this test's application, as the app's startup provider
            // (WorkManagerInitializer) does on a device; Robolectric runs no startup provider.
            for (String f : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(f);
                field.setAccessible(true);
                field.set(null, null);
            }
            androidx.work.WorkManager.initialize(org.robolectric.RuntimeEnvironment.getApplication(),
                    new androidx.work.Configuration.Builder().build());
            // Picasso.get() takes its context from PicassoProvider, which the manifest declares and a
            // device creates at start; Robolectric creates no provider, so it is created here.
            java.lang.reflect.Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
            org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
            // FileProvider caches each authority's roots (this test's files directory) for the process.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            synchronized (roots.get(null)) {
                ((java.util.Map<?, ?>) roots.get(null)).clear();
            }
            // An earlier test's answers still on their way are let arrive, then dropped with the rest of the
            // work it left queued: they belong to that test's screens.
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) com.ts.mo.Retrofit.RetrofitClientInstance.getInstance().callFactory()).dispatcher();
            for (long end = System.currentTimeMillis() + 10000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            ((org.robolectric.shadows.ShadowPausedMessageQueue) org.robolectric.shadow.api.Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Runs the main looper, moving its clock on, until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 45000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bytes the stand-in serves at a URL it handed out. */
    public static byte[] download(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Waits until Picasso has drawn a loaded image (not its placeholder) into the view. */
    public static void awaitPicasso(android.widget.ImageView view) {
        idleUntil(() -> view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    /** Draws the view (with native graphics) and writes it as a PNG. */
    public static void savePng(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
