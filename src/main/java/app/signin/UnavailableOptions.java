/*
 * Options type whose equals and hashCode both throw NoSuchMethodError, so instances cannot be
 * compared or hashed.
 */
package app.signin;

public final class UnavailableOptions implements com.google.android.gms.common.api.a_2.c_2 {
    @Override
    public final boolean equals(Object obj) {
        throw new NoSuchMethodError();
    }

    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }
}
