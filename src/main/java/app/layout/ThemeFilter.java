/*
 * Predicate keeping named options that are selectable and not the theme's current color scheme.
 * The theme field must be set before the first call, and each kind applies this same test.
 */
package app.layout;
import kotlin.jvm.functions.Function1;

public final class ThemeFilter implements Function1 {

    public ThemeModel theme;
    public final int kind;

    public ThemeFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        EsdeNamedOption option = (EsdeNamedOption) obj;
        switch (kind) {
            case 0:
                return option.getSelectable() && !option.getName().equals(theme.selection.getColorScheme());
            default:
                return option.getSelectable() && !option.getName().equals(theme.selection.getColorScheme());
        }
    }
}
