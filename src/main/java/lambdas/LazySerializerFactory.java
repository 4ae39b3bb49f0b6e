package lambdas;

import app.theme5.ThemeEdge;
import kotlin.jvm.functions.Function0;

/** Supplies, on first use, the serializer of a field that a lazy childSerializers entry stands for. */
public final class LazySerializerFactory implements Function0 {
    public final int index;

    public LazySerializerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 14:
                // ThemeFade.edge
                return ThemeEdge.Companion.serializer();
            default:
                throw new IllegalArgumentException("No serializer for index " + index);
        }
    }
}
