// Stand-in for Firebase's FirebaseCommonRegistrar (Firebase is not served here); a is its
// safeValue under the R8 name the code uses.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
