/*
 * Replays one of twenty-three composable calls chosen by kind, as a two-argument Kotlin function
 * that takes a Composer and a changed mask. The creator constructs it with a kind, then fills the
 * public fields first, second, third, fourth, flag and changedFlags with that call's arguments.
 * invoke casts the four Object slots to the types that kind's callee expects, so each slot's
 * meaning and required type differ from kind to kind, and a mismatched value fails with
 * ClassCastException only at invoke. Every branch forwards the given composer and derives the
 * final mask from changedFlags the same way.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;
import java.util.Set;

import app.library5.FocusController;
import app.library5.LibraryShelf;
import app.library5.LibraryThemeListState;
import app.library5.StacksMapStripKt;
import app.ui.compose.NowPlayingBubbleKt;
import app.ui.compose2.FeedsSource;
import app.ui.compose2.RssItem;
import app.ui.compose2.RssReaderComposables;
import app.ui.compose2.RssRouteEntry;
import app.ui.compose2.RssRouteKt;
import app.keyboard.ShadeNotificationsPage;
import app.settings2.ArtSettingsScreens;
import app.settings2.CopyScriptPanelKt;
import app.library5.FocusRequesters;
import app.launcher2.GameRecord;
import app.library.ArtSourceStatus;
import app.filecache.SavedResult;
import app.options.AppsDrawerKt;
import app.systems2.JarnManagedSystem;
import app.systems2.SystemPickerPagesKt;
import app.emulator.GameFolderRepository;
import app.ui.settings.StorageRoot;
import app.ui.settings.SystemCustomizationScreenKt;
import app.dranenor.AppKind;
import app.dranenor.BackShortcutsPanelKt;
import app.editor.SelectionRowsKt;
import app.launcher.model.ContentScale2;
import app.launcher.model.PhotoContainerData;
import app.launcher.model.TileSpec;
import canvas.ui.FrontendTile;
import canvas.ui.LastPlayedTileKt;
import canvas.ui.PhotoContainerTileKt;
import app.launcher4.RecentlyPlayedEntry;
import app.input.CompanionMode;
import firstrun.FirstRunController;
import firstrun.FirstRunScreenKt;
import firstrun.FirstRunState;
import canvas.rss.music.CanvasRssMusicTileContentKt;
import app.coroutines.WidgetViewModel;
import app.colorpicker.slider.HsvColorPickerKt;
import app.colorpicker.slider.PickerState;
import app.shell.util.ScreenHelpers;
import app.compose.ComposeModifierHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableLambda3 implements Function2 {
    /**
     * Holds a different argument per kind, for example the label String in kind 0, the TileSpec in
     * kind 12 or a Function0 in kinds 17 and 18.
     */
    public Object first;
    /**
     * Passed to every callee, at whatever parameter position that callee expects; its meaning is
     * the callee's.
     */
    public boolean flag;
    /**
     * Usually a Function0 callback, but kind 2 reads it as a ComposeModifierHolder, kind 6 as
     * FocusRequesters, kind 13 as ContentScale2, kind 16 as FirstRunController, kind 19 as Color
     * and kind 20 as a List.
     */
    public Object second;
    /**
     * The changed mask captured for the call; invoke ORs in bit 0, which in Compose marks the call
     * as forced, before updateChangedFlags, so a stored 0b0110 goes in as 0b0111.
     */
    public int changedFlags;
    public Object third;
    public Object fourth;
    /**
     * Final after construction; values 0 to 21 pick a numbered branch, and any other value,
     * negative included, falls to FocusableTextButton.
     */
    public final int kind;

    public ComposableLambda3(int i) {
        this.kind = i;
    }

    /**
     * The second argument is unboxed only as a type check and then ignored, so a null there throws
     * NullPointerException. Every kind returns the same Unit.INSTANCE value.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // Kind 0 takes its Function1 from third and its Function0 from second, so storing
                // them in the opposite slots fails the casts.
                LayoutComposer.SelectableRow((String)this.first, this.flag, (Function1)this.third, (Function0)this.second, (Modifier)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // Three Function0 values are read from second, third and fourth, in that order.
                NowPlayingBubbleKt.NowPlayingBubble((String)this.first, this.flag, (Function0)this.second, (Function0)this.third, (Function0)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // The FeedsSource comes from first, the RssItem from third, and the trailing
                // Function2 from fourth.
                RssReaderComposables.FeedItemRow((FeedsSource)this.first, (RssItem)this.third, this.flag, (ComposeModifierHolder)this.second, (Function2)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // The RssRouteEntry is read from third and precedes two Strings taken from first
                // and then fourth.
                RssRouteKt.RouteEntryRow((RssRouteEntry)this.third, (String)this.first, (String)this.fourth, this.flag, (Function0)this.second, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // The ImageVector is read from third and passed ahead of the String in first.
                ShadeNotificationsPage.NotificationAction((ImageVector)this.third, (String)this.first, this.flag, (Function0)this.second, (Modifier)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // ArtSourceStatus sits in third and is passed between the flag and the Function0
                // from second.
                ArtSettingsScreens.GameArtRow((GameRecord)this.first, this.flag, (ArtSourceStatus)this.third, (Function0)this.second, (Modifier)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // Here the flag is the fourth argument, after the List, SavedResult and
                // FocusRequesters.
                CopyScriptPanelKt.copyScriptList((List)this.first, (SavedResult)this.third, (FocusRequesters)this.second, this.flag, (Modifier)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // The Set comes from fourth and the Function1 callback from third.
                AppsDrawerKt.AppsDrawerContent((String)this.first, this.flag, (Set)this.fourth, (Function1)this.third, (Function0)this.second, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // The GameFolderRepository comes from third, while second and fourth are both
                // Function0.
                SystemPickerPagesKt.SystemPickerRow((JarnManagedSystem)this.first, this.flag, (GameFolderRepository)this.third, (Function0)this.second, (Function0)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // StorageRoot is read from third and a second String from fourth, both after the
                // Function0 from second.
                SystemCustomizationScreenKt.StorageRootRow((String)this.first, this.flag, (Function0)this.second, (StorageRoot)this.third, (String)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // The AppKind in third is the first argument, and the String in first comes after
                // the flag.
                BackShortcutsPanelKt.BackShortcutRow((AppKind)this.third, this.flag, (String)this.first, (Function0)this.second, (Modifier)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // The String from third follows the Modifier, making it the last value argument.
                SelectionRowsKt.SelectableTextRow((String)this.first, this.flag, (Function0)this.second, (Modifier)this.fourth, (String)this.third, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // The flag is passed after the Modifier here, the same layout kind 15 uses with
                // PhotoContainerData in first.
                FrontendTile.FrontendTile((TileSpec)this.first, (Function0)this.second, (Function0)this.third, (Modifier)this.fourth, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // Both callbacks for the list are Function1 values in third and fourth, while the single
                // item in the next kind takes two Function0 values from second and fourth.
                LastPlayedTileKt.LastPlayedList((List)this.first, (ContentScale2)this.second, this.flag, (Function1)this.third, (Function1)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                LastPlayedTileKt.LastPlayedItem((RecentlyPlayedEntry)this.first, (ContentScale2)this.third, this.flag, (Function0)this.second, (Function0)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                PhotoContainerTileKt.PhotoContainerTile((PhotoContainerData)this.first, (Function0)this.second, (Function0)this.third, (Modifier)this.fourth, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // FirstRunController is read from second and FirstRunState from third.
                FirstRunScreenKt.body((CompanionMode)this.first, (FirstRunState)this.third, this.flag, (FirstRunController)this.second, (Modifier)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // The Modifier from fourth leads, and the two Function0 values come from second
                // and then first, the reverse of slot order.
                CanvasRssMusicTileContentKt.RssMusicTileFrame((Modifier)this.fourth, this.flag, (Function0)this.second, (Function0)this.first, (Function2)this.third, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // Takes the same two Function0 values as kind 17 in the same order, with a
                // WidgetViewModel from third where kind 17 takes a Function2.
                CanvasRssMusicTileContentKt.RssMusicTileContent((Function0)this.second, (Function0)this.first, (Modifier)this.fourth, this.flag, (WidgetViewModel)this.third, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // PickerState comes from first and the Color from second, passed after the
                // Function1 from third.
                HsvColorPickerKt.HsvColorPicker((Modifier)this.fourth, (PickerState)this.first, this.flag, (Function1)this.third, (Color)this.second, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // Both Function1 values come from third and fourth, with the List in second ahead
                // of them.
                LibraryShelf.observeFollowsLibrary((String)this.first, (List)this.second, (Function1)this.third, this.flag, (Function1)this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // The flag is the third argument, and the Function0 from third is passed last.
                StacksMapStripKt.StacksMapStrip((LibraryThemeListState)this.first, (Function0)this.second, this.flag, (Modifier)this.fourth, (Function0)this.third, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).intValue();
                // Reached for any kind outside 0 to 21; FocusController and FocusRequester come
                // from third and fourth, the String from first.
                ScreenHelpers.FocusableTextButton((FocusController)this.third, (FocusRequester)this.fourth, this.flag, (String)this.first, (Function0)this.second, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1)));
                return Unit.INSTANCE;
            }
        }
    }
}
