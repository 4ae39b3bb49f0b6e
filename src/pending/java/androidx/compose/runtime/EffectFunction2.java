/*
 * Two-argument composable wrapper around a stored content function. Kind 0 forwards content,
 * changed and the call's Composer and Integer to EffectsKt.a and returns its result. The other
 * kinds call ShortcutSelectionContent, SettingCard or LauncherTheme with content and then return
 * Unit.INSTANCE themselves.
 */
package androidx.compose.runtime;

import app.ui.compose2.ShortcutSelectionContent;

import kotlin.Unit;

import ui.components.settings.SettingCardKt;

import kotlin.jvm.functions.Function2;

import app.nearby.internal.AppUtils;

public final class EffectFunction2 implements Function2 {
    public Function2 content;
    public int changed;
    public final int kind;

    public EffectFunction2(int kind) {
        this.kind = kind;
    }

    @Override  // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                return EffectsKt.a(this.content, this.changed, (Composer) composerArg, (Integer) changedArg);
            case 1:
                // Kinds 1, 2 and the default ignore the passed Integer. They pass the stored
                // changed with bit 0 set through updateChangedFlags instead.
                ShortcutSelectionContent.ShortcutSelectionContent(this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                SettingCardKt.SettingCard(this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                AppUtils.LauncherTheme(this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
