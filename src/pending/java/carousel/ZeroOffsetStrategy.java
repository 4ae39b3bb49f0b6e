/*
 * Strategy whose b() always returns 0, with the given mode passed straight to the superclass.
 */
package carousel;

public final class ZeroOffsetStrategy extends s3.a_2 {
    @Override // s3.a_2
    public int b() {
        return 0;
    }

    public ZeroOffsetStrategy(int mode) {
        super(mode);
    }
}
