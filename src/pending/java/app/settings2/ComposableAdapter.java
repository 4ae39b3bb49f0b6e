package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.seldeto.SeldeToBoardKt;
import app.editor.JarnRowsKt;
import app.zenlatro.ZenlaTroHeroKt;
import app.shell.StatusStripKt;
import kotlin.jvm.functions.Function2;
import ui.frontend.FrontendNavHostKt;
import kotlin.Unit;

/**
 * Same restart pattern for rows that take a modifier and an enabled flag. kind 0 to 5 select fixed
 * targets, and every other value falls through to zenlaTroHero.
 */
public final class ComposableAdapter implements Function2 {
    public Modifier modifier;
    public boolean enabled;
    public int changed;
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // These callees take the flags first and the composer second, the reverse of the toggle
        // rows in SettingsRowLambda.
        switch (kind) {
            case 0: {
                boolean enabled = this.enabled;
                Modifier modifier = this.modifier;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Setting bit 0 forces the callee past its skip check. The callee sees the value
                // that updateChangedFlags returns.
                OpenThorSettingsRows.OpenThorSettingsRow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StatusStripKt.statusStrip(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, enabled);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StatusStripKt.statusStrip(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, enabled);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                FrontendNavHostKt.FrontendNavHost(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, enabled);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean enabled = this.enabled;
                Modifier modifier = this.modifier;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SeldeToBoardKt.seldeToBoard(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, enabled);
                return Unit.INSTANCE;
            }
            case 5: {
                boolean enabled = this.enabled;
                Modifier modifier = this.modifier;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                JarnRowsKt.jarnRow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, enabled);
                return Unit.INSTANCE;
            }
            default: {
                boolean enabled = this.enabled;
                Modifier modifier = this.modifier;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ZenlaTroHeroKt.ZenlaTroHero(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, enabled);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * kind is final while the other fields stay mutable, so one instance always renders the same
     * target.
     */
    public ComposableAdapter(int kind) {
        this.kind = kind;
    }
}
