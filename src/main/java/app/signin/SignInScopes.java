/*
 * Holds one shared SignInConfig; class loading also constructs a ClientBuilder and two scopes,
 * which are discarded.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInScopes {
    public static final SignInConfig OPTIONS = new SignInConfig();

    static {
        new ClientBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
