/*
 * Drives the ReqLoginAppSns message with each provider name under Robolectric, where no provider
 * login can finish, and checks each failure path. KAKAO must log its error and start no activity.
 * GOOGLE must start a sign-in activity for result, and its cancelled result must be logged. NAVER
 * without a client id must show its toast and start no activity. The Kakao and Google tests also
 * check that the last script run never contains requestLogin.
 */
package com.smartcamping.campingtalk_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest extends AppTestSupport {

    @Test
    public void kakaoWithoutKakaoTalkRunsTheAccountLoginAndLogsItsError() {
        post("ReqLoginAppSns", "KAKAO");
        assertTrue(logged("카카오계정으로 로그인 실패"));
        // String.valueOf turns a null last script into "null", so the check passes instead of
        // throwing when no script ran at all.
        assertFalse(String.valueOf(lastScript()).contains("requestLogin"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void googleLaunchesTheSignInIntentAndLogsACancelledResult() {
        post("ReqLoginAppSns", "GOOGLE");
        // If no activity was started for result, this line throws, so it also asserts the launch.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.NO_IMPL", signIn.getAction());
        assertEquals(activity.getPackageName(), signIn.getPackage());

        // A cancelled result with null data is the failure case; settle() runs before the log is
        // checked.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(logged("구글 로그인 실패"));
        assertFalse(String.valueOf(lastScript()).contains("requestLogin"));
    }

    @Test
    public void naverWithoutClientIdShowsItsToastAndLaunchesNothing() {
        post("ReqLoginAppSns", "NAVER");
        assertEquals("SDK 초기화가 필요합니다.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
