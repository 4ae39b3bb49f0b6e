/*
 * Holds a shared ScopeOptions built with argument 6, and constructs Scope objects for "profile"
 * and "email" when the class loads.
 */
package auth.scopes;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final clients.ScopeOptions options = new clients.ScopeOptions(6);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
