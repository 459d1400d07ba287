// Stand-in for an unidentified token source under an invented name (no artifact has it). Its
// caller (TaskDispatcher.run) catches every Throwable, so fetch may throw checked exceptions.
package app.tokens;

public interface TokenFetcher {
    Object fetch() throws Exception;
}
