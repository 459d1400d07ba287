// Stand-in for kotlin.jvm.functions.Function0 under an invented name (no artifact has it). It
// extends t4.a_2, so a Producer goes wherever a t4.a_2 or a Function0 is taken.
package function;

public interface Producer extends t4.a_2 {
    Object produce();

    @Override
    default Object a() {
        return produce();
    }
}
