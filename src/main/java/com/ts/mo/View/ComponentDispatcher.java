package com.ts.mo.View;

import app.text.o0_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import c1.p_2;
import c1.r0_2;
import c1.r_2$a_2$b;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;

import e4.t0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import y.e1_2;

/**
 * Each method switches on kind independently, so one number means different things per interface.
 * For example, kind 0 returns TRUE from apply but an executor from d. Build each instance with the
 * value its consumer expects.
 */
public final class ComponentDispatcher implements q8.c_2, ia.e_2, o.a_2, e1_2.a_2, c1.r_2, z1.h_2, e4.d_2.a_2, m6.b_2.b_3,
        e7.h_2, o7.m_2.a_2, kb.f_2.a_2, ia.f_2, eb.a_2.a_3, ra.a_2.a_3, e4.q_2 {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;

    public ComponentDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            // Kinds 0 and 1 accept only null or a Void input and always return TRUE.
            case 0:
                {
                    Void ignored = (Void) input;
                    return Boolean.TRUE;
                }
            case 1:
                {
                    Void ignored = (Void) input;
                    return Boolean.TRUE;
                }
            // Only the first row's first column is read. An empty cursor yields 0 rather than
            // null.
            case 11:
                {
                    Cursor cursor = (Cursor) input;
                    e7.b_2 encoding = o7.m_2.y;
                    return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
                }
            // Kind 12 always throws, wrapping the input as the cause.
            case 12:
                {
                    Throwable cause = (Throwable) input;
                    e7.b_2 encoding = o7.m_2.y;
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
                }
            // There is one record per row. Column 1 is a string, column 2 is an int passed through
            // r7.a_2.b, and column 3 is Base64 text with flags 0. Column 0 is never read.
            case 13:
                {
                    Cursor cursor = (Cursor) input;
                    e7.b_2 encoding = o7.m_2.y;
                    ArrayList list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        h7.j_2.a_2 builder = h7.s_2.a();
                        builder.b(cursor.getString(1));
                        builder.c(r7.a_2.b(cursor.getInt(2)));
                        String payload = cursor.getString(3);
                        // A null column leaves the payload null instead of failing in decode.
                        builder.b = payload == null ? null : Base64.decode(payload, 0);
                        list.add(builder.a());
                    }
                    return list;
                }
            case 14:
                // This advances the cursor one row and reports whether that row exists.
                return ((Cursor) input).moveToNext();
            default:
                {
                    Cursor cursor = (Cursor) input;
                    e7.b_2 encoding = o7.m_2.y;
                    ArrayList list = new ArrayList<>();
                    int totalLength = 0;
                    // The first pass only sums lengths, so the result is allocated once. A null
                    // blob throws NullPointerException here. Totals past Integer.MAX_VALUE wrap
                    // negative and make the allocation throw.
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        list.add(blob);
                        totalLength += blob.length;
                    }
                    byte[] result = new byte[totalLength];
                    int offset = 0;
                    for (int index = 0; index < list.size(); index++) {
                        byte[] chunk = (byte[]) list.get(index);
                        System.arraycopy(chunk, 0, result, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return result;
                }
        }
    }

    @Override
    public Object b(JsonReader reader) throws IOException {
        switch (kind) {
            // The filename and contents keys are both required, and other keys are skipped. A
            // repeated key keeps its last value.
            case 20:
                {
                    ab.d_2 jsonEncoder = ra.a_2.a;
                    reader.beginObject();
                    String filename = null;
                    byte[] contents = null;
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        // Calling getClass throws NullPointerException if nextName returned null.
                        name.getClass();
                        if (!name.equals("filename")) {
                            if (!name.equals("contents")) {
                                reader.skipValue();
                                continue;
                            }
                            // Flag 2 is NO_WRAP decoding, so the text must be a single unbroken
                            // Base64 run.
                            contents = Base64.decode(reader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            continue;
                        }
                        filename = reader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                    reader.endObject();
                    String missing;
                    // Absent keys are gathered so that one exception names all of them.
                    if (filename == null) {
                        missing = " filename";
                    } else {
                        missing = "";
                    }
                    if (contents == null) {
                        missing = o0_2.n(missing, " contents");
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException(o0_2.n("Missing required properties:", missing));
                    }
                    return new qa.g(filename, contents);
                }
            case 21:
                return ra.a_2.b(reader);
            case 22:
                return ra.a_2.g(reader);
            case 23:
                {
                    ab.d_2 jsonEncoder = ra.a_2.a;
                    qa.r_2.a_2 builder = new qa.r_2.a_2();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        name.getClass();
                        switch (name) {
                            case "frames":
                                {
                                    // Kind 24 has no case in b, so each frame is read by the
                                    // default branch, ra.a_2.a.
                                    List frames = ra.a_2.d(reader, new ComponentDispatcher(24));
                                    if (frames == null) {
                                        throw new NullPointerException("Null frames");
                                    }
                                    builder.c = frames;
                                    continue;
                                }
                            case "name":
                                {
                                    String threadName = reader.nextString();
                                    if (threadName == null) {
                                        throw new NullPointerException("Null name");
                                    }
                                    builder.a = threadName;
                                    continue;
                                }
                            case "importance":
                                builder.b = reader.nextInt();
                                continue;
                            default:
                                reader.skipValue();
                                continue;
                        }
                    }
                    reader.endObject();
                    return builder.a();
                }
            // Every kind other than 20 to 23 lands here, including 24 as used for frames.
            default:
                return ra.a_2.a(reader);
        }
    }

    @Override
    public String c(Context context) {
        int current = kind;
        String empty = "";
        switch (current) {
            // Kind 16 reports minSdkVersion as a decimal string, for example "21". Missing
            // application info yields an empty string.
            case 16:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : empty;
                }
            default:
                {
                    // When the platform reports no installer package, the result is an empty
                    // string rather than null.
                    String installerPackageName = context.getPackageManager()
                            .getInstallerPackageName(context.getPackageName());
                    return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : empty;
                }
        }
    }

    @Override
    public Object d(ia.r_2 container) {
        switch (kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 1:
                {
                    ia.n_2<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
                    return ja.m_2.INSTANCE;
                }
            case 2:
                return TransportRegistrar.a(container);
            case 3:
                return FirebaseInstallationsRegistrar.a(container);
            case 4:
                {
                    // All registered kb.d_2 components are collected into one set.
                    Set libraryVersions = container.f(ia.q_2.a(kb.d_2.class));
                    kb.c_2 registrar = kb.c_2.b;
                    if (registrar == null) {
                        // Lazily create the shared instance under the class lock.
                        synchronized (kb.c_2.class) {
                            // The recheck under the lock keeps two racing threads from each
                            // creating and storing an instance.
                            registrar = kb.c_2.b;
                            if (registrar == null) {
                                registrar = new kb.c_2();
                                kb.c_2.b = registrar;
                            }
                        }
                    }
                    return new kb.b_2(libraryVersions, registrar);
                }
            case 5:
                return FirebaseSessionsRegistrar.b(container);
            case 6:
                return FirebaseSessionsRegistrar.f(container);
            // Kind 7 and above, and negatives, all produce this component.
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public t0_2 e(View view, t0_2 windowInsets) {
        // This overwrites any padding set in the layout with the insets. The same insets object is
        // returned unconsumed, so child views still receive it.
        int defaultValue = ItemListActivity.DEFAULT_VALUE;
        ld.k_2.f("v", view);
        x3.b_2 insets = windowInsets.a(7);
        ld.k_2.e("getInsets(...)", insets);
        view.setPadding(insets.a, insets.b, insets.c, insets.d);
        return windowInsets;
    }

    @Override
    public boolean f(e1_2.b_2 state) {
        // This is true only when both flags are set, whatever the kind.
        return state.c && state.b;
    }

    @Override
    public c1.q_2 g(r0_2 layout) {
        int current = kind;
        boolean crossed = true;
        switch (current) {
            case 3:
                {
                    p_2 startInfo;
                    p_2 endInfo;
                    // The selection is crossed only when layout.b() is 1.
                    return new c1.q_2((startInfo = layout.e).a(startInfo.c), (endInfo = layout.e).a(endInfo.d),
                            layout.b() != 1 ? false : crossed);
                }
            case 4:
                return c1.u_2.a(layout, r_2$a_2$b.a);
            default:
                {
                    // An earlier selection is reused. Only without one is a fresh selection
                    // computed.
                    c1.q_2 selection = layout.d;
                    if (selection == null) {
                        selection = c1.r_2.a_2.b.g(layout);
                    } else {
                        c1.q_2.a_2 previousAnchor;
                        c1.q_2.a_2 adjustedAnchor;
                        c1.q_2.a_2 end;
                        c1.q_2.a_2 start;
                        // When layout.a is set the start anchor moves and the end is kept;
                        // otherwise the end moves.
                        if (layout.a) {
                            previousAnchor = selection.a;
                            adjustedAnchor = c1.u_2.b(layout, layout.e, previousAnchor);
                            end = selection.b;
                            start = adjustedAnchor;
                        } else {
                            previousAnchor = selection.b;
                            adjustedAnchor = c1.u_2.b(layout, layout.e, previousAnchor);
                            start = selection.a;
                            end = adjustedAnchor;
                        }
                        // If the adjusted anchor equals the old one, the previous selection is
                        // returned unchanged.
                        if (!ld.k_2.a(adjustedAnchor, previousAnchor)) {
                            // It is crossed when b() is 1, or when b() is 3 and the start offset
                            // exceeds the end offset.
                            boolean isCrossed = layout.b() != 1 && (layout.b() != 3 || start.b <= end.b) ? false : crossed;
                            selection = c1.u_2.e(new c1.q_2(start, end, isCrossed), layout);
                        }
                    }
                    return selection;
                }
        }
    }

    // sRGB transfer function: gamma-encoded component to linear.
    @Override
    public double i(double value) {
        float[] table = z1.e_2.a;
        double magnitude;
        if (value < 0.0) {
            magnitude = -value;
        } else {
            magnitude = value;
        }
        // For example, 0.5 maps to ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214, and 0.04 maps to 0.04 /
        // 12.92 ≈ 0.0031. Negative inputs mirror this, so -0.5 gives -0.214.
        return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                : magnitude * 0.07739938080495357, value);
    }

    @Override
    public List a(ComponentRegistrar registrar) {
        // This returns the registrar's components regardless of kind.
        return registrar.getComponents();
    }

    @Override
    public void h(Exception exception) {}

    @Override
    public void j(eb.b_2 result) {}

    /**
     * Kind 0 and 1 pick their activity handlers. Kind 2 and above, and negatives, go to the
     * supplier handler.
     */
    @Override
    public void onComplete(q8.g task) {
        switch (kind) {
            case 0:
                IFPDeliveryAandInstallatonStatusConfirmationActivity.onStopLocationUpdatesComplete(task);
                return;
            case 1:
                LMSAppInstalationStatusActivity.lambda$stopLocationUpdates$3(task);
                return;
            default:
                SupplierLMSAppSecondActivity.lambda$stopLocationUpdates$4(task);
                return;
        }
    }
}
