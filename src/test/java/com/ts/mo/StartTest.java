package com.ts.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ts.mo.View.SplashScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches SplashScreen as a launcher does, against the server stand-in, and reports where
 * the app ends up (printed, and drawn to target/start.png). README: `mvn test -Dtest=StartTest`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherStartRunsTheSplashGates() throws Exception {
        TestBackend.fresh();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : splash.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        String where = next != null ? next.getComponent().getClassName() : splash.getClass().getName();
        System.out.println("START: " + where + (dialog != null && dialog.isShowing() ? " (dialog)" : "") + " shows " + texts);
        TestBackend.savePng(screen, new File("target/start.png"));
        // This host trips the root gate (su is on its PATH), which stops the app as written;
        // a host that passes the gates opens LoginActivity instead.
        if (next == null) {
            assertTrue(texts.contains(splash.getString(R.string.device_is_rooted_message)));
        } else {
            assertEquals("com.ts.mo.View.LoginActivity", where);
        }
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
