// Stand-in for Play services' Tasks.forResult / Tasks.forException under an obfuscated name; no
// artifact has this name.
package com.google.android.gms.internal.measurement;

import K1.o_2;

public final class X1_2 {
    private X1_2() {
    }

    public static o_2 o(Object result) {
        o_2 task = new o_2();
        task.setResult(result);
        return task;
    }

    public static o_2 n(Exception exception) {
        o_2 task = new o_2();
        task.setException(exception);
        return task;
    }
}
