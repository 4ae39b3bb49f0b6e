package app.ui.compose2;

/**
 * Provider that always yields zero.
 */
public final class s1_2 implements c1.l0_2 {
    @Override
    public final float invoke() { return 0.0f; }
}
