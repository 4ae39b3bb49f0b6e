/*
 * Restarts one of many composables that take a single string when Compose recomposes. The
 * constructor fixes index, which picks the target function, while flags and tag are set afterwards
 * and read on each invoke. Each branch casts its two arguments to Composer and Integer and ignores
 * the Integer's value. It then calls its target with the composer, flags with bit 1 set through
 * updateChangedFlags, and tag. Several indexes share one target, so distinct index values do not
 * always mean distinct composables.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.canvas.CanvasTilesKt;
import config.AppHelpers;
import app.library5.LibraryCardFileRailKt;
import app.library5.StacksLetter;
import app.library5.NowGameView;
import app.library5.NowCollectionViewKt;

import firstrun.FirstRunEsdeStepKt;
import app.compose.lambda.HeroComposables;
import app.editor.JarnLoadingKt;
import deck.NowPlayingPartsKt;
import app.ui.settings.FrontendSettingsRailKt;
import app.ui.settings.ScreenScraperSettingsKt;
import app.ui.settings.SystemCustomizationScreenKt;
import canvas.rss.music.CanvasRssMusicTileContentKt;
import ui.video.VideoPreviewUtils;
import wallpaper.WallpaperImages;
import widgetpicker.WidgetPickerStates;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart lambda for composables that take a single string; index selects the composable.
 */
public final class ComposableThunk implements Function2 {
    /**
     * Fixed at construction and selects the switch branch. Values 0 to 23 have their own case, and
     * any other value, negatives included, goes to default.
     */
    public final int index;
    /**
     * Changed-flags mask of the captured call. Bit 1 is ORed in on every invoke, so the field
     * itself is never modified here.
     */
    public int flags;
    /**
     * Passed unchanged as the last argument of whichever composable index selects. It is assigned
     * after construction, and if it is left unset the target receives null.
     */
    public String tag;
    public ComposableThunk(int index) { this.index = index; }

    @Override
    public Object invoke(Object o, Object o2) {
        // Every branch returns Unit.INSTANCE from its own block, so no case falls through to the
        // next.
        switch (index) {
            case 0: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                // getClass() here and intValue() in other branches only dereference the Integer. A
                // null argument throws, and the Integer's value never reaches the target.
                changed.getClass();
                // With flags 6 the target receives updateChangedFlags(7). With flags already odd,
                // such as 7, the OR leaves the value at 7.
                HorizontalGridContent.TitleText(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            // Indexes 1 through 4 all call AppHelpers.systemBoxColorRows with identical arguments,
            // so these four branches behave the same.
            case 1: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                AppHelpers.systemBoxColorRows(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                AppHelpers.systemBoxColorRows(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                AppHelpers.systemBoxColorRows(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                AppHelpers.systemBoxColorRows(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            // Index 5, like 0, 6, 9, 14 to 18 and 21 to 23, calls a target that no other index
            // calls.
            case 5: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                FrontendSettingsRailKt.RailHeader(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                ScreenScraperSettingsKt.SectionLabel(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            // Indexes 7 and 8 share backgroundPickerThumbnail.
            case 7: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                SystemCustomizationScreenKt.backgroundPickerThumbnail(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                SystemCustomizationScreenKt.backgroundPickerThumbnail(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                CanvasTilesKt.CanvasAppName(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            // Indexes 10 and 11 share NowPlayingPartsKt.backdrop.
            case 10: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.getClass();
                NowPlayingPartsKt.backdrop(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.getClass();
                NowPlayingPartsKt.backdrop(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            // Indexes 12 and 13 share WallpaperImages.WallpaperImage.
            case 12: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.getClass();
                WallpaperImages.WallpaperImage(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.getClass();
                WallpaperImages.WallpaperImage(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                JarnLoadingKt.JarnCentredLoadingState(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                FirstRunEsdeStepKt.esdeBody(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                HeroComposables.heroEyebrow(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                CanvasRssMusicTileContentKt.TileTitle(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                WidgetPickerStates.EmptyStateView(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            // Indexes 19 and 20 share VideoPreviewHintEffect.
            case 19 : {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                VideoPreviewUtils.VideoPreviewHintEffect(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                VideoPreviewUtils.VideoPreviewHintEffect(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.getClass();
                LibraryCardFileRailKt.CardFileBigLetter(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                StacksLetter.StacksOutlineLetter(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.intValue();
                NowCollectionViewKt.nowAppPlate(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
            // Handles index 24 and every value outside 0 to 23, so an unexpected index draws
            // NowDescription rather than throwing.
            default: {
                Composer c = (Composer) o;
                Integer changed = (Integer) o2;
                changed.getClass();
                NowGameView.NowDescription(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1), tag);
                return Unit.INSTANCE;
            }
        }
    }
}
