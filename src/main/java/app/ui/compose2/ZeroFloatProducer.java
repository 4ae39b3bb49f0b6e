package app.ui.compose2;

/**
 * Provider that always yields zero.
 */
public final class ZeroFloatProducer implements androidx.compose.material3.internal.FloatProducer {
    @Override
    public final float invoke() { return 0.0f; }
}
