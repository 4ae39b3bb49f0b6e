/*
 * Stores up to three untyped arguments, an enabled flag and change bits, and on invoke renders the
 * composable chosen by variant, taking the Composer from its first argument and ignoring the
 * second. Each variant casts the slots to its own parameter types, so the creator must fill
 * firstArg, secondArg and thirdArg in the layout the chosen variant expects, or invoke throws
 * ClassCastException. In the common chip layout secondArg holds the item, firstArg its click
 * handler and thirdArg the Modifier, and several variants depart from that. Every path ORs
 * changedBits with 1 and passes it through updateChangedFlags.
 */
package app.talvivo.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher4.DockSize;

import app.model.FileExtensionInfo;

import app.rss.ui.FeedSectionHeaderKt;

import app.prefs.AnimationStyle;
import app.launcher2.GameImageType;
import app.prefs.LogoAlignment;
import app.prefs.OverlayMediaType;
import app.prefs.ScreensaverBehavior;
import app.prefs.SystemImageType;
import app.prefs.MusicVideoBehavior;
import app.prefs.VideoScaleMode;
import app.prefs.WallpaperToggleTarget;

import app.theme.ColorStyleSpec;

import app.compose.lambdas2.ESDEDisplaySectionKt;

import esde.ui.components.AnimationStyleSelectorKt;
import esde.ui.components.GameImageTypeSelectorKt;
import esde.ui.components.LogoAlignmentSelectorKt;
import esde.ui.components.MusicVideoBehaviorKt;
import esde.ui.components.OverlayMediaTypeSelectorKt;
import esde.ui.components.ScreensaverBehaviorSelectorKt;
import esde.ui.components.SystemAppCardKt;
import esde.ui.components.SystemImageTypeUi;
import esde.ui.components.VideoScaleModeSelectorKt;

import esde.ui.sections.VideoOptionRowKt;

import beltelio.FileExtensionCheckboxItemKt;

import rss.model.RssFeed;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import ui.components.dialog.IconPackBrowseDialogKt;
import ui.components.dialog.IconPackGridKt;

import ui.components.dock.DockSizeOptionKt;

import ui.components.settings.ThemeSelectorItemKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Dispatches to one of several composables depending on variant.
public final class ScreenComposeWrapper implements Function2 {
    public boolean enabled;
    /**
     * Generic slot whose type depends on variant: a Function0 click handler for the chip variants,
     * but a Map in variant 2 and a String in variants 10 and 13.
     */
    public Object firstArg;
    public int changedBits;
    /**
     * Usually the item being shown, but a second Function0 in variant 0, a List in variant 1, a
     * Function1 in variants 2, 10 and 16, and a String in variant 13.
     */
    public Object secondArg;
    public final int variant;
    /**
     * Usually a Modifier; a Function1 in variants 1 and 13 and a FocusRequester in variant 15.
     */
    public Object thirdArg;

    public ScreenComposeWrapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Two handlers here: firstArg and secondArg are both Function0, passed in that
                // order before the Modifier.
                TalviVoComponentsKt.BottomActionButtons(this.enabled, (Function0) this.firstArg, (Function0) this.secondArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 1:
                // The dialog takes the List first, then the Function1 from thirdArg and the
                // Function0 from firstArg, and receives no Modifier.
                IconPackBrowseDialogKt.IconPackSelectionDialog((List) this.secondArg, this.enabled, (Function1) this.thirdArg, (Function0) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 2:
                // The Map comes from firstArg and the Function1 from secondArg, reversing the
                // usual slot use.
                IconPackGridKt.IconPackGrid((Map) this.firstArg, this.enabled, (Function1) this.secondArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 3:
                DockSizeOptionKt.DockSizeOption((DockSize) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 4:
                AnimationStyleSelectorKt.AnimationStyleChip((AnimationStyle) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 5:
                GameImageTypeSelectorKt.GameImageTypeChip((GameImageType) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 6:
                LogoAlignmentSelectorKt.LogoAlignmentChip((LogoAlignment) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 7:
                MusicVideoBehaviorKt.musicVideoBehaviorChip((MusicVideoBehavior) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 8:
                OverlayMediaTypeSelectorKt.OverlayMediaTypeChip((OverlayMediaType) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 9:
                ScreensaverBehaviorSelectorKt.ScreensaverBehaviorChip((ScreensaverBehavior) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 10:
                // The label String comes from firstArg and the toggle callback is a Function1
                // taken from secondArg.
                SystemAppCardKt.CompactToggleRow((String) this.firstArg, this.enabled, (Function1) this.secondArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 11:
                SystemImageTypeUi.SystemImageTypeChip((SystemImageType) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 12:
                VideoScaleModeSelectorKt.VideoScaleModeChip((VideoScaleMode) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 13:
                // Both strings precede enabled and thirdArg holds the Function1 callback; this row
                // receives no Modifier.
                VideoOptionRowKt.VideoOptionRow((String) this.firstArg, (String) this.secondArg, this.enabled, (Function1) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 14:
                FileExtensionCheckboxItemKt.FileExtensionCheckboxItem((FileExtensionInfo) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 15:
                // thirdArg is a FocusRequester here instead of a Modifier.
                ThemeSelectorItemKt.ThemeCard((ColorStyleSpec) this.secondArg, this.enabled, (Function0) this.firstArg, (FocusRequester) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 16:
                // The Modifier from thirdArg is the first parameter, ahead of enabled.
                ThemeSelectorItemKt.ThemeSelectorItem((Modifier) this.thirdArg, this.enabled, (Function1) this.secondArg, (Function0) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            case 17:
                ESDEDisplaySectionKt.WallpaperToggleTargetChip((WallpaperToggleTarget) this.secondArg, this.enabled, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            default:
                // Reached by variant 18 and by any other unlisted number; the header takes RssFeed
                // and Modifier before enabled, unlike the chip order.
                FeedSectionHeaderKt.feedSectionHeader((RssFeed) this.secondArg, (Modifier) this.thirdArg, this.enabled, (Function0) this.firstArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
