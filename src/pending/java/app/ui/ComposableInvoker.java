/*
 * Calls one of many composables that take only a Modifier, chosen by variant, with a stored
 * modifier and changed flags. Each call casts the first argument to Composer, unboxes and ignores
 * the Integer second argument, ORs bit 0 into the stored flags, runs them through Compose's
 * updateChangedFlags and returns Unit. The caller sets modifier and changedFlags before invoke
 * runs. The object holds no other state, so each invoke is independent of earlier ones. Cases 0 to
 * 26 map to fixed targets, and every other variant value reaches NowShortcutControls.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.canvas.CanvasHeaderControls;
import app.crashlogs.CrashLogsListViewKt;
import app.editor.JarnCardsKt;
import app.keyboard.NotificationShadeKt;
import app.library5.LaneMapParts;
import app.library5.LibraryOpenLaneKt;
import app.library5.LibrarySystemsCollectionsKt;
import app.library5.NowShortcutHeaderKt;
import app.playback.WallpaperDisplay;
import app.settings2.CopyScriptPanelKt;
import app.settings2.GameFolderUi;
import app.settings2.JarnSettingsPreviewKt;
import app.settings2.JarnThemeCopyScriptStageKt;
import app.themeeditor.ThemeEditorTryItKt;
import app.ui.dialog.AppSelectionDialogKt;
import layout.BoxMeasurePolicies;
import dock.DockKt;
import kotlin.jvm.functions.Function2;
import ui.frontend.FrontendRomGridScreen;
import kotlin.Unit;
import wallpaper.WallpaperKt;

/**
 * Instances are built with only variant set. modifier and changedFlags are public and must be
 * assigned afterwards, because every case reads both.
 */
public final class ComposableInvoker implements Function2 {
    // Selects which composable is re-invoked.
    public final int variant;
    /**
     * Flags sent to the target with bit 0 forced on. A stored 0 becomes 1 and a stored 6 becomes 7
     * before updateChangedFlags sees them. A value that already has bit 0 set is unchanged by the
     * OR.
     */
    public int changedFlags;
    /**
     * Passed unchanged to whichever composable the variant selects. Nothing here copies or adjusts
     * it, so the target receives exactly the stored reference.
     */
    public Modifier modifier;

