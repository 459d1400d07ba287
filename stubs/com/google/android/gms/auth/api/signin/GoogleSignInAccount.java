// Stand-in for Play services' GoogleSignInAccount (Play services is not served here). No account
// is ever made here; the code only casts to it and passes it on.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike Play services' account parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
