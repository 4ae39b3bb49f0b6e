/*
 * Holds the captured arguments of one of many composable calls and replays that call when invoked.
 * The constructor fixes kind, which picks the branch, and the caller then fills first, second,
 * third, flag and number, whose meaning differs per branch. For most kinds, invoke receives a
 * Composer and an Integer, casts the stored objects back to the target's parameter types, sets bit
 * 0 of the stored changed mask and calls the composable, returning Unit. Kind 28 instead acts as a
 * pointer drag callback: it takes a PointerInputChange and a Float and forwards the horizontal
 * position.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.actions.WallpaperFileStore;
import app.canvas.CanvasEmptySpaceKt;
import app.canvas.JarnCanvasPage;
import app.editor.CardsKt;
import app.editor.NavigationKt;
import app.ui.compose.PointerDragHandler;
import app.feed.Item;
import app.jingle.model.FileExtensionInfo;
import app.theme.Look;
import app.launcher2.GameImageType;
import app.launcher4.DisplayMode;
import app.launcher4.DockSize;
import app.options.AppActions;
import app.options.IconPackSheetsKt;
import app.prefs.AnimationStyle;
import app.prefs.LogoAlignment;
import app.prefs.MusicVideoBehavior;
import app.prefs.OverlayMediaType;
import app.prefs.ScreensaverBehavior;
import app.prefs.SystemImageType;
import app.prefs.VideoScaleMode;
import app.prefs.WallpaperToggleTarget;
import app.rss.RssFeed;
import app.settings2.WallpaperSectionKt;
import app.settings3.SettingsStore;
import app.ui.dialog.AppBottomSheetKt;
import app.ui.dialog.IconPackBrowseDialogKt;
import app.ui.dialog.RowKt;
import app.ui.sections.CustomPathsSectionContentKt;
import app.ui.settings.FrontendSettingsRailKt;
import app.ui.settings.NavItem;
import app.ui.settings2.HomeInterceptionSettingItemKt;
import app.ui.settings2.SnapModeSelectorKt;
import app.ui.settings2.ThemeSelectorItemKt;
import canvas.ui.CanvasLastPlayedOptionsSheetKt;
import kotlin.ranges.ClosedFloatingPointRange;
import deck.DeckEntryComposables;
import esde.ui.components.AnimationStyleSelectorKt;
import esde.ui.components.GameImageTypeSelectorKt;
import esde.ui.components.LogoAlignmentSelectorKt;
import esde.ui.components.MusicVideoBehaviorSelectorKt;
import esde.ui.components.OverlayMediaTypeSelectorKt;
import esde.ui.components.ScreensaverBehaviorViews;
import esde.ui.components.SystemAppComponents;
import esde.ui.components.SystemImageTypeComponents;
import esde.ui.components.VideoScaleModeComponents;
import ui.components.dock.DockSizeOptionKt;
import ui.quickdelete.FileExtensionCheckboxItemKt;
import ui.settings.sections.ESDEDisplaySectionKt;
import wallpaper.ThemeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Map;

public final class ComposableRestartLambda implements Function2 {
    /**
     * Branch selector for invoke. Values 0 to 28 each pick a specific target, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * These untyped slots are cast back in invoke. A value whose runtime type does not match the
     * branch's cast raises ClassCastException when invoked, not when stored.
     */
    public Object first;
    public Object second;
    public Object third;
    /**
     * For every branch except 28 this is the caller's changed mask; branch 28 passes it unchanged
     * as a plain int argument.
     */
    public int number;
    /**
     * The single boolean argument; depending on the branch it is a selected, checked, visible or
     * otherwise unnamed flag.
     */
    public boolean flag;

    /**
     * Only kind is set here; the other fields start null, zero or false and must be assigned
     * before invoke runs.
     */
    public ComposableRestartLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch gives the slots its own meaning, so a creator must fill them to match the
        // branch chosen by kind. Nothing here checks this beyond the casts.
        switch (this.kind) {
            case 0: {
                RssFeed rssFeed = (RssFeed) this.first;
                Modifier modifier = (Modifier) this.second;
                boolean flag = this.flag;
                Function0 onClick = (Function0) this.third;
                // ORing in 1 sets bit 0 of the changed mask, which Compose treats as a force flag,
                // and the result then passes through updateChangedFlags before it is handed on.
                // The same step recurs in every branch except 28.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                // The argument order here is feed, modifier, flag, onClick, so the Modifier from
                // second comes before flag and third supplies the click handler.
                FeedSectionHeaderKt.FeedSectionHeader(rssFeed, modifier, flag, onClick, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                WallpaperFileStore wallpaperFileStore = (WallpaperFileStore) this.first;
                SettingsStore settingsStore = (SettingsStore) this.second;
                ThemeMode themeMode = (ThemeMode) this.third;
                boolean flag = this.flag;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                // In this branch first, second and third are all values with no callback, and flag
                // is passed last, just before the Composer.
                WallpaperSectionKt.WallpaperThemeRow(wallpaperFileStore, settingsStore, themeMode, flag, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // The chip branches map first to the option value, flag to selected, third to onClick
            // and second to the Modifier. They call in the order value, selected, onClick,
            // modifier, unlike branch 0, where the modifier precedes the flag.
            case 2: {
                AnimationStyle animationStyle = (AnimationStyle) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                AnimationStyleSelectorKt.AnimationStyleChip(animationStyle, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same chip mapping as branch 2, applied to a GameImageType option.
            case 3: {
                GameImageType gameImageType = (GameImageType) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                GameImageTypeSelectorKt.GameImageTypeChip(gameImageType, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same chip mapping as branch 2, for a LogoAlignment option.
            case 4: {
                LogoAlignment logoAlignment = (LogoAlignment) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                LogoAlignmentSelectorKt.LogoAlignmentChip(logoAlignment, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same chip mapping as branch 2, for a MusicVideoBehavior option.
            case 5: {
                MusicVideoBehavior musicVideoBehavior = (MusicVideoBehavior) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                MusicVideoBehaviorSelectorKt.musicVideoBehaviorChip(musicVideoBehavior, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same chip mapping as branch 2, for an OverlayMediaType option.
            case 6: {
                OverlayMediaType overlayMediaType = (OverlayMediaType) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                OverlayMediaTypeSelectorKt.overlayMediaTypeChip(overlayMediaType, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same chip mapping as branch 2, for a ScreensaverBehavior option.
            case 7: {
                ScreensaverBehavior screensaverBehavior = (ScreensaverBehavior) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                ScreensaverBehaviorViews.ScreensaverBehaviorChip(screensaverBehavior, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Here first is a String label, and third must be a one-argument function because it
            // is cast to Function1 as the checked-change callback; a no-argument handler stored
            // there fails the cast. The call order otherwise matches the chips.
            case 8: {
                String label = (String) this.first;
                boolean checked = this.flag;
                Function1 onCheckedChange = (Function1) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                SystemAppComponents.compactToggleRow(label, checked, onCheckedChange, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same chip mapping as branch 2, for a SystemImageType option.
            case 9: {
                SystemImageType systemImageType = (SystemImageType) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                SystemImageTypeComponents.SystemImageTypeChip(systemImageType, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same chip mapping as branch 2, for a VideoScaleMode option.
            case 10: {
                VideoScaleMode videoScaleMode = (VideoScaleMode) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                VideoScaleModeComponents.VideoScaleModeChip(videoScaleMode, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // first holds a three-argument content function, third the dismiss handler and second
            // the Modifier. The call runs dismiss, modifier, flag, content.
            case 11: {
                Function0 onDismiss = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                boolean flag = this.flag;
                Function3 content = (Function3) this.first;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                // A trailing int of 0 follows the changed mask; no other branch passes an extra
                // argument there.
                AppBottomSheetKt.AppBottomSheet(onDismiss, modifier, flag, content, (Composer) p1, changed, 0);
                return Unit.INSTANCE;
            }
            // first is a List, second a Function1 selection callback and third the Function0
            // dismiss handler. flag is the visibility argument and is placed second in the call.
            case 12: {
                List list = (List) this.first;
                boolean visible = this.flag;
                Function1 onSelect = (Function1) this.second;
                Function0 onDismiss = (Function0) this.third;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                IconPackBrowseDialogKt.IconPackSelectionDialog(list, visible, onSelect, onDismiss, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // first must be a Map and third a Function1 change callback. The call order is map,
            // flag, callback, modifier.
            case 13: {
                Map map = (Map) this.first;
                boolean flag = this.flag;
                Function1 onChange = (Function1) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                RowKt.MapRow(map, flag, onChange, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same slot layout as branch 12, but first holds an AppActions value instead of a
            // List.
            case 14: {
                AppActions appActions = (AppActions) this.first;
                boolean visible = this.flag;
                Function1 onSelect = (Function1) this.second;
                Function0 onDismiss = (Function0) this.third;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                IconPackSheetsKt.iconPackListSheet(appActions, visible, onSelect, onDismiss, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same chip mapping as branch 2, for a DockSize option.
            case 15: {
                DockSize dockSize = (DockSize) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                DockSizeOptionKt.DockSizeOption(dockSize, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // All three object slots carry data and none carries a callback: a String title, a
            // List of items and the current NavItem. flag is passed last.
            case 16: {
                String title = (String) this.first;
                List items = (List) this.second;
                NavItem navItem = (NavItem) this.third;
                boolean flag = this.flag;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                FrontendSettingsRailKt.FrontendSettingsRail(title, items, navItem, flag, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Both first and second are Strings, label then value, so swapping them compiles and
            // casts without error. third is a Function1 change callback.
            case 17: {
                String label = (String) this.first;
                String value = (String) this.second;
                boolean selected = this.flag;
                Function1 onChange = (Function1) this.third;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                CustomPathsSectionContentKt.VideoOptionRow(label, value, selected, onChange, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // second holds a Function0 long-click handler here rather than a Modifier, and third
            // holds the click handler. The call passes click before long-click.
            case 18: {
                JarnCanvasPage canvasPage = (JarnCanvasPage) this.first;
                boolean flag = this.flag;
                Function0 onClick = (Function0) this.third;
                Function0 onLongClick = (Function0) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                CanvasEmptySpaceKt.emptySpace(canvasPage, flag, onClick, onLongClick, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same chip mapping as branch 2, with flag serving as the checked state of a file
            // extension entry.
            case 19: {
                FileExtensionInfo fileExtensionInfo = (FileExtensionInfo) this.first;
                boolean checked = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                FileExtensionCheckboxItemKt.FileExtensionCheckboxItem(fileExtensionInfo, checked, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // All three object slots hold Function0 here: first confirm, second cancel, third
            // dismiss. The call passes flag first, then dismiss, confirm and cancel, which is not
            // slot order.
            case 20: {
                boolean visible = this.flag;
                Function0 onDismiss = (Function0) this.third;
                Function0 onConfirm = (Function0) this.first;
                Function0 onCancel = (Function0) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                HomeInterceptionSettingItemKt.HomeInterceptionConfirmDialog(visible, onDismiss, onConfirm, onCancel, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Same chip mapping as branch 2, for a DisplayMode option.
            case 21: {
                DisplayMode displayMode = (DisplayMode) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                SnapModeSelectorKt.SnapModeChip(displayMode, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // second carries a FocusRequester rather than a Modifier, so a creator reusing the
            // chip slot layout must store a FocusRequester there.
            case 22: {
                Item item = (Item) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                FocusRequester focusRequester = (FocusRequester) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                ThemeSelectorItemKt.ThemeCard(item, selected, onClick, focusRequester, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // first holds a Function1 and third a Function0. The call leads with the Modifier from
            // second, then flag, then the two callbacks.
            case 23: {
                Modifier modifier = (Modifier) this.second;
                boolean flag = this.flag;
                Function1 onChange = (Function1) this.first;
                Function0 onClick = (Function0) this.third;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                ThemeSelectorItemKt.ThemeSelectorItem(modifier, flag, onChange, onClick, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // first is the confirm Function0 and second a two-argument content function. The call
            // order is flag, dismiss from third, confirm, content.
            case 24: {
                boolean flag = this.flag;
                Function0 onDismiss = (Function0) this.third;
                Function0 onConfirm = (Function0) this.first;
                Function2 content = (Function2) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                DeckEntryComposables.EntryDialog(flag, onDismiss, onConfirm, content, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            case 25: {
                WallpaperToggleTarget wallpaperToggleTarget = (WallpaperToggleTarget) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                ESDEDisplaySectionKt.WallpaperToggleTargetChip(wallpaperToggleTarget, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            case 26: {
                Look look = (Look) this.first;
                boolean selected = this.flag;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                CardsKt.LookCard(look, selected, onClick, modifier, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // first and third are both Lists, hints and actions, and they are not interchangeable.
            // In the call, the modifier and flag sit between them.
            case 27: {
                List hints = (List) this.first;
                Modifier modifier = (Modifier) this.second;
                boolean flag = this.flag;
                List actions = (List) this.third;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                NavigationKt.HintBar(hints, modifier, flag, actions, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
            // Unlike every other branch, this kind must be invoked with a PointerInputChange and a
            // Float rather than a Composer and an Integer. first holds the PointerInputScope,
            // second the value range and third a State.
            case 28: {
                PointerInputScope pointerInputScope = (PointerInputScope) this.first;
                boolean flag = this.flag;
                ClosedFloatingPointRange range = (ClosedFloatingPointRange) this.second;
                // number and flag go to dragToValue as they are; no changed-mask treatment applies
                // in this branch.
                int number = this.number;
                State state = (State) this.third;
                PointerInputChange pointerInputChange = (PointerInputChange) p1;
                ((Float) p2).floatValue();
                // The change is consumed before dragToValue runs. The drag amount in p2 is unboxed
                // but unused, so the value comes from the absolute x position rather than from
                // accumulated deltas. For example, x = 120.5 in the upper half reaches dragToValue
                // as 120.5.
                pointerInputChange.consume();
                // The x coordinate sits in the upper 32 bits of the packed position.
                PointerDragHandler.dragToValue(pointerInputScope, flag, range, number, state, Float.intBitsToFloat((int) (pointerInputChange.getPosition_F1C5BW0() >> 32)));
                return Unit.INSTANCE;
            }
            // Reached for kind 29 and for any value outside 0 to 28.
            default: {
                boolean flag = this.flag;
                ImageVector imageVector = (ImageVector) this.first;
                String label = (String) this.second;
                Function0 onClick = (Function0) this.third;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                ((Integer) p2).intValue();
                // flag leads this call, ahead of the icon from first, the label from second and
                // the click handler from third.
                CanvasLastPlayedOptionsSheetKt.OptionItem(flag, imageVector, label, onClick, (Composer) p1, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
