// Stand-in for the Kakao SDK's talk-login intent factory, merged by R8 into a class with this
// obfuscated name; no artifact has this name. KakaoTalk is not installed here, so there is no
// intent to give.
package com.google.android.gms.internal.measurement;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

public final class u1_2 {
    private u1_2() {
    }

    public static Intent f0(Context context, String appKey, String clientId, String kaHeader, Bundle extras,
            ResultReceiver receiver) {
        throw new ActivityNotFoundException("KakaoTalk is not installed");
    }
}
