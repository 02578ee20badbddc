/*
 * Static helpers for the details header and the forms. newBuilder seeds a StringBuilder with a
 * label, and appendUserId or appendRole then adds the session value and shows the whole line in a
 * TextView. The other helpers fill an animator list, start a frame animation and return a Handler
 * for delayed reveals, measure a field's trimmed text, and copy a string extra between intents.
 * Each extra-named method forwards its arguments unchanged to one of these base methods, so
 * changing a base method changes all of its names. No state is kept between calls.
 */
package app.text;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.ts.mo.Utils.UserSession;

import java.util.ArrayList;

/**
 * Shared helpers of the details header (user ID / role lines, the details icon animation, the
 * slide animators) and of the forms. The screens call the same helper under several names.
 */
public final class AnimationHelper {

    /**
     * The label becomes the start of the builder, so a later appendUserId on it shows label plus
     * user name. For example, "User ID: " followed by "ABC1" shows "User ID: ABC1".
     */
    public static StringBuilder newBuilder(String label) {
        return new StringBuilder(label);
    }

    /**
     * Every one of these names calls newBuilder, so each call returns a separate builder and no
     * two calls share text.
     */
    public static StringBuilder createBuilder(String label) { return newBuilder(label); }

    public static StringBuilder newLabelBuilder(String label) { return newBuilder(label); }

    public static StringBuilder builderOf(String label) { return newBuilder(label); }

    public static StringBuilder createLabel(String label) { return newBuilder(label); }

    public static StringBuilder newLabel(String label) { return newBuilder(label); }

    public static StringBuilder newStringBuilder(String label) { return newBuilder(label); }

    public static StringBuilder createLabelBuilder(String label) { return newBuilder(label); }

    /**
     * The passed builder is changed in place, so a builder should be used for one append only:
     * calling this twice on the same builder shows the user name twice. The view gets the whole
     * builder, label included.
     */
    public static void appendUserId(UserSession userSession, StringBuilder userId, TextView userIdText) {
        userId.append(userSession.getUserName());
        userIdText.setText(userId.toString());
    }

    /**
     * These five names all behave as appendUserId, with the same effect on the builder and the
     * view.
     */
    public static void showUserId(UserSession s, StringBuilder b, TextView t) { appendUserId(s, b, t); }

    public static void setUserIdText(UserSession s, StringBuilder b, TextView t) { appendUserId(s, b, t); }

    public static void appendUserName(UserSession s, StringBuilder b, TextView t) { appendUserId(s, b, t); }

    public static void showUserName(UserSession s, StringBuilder b, TextView t) { appendUserId(s, b, t); }

    public static void setAndRunLabel(UserSession s, StringBuilder b, TextView t) { appendUserId(s, b, t); }

    /**
     * Follows the same pattern as appendUserId but appends getRole(). StringBuilder.append writes
     * a null value as the text "null".
     */
    public static void appendRole(UserSession userSession, StringBuilder role, TextView roleText) {
        role.append(userSession.getRole());
        roleText.setText(role.toString());
    }

    /**
     * These three names all behave as appendRole.
     */
    public static void showRole(UserSession s, StringBuilder b, TextView t) { appendRole(s, b, t); }

    public static void setRoleText(UserSession s, StringBuilder b, TextView t) { appendRole(s, b, t); }

    public static void setRoleLabel(UserSession s, StringBuilder b, TextView t) { appendRole(s, b, t); }

    /** Appends the four animators in this order. */
    public static void addAnimators(ArrayList animatorList, Animator a1, Animator a2, Animator a3, Animator a4) {
        // No duplicate check is made: passing the same animator twice adds it twice. The raw list
        // type accepts any ArrayList.
        animatorList.add(a1);
        animatorList.add(a2);
        animatorList.add(a3);
        animatorList.add(a4);
    }

    /**
     * These names forward to addAnimators with the same order of animators.
     */
    public static void addAllAnimators(ArrayList l, Animator a1, Animator a2, Animator a3, Animator a4) { addAnimators(l, a1, a2, a3, a4); }

    public static void addAll(ArrayList l, Animator a1, Animator a2, Animator a3, Animator a4) { addAnimators(l, a1, a2, a3, a4); }

    /** Starts the drawable and returns a new Handler (of the calling thread) for the delayed reveals. */
    public static Handler startAnimation(AnimationDrawable animationDrawable) {
        // The drawable starts before the Handler is made. A Handler built with no arguments binds
        // to the calling thread's Looper, so this must run on a thread that has one, such as the
        // main thread; otherwise the constructor throws.
        animationDrawable.start();
        return new Handler();
    }

    /**
     * Each of these names starts the drawable again and returns a new Handler on every call.
     */
    public static Handler startDrawableAnimation(AnimationDrawable d) { return startAnimation(d); }

    public static Handler startWithHandler(AnimationDrawable d) { return startAnimation(d); }

    public static Handler startIconAnimation(AnimationDrawable d) { return startAnimation(d); }

    public static Handler startFrameAnimation(AnimationDrawable d) { return startAnimation(d); }

    public static Handler startDrawable(AnimationDrawable d) { return startAnimation(d); }

    public static Handler startAndGetHandler(AnimationDrawable d) { return startAnimation(d); }

    public static Handler startAndCreateHandler(AnimationDrawable d) { return startAnimation(d); }

    public static Handler getAnimatedView(AnimationDrawable d) { return startAnimation(d); }

    public static Handler createIconHandler(AnimationDrawable d) { return startAnimation(d); }

    /** Length of the field's text without leading and trailing spaces. */
    public static int trimmedLength(EditText editText) {
        // Characters up to U+0020 are cut from both ends, so "  12 " gives 2 and a field of only
        // spaces gives 0.
        return editText.getText().toString().trim().length();
    }

    /**
     * All three count every character left after trimming; getDigitCount does not check that the
     * characters are digits.
     */
    public static int textLength(EditText e) { return trimmedLength(e); }

    public static int getTextLength(EditText e) { return trimmedLength(e); }

    public static int getDigitCount(EditText e) { return trimmedLength(e); }

    /** If the activity's intent lacks key, a null extra is still put under newKey. */
    public static void copyExtra(Activity activity, String key, Intent intent, String newKey) {
        // getStringExtra also yields null when the value stored under key is not a String, and
        // that null is then put under newKey.
        intent.putExtra(newKey, activity.getIntent().getStringExtra(key));
    }
}
