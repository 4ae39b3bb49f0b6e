/*
 * Lays out the RSS music tile as a vertical column of artwork, an optional title and the playback
 * controls, sizing each part from the height the enclosing constraints scope allows. The tile is
 * compact when that height is below compactHeight. The title appears only when the tile is not
 * compact and at least 40dp would remain for the artwork after the title block and the controls.
 * The artwork takes the height that is left, never below zero. The captured item, lock flag,
 * playback state and callbacks must be set before invoke.
 */
package canvas.rss.music;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import app.rss.RssItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import brian.home.R;

import layout.Arrangements;
import layout.BoxConstraintsScope;
import layout.BoxConstraintsScopeImpl;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.SizeModifiers;

import app.nodes.ComposeHelpers;

import ui.NodeUpdates;

public final class CanvasRssMusicTileColumnLambda implements Function3 {
    public RssItem item;
    public boolean locked;
    public Function0 onArtworkClick;
    public boolean isPlaying;
    public boolean isAvailable;
    public Function0 onPrevious;
    public Function0 onPlayPause;
    public Function0 onNext;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        RssItem item = this.item;
        boolean locked = this.locked;
        Function0 onArtworkClick = this.onArtworkClick;
        boolean isPlaying = this.isPlaying;
        boolean isAvailable = this.isAvailable;
        Function0 onPrevious = this.onPrevious;
        Function0 onPlayPause = this.onPlayPause;
        Function0 onNext = this.onNext;
        BoxConstraintsScope scope = (BoxConstraintsScope) o;
        Composer composer = (Composer) o1;
        int intValue = (Integer) o2;
        float controlsHeight = CanvasRssMusicTileContentKt.controlsHeight;
        float titleBlockHeight = CanvasRssMusicTileContentKt.titleBlockHeight;
        // The scope is the only argument whose changes are checked here. Its slot gets 4 when the
        // scope differs from last time and 2 when it is the same, and the test below compares the
        // mask with the unchanged pattern 18.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1544831381, intValue, -1,
                        "com.example.home.canvas.ui.rss.CanvasRssMusicTileContent.<anonymous>.<anonymous> (CanvasRssMusicTileContent.kt:178)");
            }
            // The cast assumes the container passes a BoxConstraintsScopeImpl; any other scope
            // type throws ClassCastException.
            BoxConstraintsScopeImpl scopeImpl = (BoxConstraintsScopeImpl) scope;
            boolean compact = Dp.compareTo_0680j_4(scopeImpl.getMaxHeight(), CanvasRssMusicTileContentKt.compactHeight) < 0;
            // The title is shown only when there is room for it next to the artwork and the controls.
            boolean showTitle;
            if (!compact) {
                float maxHeight = scopeImpl.getMaxHeight();
                float reserved = Dp.constructor_impl(titleBlockHeight + controlsHeight);
                // The title needs maxHeight to cover 40dp plus the title block and the controls.
                // With illustrative values of 48dp for the controls and 20dp for the title block,
                // a 200dp box shows the title because 200 ≥ 108, while a 100dp box does not.
                showTitle = Dp.compareTo_0680j_4(maxHeight, Dp.constructor_impl(Dp.constructor_impl(40) + reserved)) >= 0;
            } else {
                showTitle = false;
            }
            float titleSpace = showTitle ? titleBlockHeight : Dp.constructor_impl(0);
            // The artwork height is maxHeight minus the controls, minus the title space when the
            // title is shown, clamped at 0. Continuing the example, 200dp gives 200 − 48 − 20 =
            // 132dp, 100dp gives 100 − 48 = 52dp, and a 30dp compact box gives 0dp instead of
            // −18dp.
            float artworkHeight = ((Dp) RangesKt.coerceAtLeast(Dp.box_impl(Dp.constructor_impl(Dp.constructor_impl(scopeImpl.getMaxHeight()
                    - controlsHeight) - titleSpace)), Dp.box_impl(Dp.constructor_impl(0)))).unbox_impl();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = SizeModifiers.fillSizeFraction(companion, 1.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            NodeUpdates.setColumnPolicyAndLocals(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializeModifier, ComposeHelpers.updateCompositeKeyHash(nodeCompanion, nodeComposer, hashCode, nodeComposer));
            String title = null;
            String imageUrl;
            if (item != null) {
                imageUrl = item.getImageUrl();
            } else {
                imageUrl = null;
            }
            // A missing item or a missing image URL becomes an empty string, so artwork always
            // receives a non-null URL.
            String artworkUrl = imageUrl == null ? "" : imageUrl;
            // enabled is the inverse of locked and is passed to both the artwork and the controls,
            // so a locked tile disables both.
            boolean enabled = !locked;
            CanvasRssMusicTileContentKt.artwork(0, composer, SizeModifiers.height(SizeModifiers.fillWidthFraction(companion, 1.0F), artworkHeight), artworkUrl, onArtworkClick, enabled);
            // Each branch opens a replace group with its own key. Switching between title shown
            // and title hidden is then seen as a different group, and the other branch's slots are
            // not reused.
            if (showTitle) {
                composer.startReplaceGroup(1905144584);
                NodeUpdates.spacerHeight(4, companion, composer, 6);
                if (item != null) {
                    title = item.getTitle();
                }
                // Without an item title, the empty-state string resource is shown instead. The
                // empty group on the other branch gives that path its own key.
                if (title == null) {
                    title = NodeUpdates.groupedStringResource(composer, 1308387310, R.string.canvas_rss_music_empty, composer, 0);
                } else {
                    composer.startReplaceGroup(1308385760);
                    composer.endReplaceGroup();
                }
                CanvasRssMusicTileContentKt.trackTitle(composer, 0, title);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1905385795);
                composer.endReplaceGroup();
            }
            // This 4dp spacer always separates the controls from the artwork or the title above
            // them.
            NodeUpdates.spacerHeight(4, companion, composer, 6);
            // controls receives the compact flag computed above, together with the playback state,
            // enabled and the three callbacks.
            CanvasRssMusicTileContentKt.controls(isPlaying, isAvailable, enabled, compact, onPrevious, onPlayPause, onNext, composer, 0);
            // endNode closes the column node, so the artwork, the title and the controls emitted
            // above become its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
