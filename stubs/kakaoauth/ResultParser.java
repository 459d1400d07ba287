// Stand-in for an R8-merged helper of the Kakao SDK's AuthCodeClient under an invented name (no
// artifact has it); only created.
package kakaoauth;

public final class ResultParser {
    public final int first;
    public final int second;

    public ResultParser(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
