// Stand-in for the Kakao SDK's ClientError (the Kakao SDK is not served here); a() is getReason()
// under the R8 name the code uses.
package com.kakao.sdk.common.model;

public class ClientError extends RuntimeException {
    private final ClientErrorCause reason;

    public ClientError(ClientErrorCause reason, String message) {
        super(message);
        this.reason = reason;
    }

    public ClientErrorCause a() {
        return reason;
    }
}
