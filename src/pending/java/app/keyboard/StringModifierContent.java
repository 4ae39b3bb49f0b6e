/*
 * Replays one of seven composables that take a label string and a Modifier. The kind picks the
 * target. Kinds 0 to 5 each map to a fixed function, and every other value maps to HeroCover. The
 * composer comes from the first argument, and the second is only checked to be a non-null Integer.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.settings2.CopyScriptPanelKt;
import app.editor.JarnLoadingKt;
import app.compose.lambda.CanvasTextKt;
import app.intro.IntroHeroKt;
import deck.NowPlayingPartsKt;
import esde.ui.components.PromptCardKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringModifierContent implements Function2 {
    public final int kind;
    public String label;
    public Modifier modifier;
    /**
     * Stored raw. Each branch ORs in bit 0, the force flag, then applies updateChangedFlags before
     * passing it on.
     */
    public int changedFlags;

    public StringModifierContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // MarkdownText receives the flags and composer first, then modifier and label, the
            // order most branches here use.
            case 0:
                String str = this.label;
                Modifier modifier = this.modifier;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WhatsNewDialogKt.MarkdownText(updateChangedFlags, composer, modifier, str);
                return Unit.INSTANCE;
            // Kind 1 calls runSteps with the same flags-first argument order.
            case 1:
                String str2 = this.label;
                Modifier modifier2 = this.modifier;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CopyScriptPanelKt.runSteps(updateChangedFlags2, composer2, modifier2, str2);
                return Unit.INSTANCE;
            // PromptCard is the one target that takes label and modifier first, then composer and
            // flags, plus a trailing 0 for its extra flags parameter.
            case 2:
                String str3 = this.label;
                Modifier modifier3 = this.modifier;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                PromptCardKtKt.PromptCard(str3, modifier3, composer3, updateChangedFlags3, 0);
                return Unit.INSTANCE;
            // Kind 3 routes to pill with the shared flags, composer, modifier, label order.
            case 3:
                String str4 = this.label;
                Modifier modifier4 = this.modifier;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                NowPlayingPartsKt.pill(updateChangedFlags4, composer4, modifier4, str4);
                return Unit.INSTANCE;
            // Kind 4 routes to JarnLoadingState with the same argument order.
            case 4:
                String str5 = this.label;
                Modifier modifier5 = this.modifier;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                JarnLoadingKt.JarnLoadingState(updateChangedFlags5, composer5, modifier5, str5);
                return Unit.INSTANCE;
            // Kind 5 routes to CanvasText with the same argument order.
            case 5:
                String str6 = this.label;
                Modifier modifier6 = this.modifier;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                CanvasTextKt.CanvasText(updateChangedFlags6, composer6, modifier6, str6);
                return Unit.INSTANCE;
            // Covers kind 6 and any other value, so an unknown kind renders HeroCover rather than
            // throwing.
            default:
                String str7 = this.label;
                Modifier modifier7 = this.modifier;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This branch unboxes the Integer instead of calling getClass, but both throw
                // NullPointerException on null, and neither uses the value.
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                IntroHeroKt.HeroCover(updateChangedFlags7, composer7, modifier7, str7);
                return Unit.INSTANCE;
        }
    }
}
