package callbacks;

import kotlin.jvm.functions.Function0;

/**
 * Log lines of a failed Google sign-in (kind 2) with the status code of the failure.
 */
public final class ErrorMessageProvider implements Function0<Object> {
    public final int kind;
    public final k1.c_2 exception;

    public ErrorMessageProvider(int kind, k1.c_2 exception) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public Object invoke() {
        // kind is not read here. The lines depend only on the exception's status.
        return new String[]{"구글 로그인 실패", "code : " + exception.status.r};
    }
}
