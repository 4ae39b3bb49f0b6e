package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas, chosen by kind. Kind 1 is the grid's default optional action, which
 * does nothing. The other kinds are the default factories of the input and theme composition
 * locals; as with the app's other locals, reading one with no provider above it throws.
 */
public final class MapSerializerFactory implements Function0 {
    public final int kind;

    public MapSerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                return Unit.INSTANCE;
            case 9:
                throw new IllegalStateException("No value provided for LocalJarnState");
            case 10:
                throw new IllegalStateException("No value provided for LocalJarnScreen");
            case 11:
                throw new IllegalStateException("No value provided for LocalJarnLayer");
            case 14:
                throw new IllegalStateException("No value provided for LocalDisplayStyle");
            case 15:
                throw new IllegalStateException("No value provided for LocalTitleStyle");
            case 16:
                throw new IllegalStateException("No value provided for LocalTypography");
            case 17:
                throw new IllegalStateException("No value provided for LocalDimens");
            case 18:
                throw new IllegalStateException("No value provided for LocalVariant");
            case 19:
                throw new IllegalStateException("No value provided for LocalReducedMotion");
            case 20:
                throw new IllegalStateException("No value provided for LocalAnimatorScale");
            case 21:
                throw new IllegalStateException("No value provided for LocalAnimatedState");
            case 22:
                throw new IllegalStateException("No value provided for LocalAccent");
            case 23:
                throw new IllegalStateException("No value provided for LocalHaptics");
            case 25:
                throw new IllegalStateException("No value provided for localSettings");
            default:
                throw new IllegalStateException("No value provided");
        }
    }
}
