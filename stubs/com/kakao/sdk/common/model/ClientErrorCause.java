// Stand-in for the Kakao SDK's ClientErrorCause (the Kakao SDK is not served here).
package com.kakao.sdk.common.model;

public enum ClientErrorCause {
    Cancelled,
    NotSupported
}
