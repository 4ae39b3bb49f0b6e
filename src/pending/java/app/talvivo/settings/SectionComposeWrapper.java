/*
 * Renders one of ten composables chosen by variant, pulling its arguments from two untyped slots
 * plus enabled and changedBits, with the Composer cast from invoke's first argument and the second
 * argument unused. Most variants treat secondArg as the item and firstArg as its click handler and
 * take no Modifier. Each cast must match the variant's layout or invoke throws ClassCastException.
 * changedBits is ORed with 1 and passed through updateChangedFlags on every path.
 */
package app.talvivo.settings;

import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import effects.WallpaperUriLoadEffect;

import app.home.tasks.ReleaseAsset;

import app.glyph.KonfettiType;

import helpers.ComposeNodeHelpers;
import app.model.GitHubRepoResult;
import app.model.IconPack;

import app.ui.animation.AnimationPreset;
import app.ui.animation.AnimationPresets;
import app.ui.animation.SlideAnimations;

import app.ui.components.WhatsNewComponents;

import app.ui.screens.AllNotificationsScreenKt;
import app.ui.screens.AppSearchScreenKt;

import kotlin.Unit;

import ui.components.dialog.LandatroSearchDialogKt;

import ui.components.settings.IconPackSelectorItemKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Dispatches to one of several composables depending on variant.
public final class SectionComposeWrapper implements Function2 {
    public boolean enabled;
    /**
     * Usually a Function0 click handler; a Modifier in variant 5, a TextFieldSelectionManager in
     * variant 6 and a Function2 content lambda in variant 8.
     */
    public Object firstArg;
    public int changedBits;
    /**
     * Usually the item shown; a second Function0 in variant 4, a List in 5, a
     * ResolvedTextDirection in 6 and a Modifier in 8.
     */
    public Object secondArg;
    public final int variant;

    public SectionComposeWrapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                TalviVoDialogs.ButtonMappingOption((ComposeNodeHelpers) this.secondArg, this.enabled, (Function0) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 1:
                LandatroSearchDialogKt.SearchResultCard((GitHubRepoResult) this.secondArg, this.enabled, (Function0) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 2:
                IconPackSelectorItemKt.IconPackOption((IconPack) this.secondArg, this.enabled, (Function0) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 3:
                WallpaperUriLoadEffect.ReleaseAssetRow((ReleaseAsset) this.secondArg, this.enabled, (Function0) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 4:
                // Both slots hold handlers here, with firstArg passed before secondArg.
                AllNotificationsScreenKt.AllNotificationsHeader(this.enabled, (Function0) this.firstArg, (Function0) this.secondArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 5:
                AppSearchScreenKt.horizontalAppGrid((List) this.secondArg, this.enabled, (Modifier) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 6:
                // enabled leads, followed by the direction from secondArg and the manager from
                // firstArg.
                TextFieldSelectionManagerKt.TextFieldSelectionHandle(this.enabled, (ResolvedTextDirection) this.secondArg, (TextFieldSelectionManager) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 7:
                AnimationPresets.animationPresetCard((AnimationPreset) this.secondArg, this.enabled, (Function0) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 8:
                // The Modifier sits in secondArg and the Function2 content in firstArg, the
                // reverse of variant 5, where firstArg holds the Modifier.
                SlideAnimations.SlideInVertically(this.enabled, (Modifier) this.secondArg, (Function2) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            default:
                // Variant 9 and any other unlisted number land here.
                WhatsNewComponents.KonfettiPresetOption((KonfettiType) this.secondArg, this.enabled, (Function0) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
