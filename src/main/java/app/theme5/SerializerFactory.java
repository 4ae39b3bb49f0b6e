package app.theme5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas, chosen by kind, with bodies for the kinds its callers use: 15 is the
 * click action of a disabled header icon, which does nothing; 24 is the default factory of
 * CompositionLocals.LocalSettings, which, as with the app's other locals, throws when no provider
 * stands above the reader. Its other kinds have no body yet and throw.
 */
public final class SerializerFactory implements Function0 {
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 15:
                return Unit.INSTANCE;
            case 24:
                throw new IllegalStateException("No value provided for LocalSettings");
            default:
                throw new IllegalStateException("SerializerFactory kind " + kind + " has no body");
        }
    }
}