    public ComposableInvoker(int i) {
        this.variant = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case ends in a return, so no case falls through into the next. The order of cases
        // does not affect the result.
        switch (this.variant) {
            case 0:
                Modifier modifier = this.modifier;
                int i = this.changedFlags;
                // A first argument that is not a Composer throws ClassCastException here, before
                // the target composable runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The same four steps repeat in every case below, and only the called composable
                // differs. Adding a target means adding a case with an unused number above
                // default.
                AllNotificationsScreenKt.AllNotificationsEmptyState(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = this.modifier;
                int i2 = this.changedFlags;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // BoxContent is called the same way as the screen composables, with only the
                // modifier and the adjusted flags.
                BoxMeasurePolicies.BoxContent(modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier3 = this.modifier;
                int i3 = this.changedFlags;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationShadeKt.ShadePill(modifier3, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            case 3:
                Modifier modifier4 = this.modifier;
                int i4 = this.changedFlags;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                GameFolderUi.AddGameFolderRow(modifier4, composer4, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
            case 4:
                Modifier modifier5 = this.modifier;
                int i5 = this.changedFlags;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                JarnSettingsPreviewKt.PreviewHeadingText(modifier5, composer5, RecomposeScopeImplKt.updateChangedFlags(i5 | 1));
                return Unit.INSTANCE;
            case 5:
                Modifier modifier6 = this.modifier;
                int i6 = this.changedFlags;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                CopyScriptPanelKt.safetyBlock(modifier6, composer6, RecomposeScopeImplKt.updateChangedFlags(i6 | 1));
                return Unit.INSTANCE;
            case 6:
                Modifier modifier7 = this.modifier;
                int i7 = this.changedFlags;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags come from this object's own changedFlags, not from the target's
                // earlier call, so a stale stored value is passed as it is.
                JarnThemeCopyScriptStageKt.JarnThemeCopyScriptStage(modifier7, composer7, RecomposeScopeImplKt.updateChangedFlags(i7 | 1));
                return Unit.INSTANCE;
            case 7:
                Modifier modifier8 = this.modifier;
                int i8 = this.changedFlags;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                CrashLogsListViewKt.EmptyCrashLogsView(modifier8, composer8, RecomposeScopeImplKt.updateChangedFlags(i8 | 1));
                return Unit.INSTANCE;
            case 8:
                Modifier modifier9 = this.modifier;
                int i9 = this.changedFlags;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Case 8 calls SelectedBadge, and case 20 calls the separate JarnChosenBadge. They
                // are different targets, so the two numbers are not interchangeable.
                AppSelectionDialogKt.SelectedBadge(modifier9, composer9, RecomposeScopeImplKt.updateChangedFlags(i9 | 1));
                return Unit.INSTANCE;
            case 9:
                Modifier modifier10 = this.modifier;
                int i10 = this.changedFlags;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                FrontendRomGridScreen.EmptyGamesMessage(modifier10, composer10, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                return Unit.INSTANCE;
            case 10:
                Modifier modifier11 = this.modifier;
                int i11 = this.changedFlags;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variants 10 and 11 both reach HeaderEditBanner with identical arguments, so
                // invoke behaves the same for either value.
                CanvasHeaderControls.HeaderEditBanner(modifier11, composer11, RecomposeScopeImplKt.updateChangedFlags(i11 | 1));
                return Unit.INSTANCE;
            case 11:
                Modifier modifier12 = this.modifier;
                int i12 = this.changedFlags;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                CanvasHeaderControls.HeaderEditBanner(modifier12, composer12, RecomposeScopeImplKt.updateChangedFlags(i12 | 1));
                return Unit.INSTANCE;
            case 12:
                Modifier modifier13 = this.modifier;
                int i13 = this.changedFlags;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variants 12 and 13 likewise both reach HeaderControls, and nothing else differs
                // between them.
                CanvasHeaderControls.HeaderControls(modifier13, composer13, RecomposeScopeImplKt.updateChangedFlags(i13 | 1));
                return Unit.INSTANCE;
            case 13:
                Modifier modifier14 = this.modifier;
                int i14 = this.changedFlags;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                CanvasHeaderControls.HeaderControls(modifier14, composer14, RecomposeScopeImplKt.updateChangedFlags(i14 | 1));
                return Unit.INSTANCE;
            case 14:
                Modifier modifier15 = this.modifier;
                int i15 = this.changedFlags;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Three variants, 14, 15 and 16, all reach DockRow. None of the three passes a
                // different modifier or flag value.
                DockKt.DockRow(modifier15, composer15, RecomposeScopeImplKt.updateChangedFlags(i15 | 1));
                return Unit.INSTANCE;
            case 15:
                Modifier modifier16 = this.modifier;
                int i16 = this.changedFlags;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                DockKt.DockRow(modifier16, composer16, RecomposeScopeImplKt.updateChangedFlags(i16 | 1));
                return Unit.INSTANCE;
            case 16:
                Modifier modifier17 = this.modifier;
                int i17 = this.changedFlags;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                DockKt.DockRow(modifier17, composer17, RecomposeScopeImplKt.updateChangedFlags(i17 | 1));
                return Unit.INSTANCE;
            case 17:
                Modifier modifier18 = this.modifier;
                int i18 = this.changedFlags;
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 17 to 19 each pick a different WallpaperKt composable by variant, all
                // given the same stored modifier.
                WallpaperKt.hearthriseWallpaper(modifier18, composer18, RecomposeScopeImplKt.updateChangedFlags(i18 | 1));
                return Unit.INSTANCE;
            case 18:
                Modifier modifier19 = this.modifier;
                int i19 = this.changedFlags;
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                WallpaperKt.ironweaveWallpaper(modifier19, composer19, RecomposeScopeImplKt.updateChangedFlags(i19 | 1));
                return Unit.INSTANCE;
            case 19:
                Modifier modifier20 = this.modifier;
                int i20 = this.changedFlags;
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                WallpaperKt.starstaveWallpaper(modifier20, composer20, RecomposeScopeImplKt.updateChangedFlags(i20 | 1));
                return Unit.INSTANCE;
            case 20:
                Modifier modifier21 = this.modifier;
                int i21 = this.changedFlags;
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                JarnCardsKt.JarnChosenBadge(modifier21, composer21, RecomposeScopeImplKt.updateChangedFlags(i21 | 1));
                return Unit.INSTANCE;
            case 21:
                Modifier modifier22 = this.modifier;
                int i22 = this.changedFlags;
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variants 21 and 22 both call tryItNoticeLine with identical arguments.
                ThemeEditorTryItKt.tryItNoticeLine(modifier22, composer22, RecomposeScopeImplKt.updateChangedFlags(i22 | 1));
                return Unit.INSTANCE;
            case 22:
                Modifier modifier23 = this.modifier;
                int i23 = this.changedFlags;
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                ThemeEditorTryItKt.tryItNoticeLine(modifier23, composer23, RecomposeScopeImplKt.updateChangedFlags(i23 | 1));
                return Unit.INSTANCE;
            case 23:
                Modifier modifier24 = this.modifier;
                int i24 = this.changedFlags;
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                // fallbackWallpaper comes from WallpaperDisplay, not from WallpaperKt like the
                // wallpaper targets in cases 17 to 19.
                WallpaperDisplay.fallbackWallpaper(modifier24, composer24, RecomposeScopeImplKt.updateChangedFlags(i24 | 1));
                return Unit.INSTANCE;
            case 24:
                Modifier modifier25 = this.modifier;
                int i25 = this.changedFlags;
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                LaneMapParts.LaneMapBar(modifier25, composer25, RecomposeScopeImplKt.updateChangedFlags(i25 | 1));
                return Unit.INSTANCE;
            case 25:
                Modifier modifier26 = this.modifier;
                int i26 = this.changedFlags;
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryOpenLaneKt.tilePlaceholder(modifier26, composer26, RecomposeScopeImplKt.updateChangedFlags(i26 | 1));
                return Unit.INSTANCE;
            case 26:
                Modifier modifier27 = this.modifier;
                int i27 = this.changedFlags;
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                LibrarySystemsCollectionsKt.LibraryCollectionBadge(modifier27, composer27, RecomposeScopeImplKt.updateChangedFlags(i27 | 1));
                return Unit.INSTANCE;
            // Catches variant 27 and also any unlisted value, including negatives, so an unlisted
            // variant renders NowShortcutControls rather than throwing.
            default:
                Modifier modifier28 = this.modifier;
                int i28 = this.changedFlags;
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                NowShortcutHeaderKt.NowShortcutControls(modifier28, composer28, RecomposeScopeImplKt.updateChangedFlags(i28 | 1));
                return Unit.INSTANCE;
        }
    }
}
