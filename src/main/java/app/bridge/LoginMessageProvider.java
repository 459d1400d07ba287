/*
 * Returns a fixed log message chosen by index. Indices 0 to 7 each have their own text, and any
 * other index, negatives included, returns the last message. In this package, 0 and 1 report a
 * true or false activity result, and 2, 3 and 4 report login and user-lookup failures.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

public final class LoginMessageProvider implements Function0<Object> {
    public final int index;

    public LoginMessageProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return "알림 권한 허용됨";
            case 1:
                return "알림 권한 거부됨";
            case 2:
                return "카카오계정으로 로그인 실패";
            case 3:
                return "사용자 정보 요청 실패";
            case 4:
                return "로그인 실패";
            case 5:
                return "업데이트 필요";
            case 6:
                return "업데이트 없음";
            case 7:
                return "AccessToken fetch failed";
            default:
                return "API 예외 발생";
        }
    }
}
