package com.belnovex.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's example (README: mvn -q test -Dtest=SdkExample): starts the push-server stand-in,
 * registers a device, adds a tag, reads the device's tags back and prints each reply. It asserts
 * nothing and is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample extends SdkTestSupport {

    @Test
    public void run() {
        print("setDevice", register());
        print("addTag", call(r -> manager().addTag("camping,glamping", r)));
        print("getDeviceTag", call(r -> manager().getDeviceTag(r)));
    }

    /**
     * Prints onError or onComplete from the error flag. After onError the data stays null.
     */
    static void print(String call, Reply reply) {
        System.out.println(call + (reply.error ? " onError" : " onComplete") + " : code " + reply.code
                + " | message " + reply.message + " | data " + reply.data);
    }
}
