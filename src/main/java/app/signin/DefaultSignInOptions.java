/*
 * Singleton options value. hashCode hashes a constant array of false flags and nulls, so every
 * instance gets the same hash.
 */
package app.signin;

import java.util.Arrays;

import y7.k_2;

public final class DefaultSignInOptions implements com.google.android.gms.common.api.a_2.c_2 {
    public static final DefaultSignInOptions INSTANCE = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DefaultSignInOptions)) {
            return false;
        }
        ((DefaultSignInOptions) other).getClass();
        // Each k_2.a call gets null for both arguments, so the outcome never depends on either
        // instance's state.
        if (!k_2.a(null, null) || !k_2.a(null, null) || !k_2.a(null, null) || !k_2.a(null, null) || !k_2.a(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean valueOf = Boolean.FALSE;
        return Arrays.hashCode(new Object[]{valueOf, valueOf, null, valueOf, valueOf, null, null, null, null});
    }
}
