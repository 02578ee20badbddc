/*
 * Client builder whose only override rejects every build attempt by throwing NoSuchMethodError.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends com.google.android.gms.common.api.a_2.a_3<p8.a_2, UnavailableOptions> {
    @Override
    public final com.google.android.gms.common.api.a_2.e_2 a(Context context, Looper looper, y7.d_2 settings, com.google.android.gms.common.api.a_2.c_2 options, com.google.android.gms.common.api.c_2.a_2 connectedListener, com.google.android.gms.common.api.c_2.b_2 failedListener) {
        // The cast comes first, so options of another type fail with ClassCastException before the
        // throw.
        UnavailableOptions unavailableOptions = (UnavailableOptions) options;
        throw new NoSuchMethodError();
    }
}
