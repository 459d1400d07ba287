// Stand-in for Play services' Auth under an invented name (no artifact has it): signIn is
// GOOGLE_SIGN_IN_API.
package auth;

import apis.ApiDescriptor;

public final class AuthApis {
    public static final ApiDescriptor signIn = new ApiDescriptor("Auth.GOOGLE_SIGN_IN_API");

    private AuthApis() {
    }
}
