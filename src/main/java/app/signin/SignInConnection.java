/*
 * Connection contract adding result delivery and sign-out to its base type.
 */
package app.signin;

public interface SignInConnection extends com.google.android.gms.common.api.a_2.e_2 {
    void deliverResult(p8.d_2 result);

    void signOut();
}
