/*
 * Re-runs one composable call with the two arguments and the change flags captured from its first
 * run. The creator fixes a variant, then fills first, second and changedFlags. When invoke runs,
 * it casts the two stored objects to the parameter types of the composable chosen by variant and
 * calls it with the composer it receives. Every branch passes the stored flags with the low bit
 * set, and the second argument of invoke is never read.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import app.actions.AppInfo;
import app.backdrop.tone.LayerBitmapSource;
import app.dialogs.DialogScope;
import app.filecache.InstallState;
import app.filecache.JarnThemeEntry;
import app.gesture2.TalviVoSettingsKt;
import app.ixtelor.theme.ColorScheme;
import app.jingle.model.IconPack;
import app.launcher.SettingsLoader;
import app.launcher2.GameImageType;
import app.launcher4.ChangeEvent;
import app.library5.StateHolder4;
import app.links.LinkTextKt;
import app.options.AppLaunchKt;
import app.options.AppSections;
import app.pinned.PinnedRomInfo;
import app.prefs.AnimationStyle;
import app.prefs.LogoAlignment;
import app.prefs.MediaPathErrorKind;
import app.prefs.MusicVideoBehavior;
import app.prefs.OverlayMediaType;
import app.prefs.PrefsState;
import app.prefs.ScreensaverBehavior;
import app.prefs.SystemCustomization;
import app.prefs.SystemImageType;
import app.prefs.VideoScaleMode;
import app.route.StageScreenKt;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.spotlight.AppEntry;
import app.spotlight.DeckFocusBoardKt;
import app.spotlight.LibraryItem;
import app.spotlight.PopupOwner;
import app.spotlight.SpotlightAppUi;
import app.spotlight.SpotlightArtBand;
import app.spotlight.SpotlightHero;
import app.spotlight.SpotlightLayerKt;
import app.spotlight.SpotlightPalette;
import app.systems2.JarnSystemsRouteKt;
import app.ui.dialog.BadgeComposables;
import app.ui.dialog.DockAppSelectionDialogKt;
import app.ui.dialog.FolderBackgroundDialogKt;
import app.ui.dialog.IconPackListItemKt;
import app.ui.dialog.VolumeControlsHelpDialogKt;
import app.warnings.MediaPathWarningKt;
import ui.frontend.SystemGridKt;
import ui.frontend.SystemTile;
import esde.ui.components.AnimationStyleSelectorKt;
import esde.ui.components.GameImageTypeSelectorKt;
import esde.ui.components.LogoAlignmentSelectorKt;
import esde.ui.components.MusicVideoBehaviorSelectorKt;
import esde.ui.components.OverlayMediaTypeSelectorKt;
import esde.ui.components.ScreensaverBehaviorViews;
import esde.ui.components.SettingsComponents;
import esde.ui.components.SystemImageTypeComponents;
import esde.ui.components.VideoScaleModeComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Recomposition callbacks: the variant picks the composable that is invoked again with the stored arguments.
public final class ComposeLambdaSwitch implements Function2 {
    /**
     * Second argument of the wrapped call. Its expected type depends on variant: a callback, a
     * Modifier, a String, a List and so on. A non-null value of another type makes the cast in
     * invoke throw ClassCastException.
     */
    public Object second;
    /**
     * The $changed bits recorded from the original call. invoke never modifies this field; it only
     * ORs the low bit into the copy it passes on.
     */
    public int changedFlags;
    /**
     * First argument of the wrapped call, usually the value or state being shown. Like second, it
     * is cast to the type the selected branch needs, and null passes any of these casts.
     */
    public Object first;
    /**
     * Chooses the branch in invoke. Values 0 to 28 map to named composables, and every other
     * value, including negatives, falls to the default branch.
     */
    public final int variant;

    /**
     * Only the variant is set here. first, second and changedFlags must be assigned before invoke
     * runs, or the composable receives nulls and zero flags.
     */
    public ComposeLambdaSwitch(int variant) {
        this.variant = variant;
    }

    /**
     * The runtime's changed argument is ignored and changedFlags is reused, so the restart repeats
     * the original call. updateChangedFlags(flags | 1) sets the low bit, the same bit
     * PreviewLambda passes to shouldExecute as its force argument, so the re-run body is not
     * skipped. Always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
                    // Fields are read at invoke time, not at construction, so a later change to
                    // first, second or changedFlags is picked up by the next restart.
                    switch (variant) {
                        // first is the InstallState editor and second the no-argument confirm
                        // callback, both forwarded to themeKeyboard.
                        case 0: {
                            InstallState editor = (InstallState) first;
                            Function0 onConfirm = (Function0) second;
                            int $changed2 = changedFlags;
                            JarnThemeOnlyFieldKt.themeKeyboard(editor, onConfirm, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed2 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the SettingsStore and second the no-argument back callback,
                        // passed to ThemeSection in that order.
                        case 1: {
                            SettingsStore provider = (SettingsStore) first;
                            Function0 onBack = (Function0) second;
                            int $changed3 = changedFlags;
                            ThemeSectionKt.ThemeSection(provider, onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed3 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the theme entry to sketch and second the Modifier applied to
                        // it.
                        case 2: {
                            JarnThemeEntry entry = (JarnThemeEntry) first;
                            Modifier modifier = (Modifier) second;
                            int $changed4 = changedFlags;
                            JarnThemeSketchKt.jarnThemeSketch(entry, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed4 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the DialogScope that sketchSpine extends as its receiver, and
                        // second the ColorScheme it draws with.
                        case 3: {
                            DialogScope $this$themeDialog = (DialogScope) first;
                            ColorScheme colors = (ColorScheme) second;
                            int $changed5 = changedFlags;
                            JarnThemeSketchKt.sketchSpine($this$themeDialog, colors, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed5 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the SettingsState shown by the video preview group, and second
                        // the one-argument setter it calls with new values.
                        case 4: {
                            SettingsState state = (SettingsState) first;
                            Function1 set = (Function1) second;
                            int $changed6 = changedFlags;
                            VideoPreviewSettings.VideoPreviewGroup(state, set, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed6 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the current ChangeEvent value and second the Function1 change
                        // callback for JoystickModeSelector.
                        case 5: {
                            ChangeEvent value = (ChangeEvent) first;
                            Function1 onChange = (Function1) second;
                            int $changed7 = changedFlags;
                            TalviVoSettingsKt.JoystickModeSelector(value, onChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed7 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the MediaPathErrorKind and second a plain String forwarded as
                        // sdCard. That String is not checked, so null reaches warningContent as
                        // is.
                        case 6: {
                            MediaPathErrorKind message = (MediaPathErrorKind) first;
                            String sdCard = (String) second;
                            int $changed8 = changedFlags;
                            MediaPathWarningKt.warningContent(message, sdCard, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed8 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the PopupOwner and second the LibraryItem forwarded to
                        // PublishDeckFocus.
                        case 7: {
                            PopupOwner owner = (PopupOwner) first;
                            LibraryItem deckItem = (LibraryItem) second;
                            int $changed9 = changedFlags;
                            DeckFocusBoardKt.PublishDeckFocus(owner, deckItem, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed9 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the AppEntry whose icon is drawn and second its Modifier.
                        case 8: {
                            AppEntry app = (AppEntry) first;
                            Modifier modifier2 = (Modifier) second;
                            int $changed10 = changedFlags;
                            SpotlightAppUi.icon(app, modifier2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed10 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the SpotlightArtBand and second the Modifier for artBandRow.
                        case 9: {
                            SpotlightArtBand art = (SpotlightArtBand) first;
                            Modifier modifier3 = (Modifier) second;
                            int $changed11 = changedFlags;
                            SpotlightHero.artBandRow(art, modifier3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed11 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the LibraryItem and second the SpotlightPalette used by
                        // SpotlightItemForeground.
                        case 10: {
                            LibraryItem item = (LibraryItem) first;
                            SpotlightPalette pal = (SpotlightPalette) second;
                            int $changed12 = changedFlags;
                            SpotlightLayerKt.SpotlightItemForeground(item, pal, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed12 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the AnnotatedString and second the List of links passed to
                        // linkText. The list's element type is not checked here.
                        case 11: {
                            AnnotatedString annotated = (AnnotatedString) first;
                            List links = (List) second;
                            int $changed13 = changedFlags;
                            LinkTextKt.linkText(annotated, links, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed13 | 1));
                            return Unit.INSTANCE;
                        }
                        // Variants 12 and 14 to 20 share one shape: first is the selector's
                        // current value and second the Function1 called with a new choice. This
                        // one is for AnimationStyle.
                        case 12: {
                            AnimationStyle value2 = (AnimationStyle) first;
                            Function1 onValueChange = (Function1) second;
                            int $changed14 = changedFlags;
                            AnimationStyleSelectorKt.AnimationStyleSelector(value2, onValueChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed14 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the PrefsState and second the SettingsLoader, both handed to
                        // syncLogoPositionLock.
                        case 13: {
                            PrefsState state2 = (PrefsState) first;
                            SettingsLoader settingsLoader = (SettingsLoader) second;
                            int $changed15 = changedFlags;
                            SettingsComponents.syncLogoPositionLock(state2, settingsLoader, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed15 | 1));
                            return Unit.INSTANCE;
                        }
                        // Same value-plus-callback shape as variant 12, for GameImageType.
                        case 14: {
                            GameImageType value3 = (GameImageType) first;
                            Function1 onValueChange2 = (Function1) second;
                            int $changed16 = changedFlags;
                            GameImageTypeSelectorKt.GameImageTypeSelector(value3, onValueChange2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed16 | 1));
                            return Unit.INSTANCE;
                        }
                        // Same shape, for LogoAlignment.
                        case 15: {
                            LogoAlignment value4 = (LogoAlignment) first;
                            Function1 onValueChange3 = (Function1) second;
                            int $changed17 = changedFlags;
                            LogoAlignmentSelectorKt.LogoAlignmentSelector(value4, onValueChange3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed17 | 1));
                            return Unit.INSTANCE;
                        }
                        // Same shape, for MusicVideoBehavior.
                        case 16: {
                            MusicVideoBehavior value5 = (MusicVideoBehavior) first;
                            Function1 onValueChange4 = (Function1) second;
                            int $changed18 = changedFlags;
                            MusicVideoBehaviorSelectorKt.musicVideoBehaviorSelector(value5, onValueChange4, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed18 | 1));
                            return Unit.INSTANCE;
                        }
                        // Same shape, for OverlayMediaType.
                        case 17: {
                            OverlayMediaType value6 = (OverlayMediaType) first;
                            Function1 onValueChange5 = (Function1) second;
                            int $changed19 = changedFlags;
                            OverlayMediaTypeSelectorKt.overlayMediaTypeSelector(value6, onValueChange5, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed19 | 1));
                            return Unit.INSTANCE;
                        }
                        // Same shape, for ScreensaverBehavior.
                        case 18: {
                            ScreensaverBehavior value7 = (ScreensaverBehavior) first;
                            Function1 onValueChange6 = (Function1) second;
                            int $changed20 = changedFlags;
                            ScreensaverBehaviorViews.ScreensaverBehaviorSelector(value7, onValueChange6, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed20 | 1));
                            return Unit.INSTANCE;
                        }
                        // Same shape, for SystemImageType.
                        case 19: {
                            SystemImageType value8 = (SystemImageType) first;
                            Function1 onValueChange7 = (Function1) second;
                            int $changed21 = changedFlags;
                            SystemImageTypeComponents.SystemImageTypeSelector(value8, onValueChange7, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed21 | 1));
                            return Unit.INSTANCE;
                        }
                        // Same shape, for VideoScaleMode.
                        case 20: {
                            VideoScaleMode value9 = (VideoScaleMode) first;
                            Function1 onValueChange8 = (Function1) second;
                            int $changed22 = changedFlags;
                            VideoScaleModeComponents.VideoScaleModeSelector(value9, onValueChange8, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed22 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the AppInfo and second the no-argument click callback for
                        // DockAppSelectionItem.
                        case 21: {
                            AppInfo app2 = (AppInfo) first;
                            Function0 onClick = (Function0) second;
                            int $changed23 = changedFlags;
                            DockAppSelectionDialogKt.DockAppSelectionItem(app2, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed23 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is cast to a boxed Integer and passed without unboxing, so a null
                        // value reaches ColorSwatchGrid instead of failing here. second is the
                        // Function1 colour callback.
                        case 22: {
                            Integer num = (Integer) first;
                            Function1 onColorSelected = (Function1) second;
                            int $changed24 = changedFlags;
                            FolderBackgroundDialogKt.ColorSwatchGrid(num, onColorSelected, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed24 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the IconPack and second the no-argument select callback.
                        case 23: {
                            IconPack pack = (IconPack) first;
                            Function0 onSelect = (Function0) second;
                            int $changed25 = changedFlags;
                            IconPackListItemKt.IconPackListItem(pack, onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed25 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the PinnedRomInfo and second the Function1 unpin callback for
                        // pinnedBadge.
                        case 24: {
                            PinnedRomInfo pinnedRom = (PinnedRomInfo) first;
                            Function1 onUnpin = (Function1) second;
                            int $changed26 = changedFlags;
                            BadgeComposables.pinnedBadge(pinnedRom, onUnpin, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed26 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the section title and second the List of bullet entries for
                        // HelpSection.
                        case 25: {
                            String title = (String) first;
                            List bullets = (List) second;
                            int $changed27 = changedFlags;
                            VolumeControlsHelpDialogKt.HelpSection(title, bullets, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed27 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the AppSections and second a String forwarded unchanged to
                        // PublishAppsSpotlight.
                        case 26: {
                            AppSections sections = (AppSections) first;
                            String str = (String) second;
                            int $changed28 = changedFlags;
                            AppLaunchKt.PublishAppsSpotlight(sections, str, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed28 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the StateHolder4 and second the LayerBitmapSource for
                        // StageBackdrop.
                        case 27: {
                            StateHolder4 shell = (StateHolder4) first;
                            LayerBitmapSource layer = (LayerBitmapSource) second;
                            int $changed29 = changedFlags;
                            StageScreenKt.StageBackdrop(shell, layer, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed29 | 1));
                            return Unit.INSTANCE;
                        }
                        // first is the SystemTile and second its SystemCustomization for
                        // SystemTileContent.
                        case 28: {
                            SystemTile sys = (SystemTile) first;
                            SystemCustomization customization = (SystemCustomization) second;
                            int $changed30 = changedFlags;
                            SystemGridKt.SystemTileContent(sys, customization, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed30 | 1));
                            return Unit.INSTANCE;
                        }
                        // Catches every variant not listed above. Only first is cast, to
                        // FocusRequester. second is passed as an untyped key, so any object,
                        // including null, is accepted.
                        default: {
                            FocusRequester focusRequester = (FocusRequester) first;
                            Object key = second;
                            final int $changed31 = changedFlags;
                            JarnSystemsRouteKt.SystemsPageFocus(focusRequester, key, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed31 | 1));
                            return Unit.INSTANCE;
                        }
                    }
                }
}
