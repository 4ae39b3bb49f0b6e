package app.layout;

import app.functions.Func1;

import app.text.StringUtils;

import app.text.TextKt;

/**
 * Mode 0 tests whether source.theme starts with the given name and is strictly longer. Any other
 * mode drops the argument as a prefix and trims '_' and '-'.
 */
public final class MatchFunction implements Func1 {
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
                // An exact match is false. For example, theme "snes_hd" with name "snes" is true.
                return Boolean.valueOf(str.length() > name.length() && TextKt.startsWith(str, name, false));
            default:
                String suffix = (String) obj;
                return StringUtils.trimChars(StringUtils.dropPrefix(systemRefVar.getTheme(), suffix), '_', '-');
        }
    }
}
