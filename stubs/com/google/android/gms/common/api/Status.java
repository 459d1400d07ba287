// Stand-in for Play services' Status (Play services is not served here), with the R8 member names
// the code uses: r is the status code, t the resolution; v is RESULT_SUCCESS (0), x
// RESULT_INTERNAL_ERROR (8).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Status v = new Status(0, null);
    public static final Status x = new Status(8, null);

    public final int r;
    public final PendingIntent t;

    public Status(int statusCode, PendingIntent resolution) {
        this.r = statusCode;
        this.t = resolution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike Play services, parcels only code and resolution.
        dest.writeInt(r);
        dest.writeParcelable(t, flags);
    }
}
