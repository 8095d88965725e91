// Stand-in for Google sign-in's GoogleSignInOptionsExtensionParcelable.
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {
    /** The extension type, the key under which GoogleSignInOptions.extensionsByType files it. */
    public final int type;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        this.type = type;
    }
}
