/*
 * Function object whose behaviour is chosen by mode; both behaviours read the theme of source,
 * which must be set before invoke.
 */
package app.layout;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class MatchFunction implements Function1 {
    public final int mode;
    public SystemRef source;

    public MatchFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        SystemRef systemRefVar = this.source;
        switch (this.mode) {
            case 0:
                String name = (String) obj;
                String str = systemRefVar.getTheme();
                // Mode 0 is a case-sensitive strict prefix test: theme "snes_wide" with name
                // "snes" gives true, while an exact match gives false.
                return Boolean.valueOf(str.length() > name.length() && StringsKt.startsWith(str, name, false));
            default:
                String suffix = (String) obj;
                // Any other mode strips the argument as a prefix, then trims underscores and
                // hyphens from both ends: "snes_wide" minus "snes" gives "wide".
                return StringsKt.trim(StringsKt.removePrefix(systemRefVar.getTheme(), suffix), '_', '-');
        }
    }
}
