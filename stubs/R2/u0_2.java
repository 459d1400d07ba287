// Stand-in for an R8-merged static holder under an obfuscated name; no artifact has this name. j()
// is UserApiClient.getInstance(), the kakao.UserClient instance.
package R2;

import kakao.UserClient;

public final class u0_2 {
    private u0_2() {
    }

    public static UserClient j() {
        return UserClient.instance.getValue();
    }
}
