// Stand-in for the Naver login SDK's NidOAuthLogin (an R8-merged "kind" class) under an obfuscated
// name; no artifact has this name. Only created.
package G1;

public final class D_2 {
    public final int kind;

    public D_2(int kind) {
        this.kind = kind;
    }
}
