/*
 * Calls one of several composables that each take a modifier and a content lambda. Mode picks
 * which one invoke calls. Each call receives the stored modifier, content and changed flags, plus
 * the Composer passed as the first argument. The fields must be set before invoke; the second
 * argument is never read.
 */
package app.backdrop.tone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.hero.HeroScreenKt;

import app.ui.dispatch.ContentFramesKt;
import app.ui.dispatch.PanelsKt;
import app.ui.dispatch.ScreenScaffoldKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import selection.k0_2;

public final class ComposeDispatcher implements Function2 {
    public Modifier modifier;
    public Function2 content;
    public int changed;
    /**
     * Chosen once at construction. 0 and 1 both reach AdaptiveContent, 2 to 7 reach distinct
     * targets, and every other value, negative ones included, falls to HeroScreen.
     */
    public final int mode;

    public ComposeDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 make identical calls.
                AdaptiveTextKt.AdaptiveContent(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                AdaptiveTextKt.AdaptiveContent(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                ContentFramesKt.ContentFrame(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                ContentFramesKt.ContentOverlay(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                ScreenScaffoldKt.ScreenScaffold(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 5:
                PanelsKt.Panel(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 6:
                PanelsKt.PanelContent(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 7:
                k0_2.a(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                // Catches every mode outside 0 to 7, so an unexpected value draws HeroScreen
                // instead of throwing.
                HeroScreenKt.HeroScreen(this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return unit;
    }
}
