package security;

import android.content.Context;
import android.provider.Settings;

/**
 * Developer-options gate. Every check returns true when developer options are off, which is the
 * state the screens allow; callers show the "disable developer options" dialog on false.
 */
public class DeveloperOptionsChecker {
    /** "yes" when SplashScreen found the device rooted, else "no". */
    public static String developerOptionsState;

    public static boolean developerOptionsState(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 0;
    }

    public static boolean isDeveloperOptionsDisabled(Context context) {
        return developerOptionsState(context);
    }

    public static boolean isDisabled(Context context) {
        return developerOptionsState(context);
    }

    public static boolean isAllowed(Context context) {
        return developerOptionsState(context);
    }
}
