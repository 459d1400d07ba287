// Stand-in for the Naver login SDK's NidOAuthBridgeActivity (the Naver SDK is not served here);
// only its class is named.
package com.navercorp.nid.oauth;

import android.app.Activity;

public class NidOAuthBridgeActivity extends Activity {
}
