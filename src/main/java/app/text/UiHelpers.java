/*
 * Static helpers for the school screens: filling text views with session school details, building
 * small strings, preparing animators, fetching a DAO, and small tables that map int codes to names
 * or to other ints. Many methods are aliases that forward to one implementation, so changing that
 * implementation changes every alias. Some tables throw on an unknown code, while others return a
 * fallback.
 */
package app.text;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ts.mo.Model.LMS_APP_Installation_Status.SubmitDynamicQuestion;
import com.ts.mo.Room.DatabaseClient;
import com.ts.mo.Room.InProgressDataDao;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.View.ManabadiWorksActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UiHelpers {
    /**
     * Appends to the caller's builder, so any text already in it stays in front, and a second call
     * with the same builder repeats the name.
     */
    public static void appendSchoolName(UserSession userSession, StringBuilder schoolName, TextView schoolNameText) {
        schoolName.append(userSession.getSchoolName());
        schoolNameText.setText(schoolName.toString());
    }

    /**
     * Trims before taking the substring, so i and i2 index the trimmed text: " 12345 " with 1 and
     * 3 gives "23" and returns 23. Bad bounds throw StringIndexOutOfBoundsException, and
     * non-digits throw NumberFormatException.
     */
    public static int parseEditTextSubstring(EditText editText, int i, int i2) {
        return Integer.parseInt(editText.getText().toString().trim().substring(i, i2));
    }

    /**
     * Throws if answer is null, using the question's value as the message; otherwise it returns
     * the length of that value, and answer is used only for the check.
     */
    public static int validateAnswerLength(SubmitDynamicQuestion submitDynamicQuestion, String answer) {
        String value = submitDynamicQuestion.getValue();
        Intrinsics.checkNotNullExpressionValue(answer, value);
        return value.length();
    }

    /**
     * The four animators go into the list in the order rotation, scaleX, scaleY, alpha; the
     * returned set is new and holds none of them.
     */
    public static AnimatorSet createAnimatorSet(ArrayList animatorList, ObjectAnimator rotAnim, ObjectAnimator scaleXAnim, ObjectAnimator scaleYAnim, ObjectAnimator alphaAnim) {
        animatorList.add(rotAnim);
        animatorList.add(scaleXAnim);
        animatorList.add(scaleYAnim);
        animatorList.add(alphaAnim);
        return new AnimatorSet();
    }

    /**
     * Ends a set that restarts itself from its end listener: the listeners go first, so the
     * cancel's end callback starts nothing. A null set, never started, is left alone.
     */
    public static void stopLooping(AnimatorSet animatorSet) {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    /**
     * Looks the DAO up through DatabaseClient.getInstance on every call; nothing is kept here.
     */
    public static InProgressDataDao getInProgressDataDao(Context context) {
        return DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao();
    }

    /**
     * Appends i as decimal text, so "Class " and 5 give "Class 5".
     */
    public static String concatStringInt(String str, int i) {
        return str + i;
    }

    /**
     * "A", 1, "-" and 2 give "A1-2".
     */
    public static String concatMixed(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    /**
     * Mutates sb and returns its whole content, not only the appended part: "x" with 7 and ';'
     * gives "x7;".
     */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Throws if str is null, with str2 as the message; the builder returned is empty and takes
     * nothing from either string.
     */
    public static StringBuilder checkedNewBuilder(String str, String str2) {
        Intrinsics.checkNotNullExpressionValue(str, str2);
        return new StringBuilder();
    }

    /**
     * A null piece is appended as the text "null".
     */
    public static StringBuilder buildString(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * Sets timing on the animator and returns a fresh empty list that is unrelated to it.
     */
    public static ArrayList setupAnimatorTiming(ObjectAnimator objectAnimator, long duration, long startDelay) {
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(startDelay);
        return new ArrayList<>();
    }

    /**
     * Follows the same append-then-set pattern as appendSchoolName.
     */
    public static void appendUdiseCode(UserSession userSession, StringBuilder udiseCode, TextView udiseCodeText) {
        udiseCode.append(userSession.getKeyUdisecode());
        udiseCodeText.setText(udiseCode.toString());
    }

    // Other names the screens use for the same school ID / school name / animator helpers.
    public static void appendSchoolId(UserSession s, StringBuilder b, TextView t) { appendUdiseCode(s, b, t); }
    public static void showSchoolId(UserSession s, StringBuilder b, TextView t) { appendUdiseCode(s, b, t); }
    public static void setSchoolIdText(UserSession s, StringBuilder b, TextView t) { appendUdiseCode(s, b, t); }
    /**
     * Despite its name, this alias only shows the UDISE code.
     */
    public static void setAndRunLabel(UserSession s, StringBuilder b, TextView t) { appendUdiseCode(s, b, t); }
    public static void showSchoolName(UserSession s, StringBuilder b, TextView t) { appendSchoolName(s, b, t); }
    public static void setSchoolNameText(UserSession s, StringBuilder b, TextView t) { appendSchoolName(s, b, t); }
    public static void setSchoolNameLabel(UserSession s, StringBuilder b, TextView t) { appendSchoolName(s, b, t); }
    /**
     * Both timing aliases return the fresh list from setupAnimatorTiming.
     */
    public static ArrayList applyTimingAndCreateList(ObjectAnimator a, long duration, long startDelay) { return setupAnimatorTiming(a, duration, startDelay); }
    public static ArrayList prepareAnimatorList(ObjectAnimator a, long duration, long startDelay) { return setupAnimatorTiming(a, duration, startDelay); }
    public static AnimatorSet addAllAndCreateSet(ArrayList l, ObjectAnimator a1, ObjectAnimator a2, ObjectAnimator a3, ObjectAnimator a4) { return createAnimatorSet(l, a1, a2, a3, a4); }
    public static AnimatorSet addToNewSet(ArrayList l, ObjectAnimator a1, ObjectAnimator a2, ObjectAnimator a3, ObjectAnimator a4) { return createAnimatorSet(l, a1, a2, a3, a4); }

    /**
     * Copies the extra named str from the activity's launching intent to the key str2; a missing
     * extra puts null under str2.
     */
    public static void copyStringExtra(ManabadiWorksActivity activity, String str, Intent intent, String str2) {
        intent.putExtra(str2, activity.getIntent().getStringExtra(str));
    }

    // Throws for any non-null value.
    public static void requireNull(Object obj) {
        // A null argument returns normally, and the exception carries no message.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Codes 1 to 7 map to names; any other code reaches throw null, which raises
     * NullPointerException.
     */
    public static String matchTypeName(int c) {
        if (c == 1) {
            return "UNKNOWN_MATCH_TYPE";
        }
        if (c == 2) {
            return "REGEXP";
        }
        if (c == 3) {
            return "BEGINS_WITH";
        }
        if (c == 4) {
            return "ENDS_WITH";
        }
        if (c == 5) {
            return "PARTIAL";
        }
        if (c == 6) {
            return "EXACT";
        }
        if (c != 7) {
            throw null;
        }
        return "IN_LIST";
    }

    /**
     * Codes 1 to 5 map to names; any other code returns the four-letter string "null", not a null
     * reference.
     */
    public static String registrationStateName(int c) {
        if (c == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (c == 2) {
            return "NOT_GENERATED";
        }
        if (c == 3) {
            return "UNREGISTERED";
        }
        if (c == 4) {
            return "REGISTERED";
        }
        if (c != 5) {
            return "null";
        }
        return "REGISTER_ERROR";
    }

    /**
     * Codes 1 to 4 map to names; any other code returns the string "null".
     */
    public static String resultCodeName(int c) {
        if (c == 1) {
            return "OK";
        }
        if (c == 2) {
            return "TRANSIENT_ERROR";
        }
        if (c == 3) {
            return "FATAL_ERROR";
        }
        if (c != 4) {
            return "null";
        }
        return "INVALID_PAYLOAD";
    }

    /**
     * Codes 1 to 3 map to names; any other code returns the string "null".
     */
    public static String configErrorName(int c) {
        if (c == 1) {
            return "OK";
        }
        if (c == 2) {
            return "BAD_CONFIG";
        }
        if (c != 3) {
            return "null";
        }
        return "AUTH_ERROR";
    }

    /**
     * Adds one for inputs 0 to 6, so 3 gives 4; every other input, including a negative one, gives
     * 0.
     */
    public static int toOneBasedShifted(int c) {
        switch (c) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Adds one only for inputs 0 to 4, so 5 gives 0 here but 6 in toOneBasedShifted.
     */
    public static int toOneBasedIndex(int c) {
        if (c == 0) {
            return 1;
        }
        if (c == 1) {
            return 2;
        }
        if (c == 2) {
            return 3;
        }
        if (c == 3) {
            return 4;
        }
        if (c != 4) {
            return 0;
        }
        return 5;
    }

    /**
     * Rotates the codes 1, 2, 3 to 3, 1, 2; any other code throws NullPointerException.
     */
    public static int mapPriorityCode(int c) {
        if (c == 1) {
            return 3;
        }
        if (c == 2) {
            return 1;
        }
        if (c != 3) {
            throw null;
        }
        return 2;
    }

    /**
     * Maps 1 to 96, 2 to 384 and 3 to -1; any other code throws NullPointerException.
     */
    public static int mapSizeCode(int c) {
        if (c == 1) {
            return 96;
        }
        if (c == 2) {
            return 384;
        }
        if (c != 3) {
            throw null;
        }
        return -1;
    }

    /**
     * Each result is a single distinct bit, 1 << (c - 1), so code 3 gives 4.
     */
    public static int mapFlagValue(int c) {
        if (c == 1) {
            return 1;
        }
        if (c == 2) {
            return 2;
        }
        if (c != 3) {
            throw null;
        }
        return 4;
    }

    /**
     * Returns c - 1 as a long for inputs 1 to 5, so 4 gives 3; any other input throws.
     */
    public static long mapIndexToLong(int c) {
        if (c == 1) {
            return 0;
        }
        if (c == 2) {
            return 1;
        }
        if (c == 3) {
            return 2;
        }
        if (c == 4) {
            return 3;
        }
        if (c != 5) {
            throw null;
        }
        return 4;
    }

    /**
     * Differs from mapSizeCode only for code 2, which gives 512 instead of 384.
     */
    public static int mapAlternateSizeCode(int c) {
        if (c == 1) {
            return 96;
        }
        if (c == 2) {
            return 512;
        }
        if (c != 3) {
            throw null;
        }
        return -1;
    }

    /**
     * Integer.hashCode(c) equals c, so the result is (c + i) * i2: 3, 5 and 31 give 248. Overflow
     * wraps silently.
     */
    public static int combineHash(int c, int i, int i2) {
        return (Integer.hashCode(c) + i) * i2;
    }

    /**
     * A null o throws NullPointerException before any arithmetic.
     */
    public static int combineObjectHash(Object o, int i, int i2) {
        return (o.hashCode() + i) * i2;
    }
}
