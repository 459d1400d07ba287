// Stand-in for an R8-merged "kind" class under an invented name (no artifact has it): kind 14 is
// emoji2's FontProviderHelper, kind 18 gms' ApiExceptionMapper. Only created.
package mapping;

public final class Mapper {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }
}
