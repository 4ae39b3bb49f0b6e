/*
 * Draws a small preview of a theme entry for a settings screen. jarnThemeSketch resolves a palette
 * through sketchColors, wraps everything in a clipped, tinted and padded box, and picks a sketch
 * kind: the entry's own kind, or one derived from the primary view type of its systems entry. It
 * then hands the colors to one sketch composable, built from shared pieces: sketchColumn and
 * sketchRow lay out children spaced by the theme gap, while sketchItem and sketchPanel paint
 * rounded boxes. Every function except sketchColors uses the Compose restart-group protocol: it
 * folds its parameters into a dirty bit mask, skips its body when nothing changed, and registers a
 * restart object with its arguments. All of them must run inside a composition that provides the
 * JarnTheme radius and spacing locals, and the color local that sketchColors falls back to.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import background.BackgroundModifiers;

import app.theme5.Drum;
import app.theme5.Grid;
import app.theme5.Lanes;
import app.theme5.Shelf;
import app.theme5.SyncStatus;
import catalog.SystemOverride;
import app.theme5.ThemeColors;
import app.theme5.ThemeList;
import app.theme5.ThemeProvider;

import checks.Preconditions;

import app.nodes.ComposeHelpers;

import config.AppHelpers;

import app.launcher.JarnHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import layout.Arrangements;
import layout.BoxMeasurePolicies;
import layout.ColumnContent;
import layout.ColumnLayout;
import layout.ColumnScope3;
import layout.DialogScope;
import layout.PaddingModifiers;
import layout.RowLayout;
import layout.SizeModifiers;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.filecache.JarnThemeEntry;
import app.filecache.SketchKind;

import app.animation3.LayoutModifiers;

import app.ui.ComposeLambda4;
import app.ui.ComposableLambdaWrapper;

import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnRadius;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;

import java.lang.invoke.VarHandle;

/**
 * A holder for static composable functions only; being abstract with no instance members, it is
 * never instantiated and acts as a namespace.
 */
public abstract class JarnThemeSketchKt {
    /**
     * The entry occupies the first three-bit parameter slot of flags (mask 6) and the modifier the
     * second (mask 0x30); bit 0 is the force-recompose bit read by shouldExecute.
     */
    public static final void jarnThemeSketch(JarnThemeEntry entry,
            Modifier modifier,
            Composer composer,
            int flags) {
        Composer current = composer.startRestartGroup(1061083134);
        // When the caller left the entry slot undecided, the entry is compared by instance: 4
        // means different, 2 means same. The modifier slot is always ORed to 0x30 (static), so
        // only the entry and the force bit decide whether the body reruns. Example: flags 0 with a
        // new entry gives 4 | 0x30 = 0x34.
        int dirty = ((flags & 6) == 0 ? (current.changedInstance(entry) ? 4 : 2) | flags : flags) | 0x30;
        Modifier modifier1;
        // The body is skipped only when the masked bits equal 18, meaning both slots report same
        // or static and the force bit is clear. Example: 0x34 & 0x13 = 0x10, so it runs; an
        // unchanged entry gives 0x32 & 0x13 = 0x12 = 18, so it skips unless bit 0 is set.
        if (current.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The layout below is built from the empty Modifier.Companion, and this same value is
            // what the restart object records for the next restart.
            modifier1 = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1061083134
                        , dirty
                        , -1
                        , "org.sample.calvivio.settings.JarnThemeSketch (JarnThemeSketch.kt:55)"
                );
            }

            // Only the entry's slot bits are forwarded; sketchColors uses them solely for its
            // trace event.
            ColorScheme colors = sketchColors(entry, current, dirty & 0xe);
            // The chain order matters: fill, then clip to the theme's rounded shape, then paint
            // the background, then pad. Clipping before painting keeps the color inside the
            // rounded corners, and padding after painting insets the children without shrinking
            // the colored area.
            Modifier modifier2 = SizeModifiers.fillMaxSize(modifier1, 1.0F);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1631097110, 0, -1,
                        "org.sample.core.ui.theme.JarnTheme.<get-radius> (JarnTheme.kt:61)");
            }
            // Reading the radius local through the composer subscribes this scope to it, so
            // providing a different radius recomposes the preview.
            JarnRadius radius = (JarnRadius) current.consume(JarnTheme.LocalRadius);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier modifier4 = BackgroundModifiers.backgroundColor(ClipKt.clip(modifier2, radius.shape), colors.getBackground_0d7_KjU());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "org.sample.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            // Spacing is read the same way; its padding value becomes the inner margin between the
            // rounded frame and the sketch.
            Spacing space = (Spacing) current.consume(JarnTheme.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier modifier5 = PaddingModifiers.padding(modifier4, space.getPadding_D9Ej5fM());
            // Children are placed from the top-start corner of the frame.
            MeasurePolicy measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The position-based key hash of this group is folded from a long to an int and
            // written onto the node, together with the current composition locals.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(current, modifier5);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A composer without an applier cannot create layout nodes; invalidApplier throws in
            // that case, which stops composition here.
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // On the first composition the factory creates a fresh layout node; on later ones the
            // existing node is reused so its state survives recomposition.
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }

            // The updater writes the measure policy, locals, key hash and materialized modifier
            // onto the node; these writes must happen between the node start and endNode.
            Composer updater = Updater.constructor_impl(current);
            ComposeHelpers.setNodeMeasureAndLocals(ComposeUiNode.Companion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized,
                    ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, updater, compositeKeyHash, updater));
            // An explicit sketch kind on the entry wins; the derivation below runs only when it is
            // null.
            SketchKind sketch = entry.sketch;
            if (sketch == null) {
                // No explicit sketch: derive one from the primary view of the systems entry
                SystemOverride systemEntry = entry.findSystemEntry(SyncStatus.Systems);
                ThemeProvider type;
                // A missing systems entry leaves type null. That case falls through every
                // instanceof test and ends on Grid.
                if (systemEntry != null) {
                    type = systemEntry.primary;
                } else {
                    type = null;
                }

                // A shelf picks between two kinds by whether it has a spine: a non-null spine
                // gives Stacks, otherwise Carousel.
                if (type instanceof Shelf) {
                    if (((Shelf) type).spine != null) {
                        sketch = SketchKind.Stacks;
                    } else {
                        sketch = SketchKind.Carousel;
                    }
                } else if (type instanceof ThemeList) {
                    sketch = SketchKind.List;
                } else if (type instanceof Lanes) {
                    sketch = SketchKind.Lanes;
                } else if (type instanceof Drum) {
                    sketch = SketchKind.CardFile;
                } else {
                    // Null reaches the Grid default, and so does a Grid. Any other ThemeProvider
                    // subtype not tested above throws NoWhenBranchMatchedException, so a new
                    // provider type needs its own branch here.
                    if (!(type instanceof Grid) && type != null) {
                        throw new NoWhenBranchMatchedException();
                    }

                    sketch = SketchKind.Grid;
                }
            }

            // The branch is chosen by the enum constant's ordinal, so reordering SketchKind
            // constants changes which sketch is drawn. Each branch opens its own replace group
            // with a distinct key, so switching kinds replaces the old subtree instead of reusing
            // its slots.
            switch (sketch.ordinal()) {
                case 0:
                    current.startReplaceGroup(-20114244);
                    // The grid is fixed at four columns. Its flags 432 = 0x1B0 combine 0x30
                    // (columns static) and 0x180 (modifier static) and leave the colors slot at 0,
                    // so gridSketch compares the colors itself.
                    gridSketch(4, 432, current, SizeModifiers.fillMaxSize(modifier1, 1.0F), colors);
                    current.endReplaceGroup();
                    break;
                case 1:
                    current.startReplaceGroup(-20111025);
                    // Flags 48 = 0x30 mark the freshly built modifier as static, while the colors
                    // slot stays undecided and is compared inside the callee.
                    shelfSketch(colors, SizeModifiers.fillMaxSize(modifier1, 1.0F), current, 48);
                    current.endReplaceGroup();
                    break;
                case 2:
                    current.startReplaceGroup(-20108338);
                    listSketch(colors, SizeModifiers.fillMaxSize(modifier1, 1.0F), current, 48);
                    current.endReplaceGroup();
                    break;
                case 3:
                    current.startReplaceGroup(-20105574);
                    // These sketches take no modifier and fill the available size themselves;
                    // flags 0 makes each of them compare the colors on entry.
                    bigShelfSketch(colors, current, 0);
                    current.endReplaceGroup();
                    break;
                case 4:
                    current.startReplaceGroup(-20103397);
                    coverGridSketch(colors, current, 0);
                    current.endReplaceGroup();
                    break;
                case 5:
                    current.startReplaceGroup(-20101123);
                    listWithArtSketch(colors, current, 0);
                    current.endReplaceGroup();
                    break;
                case 6:
                    current.startReplaceGroup(-20098952);
                    stacksSketch(colors, current, 0);
                    current.endReplaceGroup();
                    break;
                case 7:
                    current.startReplaceGroup(-20096969);
                    lanesSketch(colors, current, 0);
                    current.endReplaceGroup();
                    break;
                case 8:
                    current.startReplaceGroup(-20094918);
                    cardFileSketch(colors, current, 0);
                    current.endReplaceGroup();
                    break;
                default:
                    // An ordinal outside 0 through 8 ends here: the helper's return value is
                    // thrown as the exception.
                    throw ComposeHelpers.startReplaceGroupAndCreate(current, -20115709);
            }

            // This closes the node opened by startReusableNode; it must come after the chosen
            // sketch so that the sketch becomes the node's child.
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the previous output is kept as is, and the modifier that was passed
            // in is what gets recorded for the restart.
            current.skipToGroupEnd();
            modifier1 = modifier;
        }

        // endRestartGroup returns a scope only when this group can be recomposed on its own; with
        // no scope, no restart object is needed.
        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            // The restart object keeps the entry, the modifier and the caller's original flags,
            // not the computed dirty mask, so that a restart starts from the same inputs.
            ComposeLambdaSwitch restart = new ComposeLambdaSwitch(2);
            restart.first = entry;
            restart.second = modifier1;
            restart.changedFlags = flags;
            // The store-store fence orders the field writes above before the object is handed to
            // the scope, so a reader on another thread never sees it with unset fields.
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    // The entry's own colors when enabled, otherwise the current theme colors
    public static final ColorScheme sketchColors(JarnThemeEntry entry, Composer composer, int changed) {
        // This is not a restart group, so it never skips: it recomputes on every call from its
        // caller, and changed feeds only the trace event.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(561449332, changed, -1, "org.sample.calvivio.settings.sketchColors (JarnThemeSketch.kt:48)");
        }

        // Each link of this chain is dereferenced before ownColors is checked, so a null theme,
        // spec or palette throws NullPointerException even for entries that do not use their own
        // colors.
        ThemeColors override = entry.theme.spec.palette.colors;
        boolean ownColors = entry.ownColors;
        ColorScheme colors = null;
        // When ownColors is false the palette is discarded, so the ambient theme colors are used.
        // Example: ownColors false gives override null, colors null, and then a read of
        // LocalColors.
        if (!ownColors) {
            override = null;
        }

        if (override != null) {
            colors = AppHelpers.toColorScheme(override);
        }

        // The fallback applies whenever no scheme came out of the override, whether the flag was
        // off, the palette held no colors, or the conversion yielded null.
        if (colors == null) {
            // The two branches open replace groups with different keys and share the single
            // endReplaceGroup after them. This keeps the slot layout of the path that reads
            // LocalColors separate from the path that does not.
            composer.startReplaceGroup(-1613066918);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1, "org.sample.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }

            colors = (ColorScheme) composer.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Own palette colors were converted, so no theme local is read and this group stays
            // empty.
            composer.startReplaceGroup(-1613069491);
        }

        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return colors;
    }

    /**
     * Paints an empty box in the scheme's panel color, clipped to the theme's rounded shape;
     * colors sit in slot one (mask 6) and the modifier in slot two (mask 0x30).
     */
    public static final void sketchPanel(ColorScheme colors, Modifier modifier, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(-1068095763);
        int dirty;
        // An undecided colors slot is settled by an equality check: 4 for changed, 2 for
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= current.changed(modifier) ? 32 : 16;
        }

        // The body reruns unless both slots report same or static with the force bit clear, that
        // is, unless the masked bits equal 18.
        if (current.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1068095763
                        , dirty
                        , -1
                        , "org.sample.calvivio.settings.SketchPanel (JarnThemeSketch.kt:198)"
                );
            }

            long panelColor = colors.getPanel_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1631097110, 0, -1,
                        "org.sample.core.ui.theme.JarnTheme.<get-radius> (JarnTheme.kt:61)");
            }
            JarnRadius radius = (JarnRadius) current.consume(JarnTheme.LocalRadius);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The box has no children, so its look comes entirely from the background modifier;
            // the passed modifier comes first in the chain, so callers control size and weight.
            BoxMeasurePolicies.box(BackgroundModifiers.background(modifier, panelColor, radius.shape), current, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            // The restart object records this call's colors, modifier and original flags for a
            // later recomposition of this scope.
            MatchPreviewModifierLambda restart = new MatchPreviewModifierLambda(2);
            restart.match = colors;
            restart.modifier = modifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * A vertical container spaced by the theme gap: the modifier uses slot one (mask 6), and the
     * content lambda uses slot two (mask 0x30), compared by instance.
     */
    public static final void sketchColumn(Modifier modifier, Function3 content, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(325313530);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            // changedInstance compares the lambda by identity, so a caller that builds a new
            // content lambda each time makes this slot report changed.
            dirty |= current.changedInstance(content) ? 32 : 16;
        }

        if (current.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(325313530
                        , dirty
                        , -1
                        , "org.sample.calvivio.settings.SketchColumn (JarnThemeSketch.kt:213)"
                );
            }

            Arrangements arrangement = Arrangements.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "org.sample.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing space = (Spacing) current.consume(JarnTheme.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The gap between children comes from the theme spacing local, so a spacing change
            // recomposes every column built here.
            Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(space.getGap_D9Ej5fM());
            // The modifier bits are kept in place and the content's slot-two bits are shifted up
            // six places into the 0x1c00 range. Example: dirty 0x36 gives 0xD80 & 0x1c00 = 0xC00,
            // then ORed with 6 gives 0xC06.
            int columnChanged = dirty << 6 & 0x1c00 | dirty & 0xe;
            // Children are aligned to the start edge and separated by the gap arrangement.
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), current, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(current, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }

            Composer updater = Updater.constructor_impl(current);
            LayoutModifiers.applyColumnPolicy(ComposeUiNode.Companion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized,
                    ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, updater, compositeKeyHash, updater));
            // Shifting back down six places moves the content's bits into the lambda's second
            // slot, and 6 marks the scope argument static. Example: 0xC06 >> 6 = 0x30, then & 0x70
            // = 0x30, then | 6 = 0x36. The value is boxed because Function3.invoke takes objects.
            Integer contentChanged = columnChanged >> 6 & 0x70 | 6;
            // The content runs between node start and endNode, so everything it emits becomes a
            // child of this column.
            content.invoke(ColumnContent.INSTANCE, current, contentChanged);
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            ContainerRestartLambda restart = new ContainerRestartLambda(0);
            restart.modifier = modifier;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * The horizontal counterpart of sketchColumn, with the same slot layout: the modifier in slot
     * one, the content lambda in slot two.
     */
    public static final void sketchRow(Modifier modifier, Function3 content, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(-551615958);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= current.changedInstance(content) ? 32 : 16;
        }

        if (current.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-551615958
                        , dirty
                        , -1
                        , "org.sample.calvivio.settings.SketchRow (JarnThemeSketch.kt:203)"
                );
            }

            Arrangements arrangement = Arrangements.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "org.sample.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing space = (Spacing) current.consume(JarnTheme.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(space.getGap_D9Ej5fM());
            // Children of the row are centered vertically, so shorter items sit midway in its
            // height.
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Besides the shifted content bits and the modifier bits, slot three is fixed at
            // 0x180. Example: dirty 0x36 gives 0xC00 | 6 | 0x180 = 0xD86.
            int rowChanged = dirty << 6 & 0x1c00 | (dirty & 0xe | 0x180);
            // Flags 48 = 0x30 mark the alignment argument as static for the measure-policy helper.
            MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(spacing, centerVertically, current, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(current, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }

            Composer updater = Updater.constructor_impl(current);
            LayoutModifiers.applyRowPolicy(ComposeUiNode.Companion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized,
                    ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, updater, compositeKeyHash, updater));
            // The fixed 0x180 bits fall outside the 0x70 mask after the shift, so only the
            // content's slot and the static scope bits reach the lambda. Example: 0xD86 >> 6 =
            // 0x36, then & 0x70 = 0x30, then | 6 = 0x36.
            Integer contentChanged = rowChanged >> 6 & 0x70 | 6;
            content.invoke(ColumnScope3.INSTANCE, current, contentChanged);
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            ContainerRestartLambda restart = new ContainerRestartLambda(1);
            restart.modifier = modifier;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * Paints one rounded placeholder: colors in slot one, the selected flag in slot two (0x30),
     * the modifier in slot three (0x180).
     */
    public static final void sketchItem(ColorScheme colors, boolean selected, Modifier modifier, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(385721236);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= current.changed(selected) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= current.changed(modifier) ? 256 : 128;
        }

        // With three slots, the skip test checks bit 0 plus the low bit of each slot: it skips
        // only when the masked value equals 146 = 0x92, meaning all three slots report same or
        // static.
        if (current.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(385721236
                        , dirty
                        , -1
                        , "org.sample.calvivio.settings.SketchItem (JarnThemeSketch.kt:218)"
                );
            }

            // A selected item uses the accent color and an unselected one the surface color.
            // Example: selected false yields getSurface.
            long itemColor = selected ? colors.getAccent_0d7_KjU() : colors.getSurface_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1631097110, 0, -1,
                        "org.sample.core.ui.theme.JarnTheme.<get-radius> (JarnTheme.kt:61)");
            }
            JarnRadius radius = (JarnRadius) current.consume(JarnTheme.LocalRadius);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            BoxMeasurePolicies.box(BackgroundModifiers.background(modifier, itemColor, radius.shape), current, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            // The restart object keeps all three arguments and the original flags.
            ComposableLambdaWrapper restart = new ComposableLambdaWrapper(8);
            restart.firstArg = colors;
            restart.boolArg = selected;
            restart.secondArg = modifier;
            restart.intArg = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * A horizontal shelf preview: its row content is a lambda object carrying the colors, passed
     * to sketchRow together with the caller's modifier.
     */
    public static final void shelfSketch(ColorScheme colors, Modifier modifier, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(2066786091);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= current.changed(modifier) ? 32 : 16;
        }

        if (current.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2066786091
                        , dirty
                        , -1
                        , "org.sample.calvivio.settings.ShelfSketch (JarnThemeSketch.kt:164)"
                );
            }

            // The captured colors must be set before the fence so that the lambda is fully built
            // when rememberComposableLambda stores it.
            JarnSketchLambda item$i$a$1$composableLambda = new JarnSketchLambda(2);
            item$i$a$1$composableLambda.item = colors;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda instance under this key across
            // recompositions and updates its block in place. Flags: the modifier's slot-two bits
            // (mask 0x70) shifted down three land in sketchRow's slot one, and 0x30 marks the
            // content static. Example: a changed modifier 0x20 becomes 4.
            sketchRow(modifier, ComposableLambdaKt.rememberComposableLambda(-936188603, true, item$i$a$1$composableLambda, current, 54), current,
                    dirty >> 3 & 0xe | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            MatchPreviewModifierLambda restart = new MatchPreviewModifierLambda(0);
            restart.match = colors;
            restart.modifier = modifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * A list preview built the same way as the shelf, but stacked vertically through sketchColumn.
     */
    public static final void listSketch(ColorScheme colors, Modifier modifier, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(-61990085);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= current.changed(modifier) ? 32 : 16;
        }

        if (current.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-61990085
                        , dirty
                        , -1
                        , "org.sample.calvivio.settings.ListSketch (JarnThemeSketch.kt:173)"
                );
            }

            JarnSketchLambda item$i$a$1$composableLambda = new JarnSketchLambda(9);
            item$i$a$1$composableLambda.item = colors;
            VarHandle.storeStoreFence();
            // The modifier slot is moved down one slot (0x70 >> 3 into 0xe), and the remembered
            // content is marked static with 0x30.
            sketchColumn(modifier, ComposableLambdaKt.rememberComposableLambda(903763515, true, item$i$a$1$composableLambda, current, 54), current,
                    dirty >> 3 & 0xe | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            MatchPreviewModifierLambda restart = new MatchPreviewModifierLambda(3);
            restart.match = colors;
            restart.modifier = modifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * A rail preview: a surface-colored rounded panel, padded by the theme gap, holding a column
     * of three muted bars.
     */
    public static final void railSketch(ColorScheme colors, Modifier modifier, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(1585976367);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= current.changed(modifier) ? 32 : 16;
        }

        if (current.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1585976367
                        , dirty
                        , -1
                        , "org.sample.calvivio.settings.RailSketch (JarnThemeSketch.kt:183)"
                );
            }

            // Background comes before padding, so the surface color covers the padded margin and
            // the bars sit inset by the gap.
            Modifier modifier5 = PaddingModifiers.padding(
                    BackgroundModifiers.background(modifier, colors.getSurface_0d7_KjU(), JarnHelpers.radius(current, 0).shape),
                    JarnHelpers.space(current, 0).gap);
            Arrangements arrangement = Arrangements.INSTANCE;
            // The same gap value serves both as inner padding and as spacing between bars; the
            // spacing helper is read a second time here.
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(
                    Arrangements.spacedBy(JarnHelpers.space(current, 0).gap), Alignment.Companion.getStart(), current, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(current, modifier5);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }

            Composer updater = Updater.constructor_impl(current);
            LayoutModifiers.applyColumnPolicy(ComposeUiNode.Companion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materialized,
                    ComposeHelpers.initNodeUpdater(ComposeUiNode.Companion, updater, compositeKeyHash, updater));
            // This replace group wraps the bar loop; the call after the loop returns whether the
            // trace event must be ended.
            current.startReplaceGroup(1934603982);
            // Three bars: the first at full width, the rest shorter
            for (int n = 0; n < 3; n++) {
                // Example: bar 0 gets fraction 1.0, and bars 1 and 2 get 0.7 of the column width.
                float fraction = n == 0 ? 1.0F : 0.7F;
                Modifier modifier3 = SizeModifiers.fillMaxWidth(Modifier.Companion, fraction);
                // Layout weights must be greater than zero; the weight literal here is 1.0, so the
                // check passes.
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Equal weights of 1.0 with fill enabled split the column height evenly, so each
                // of the three bars takes a third of the height left after spacing.
                Modifier modifier4 = modifier3.then(new LayoutWeightElement(1.0F, true));
                // Every bar uses the muted color regardless of position; only the width fraction
                // differs.
                long barColor = colors.getMuted_0d7_KjU();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1631097110, 0, -1,
                            "org.sample.core.ui.theme.JarnTheme.<get-radius> (JarnTheme.kt:61)");
                }
                JarnRadius radius = (JarnRadius) current.consume(JarnTheme.LocalRadius);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                BoxMeasurePolicies.box(BackgroundModifiers.background(modifier4, barColor, radius.shape), current, 0);
            }

            // When the helper reports that tracing is active, the trace event opened for this
            // function is closed here.
            if (ComposeHelpers.endGroupAndCheckTrace(current)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            MatchPreviewModifierLambda restart = new MatchPreviewModifierLambda(1);
            restart.match = colors;
            restart.modifier = modifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * A lanes preview with a single parameter slot: the skip test compares the masked bits with 2,
     * meaning colors unchanged and no force bit.
     */
    public static final void lanesSketch(ColorScheme colors, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(-1967758479);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if (current.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1967758479, dirty, -1, "org.sample.calvivio.settings.LanesSketch (JarnThemeSketch.kt:123)");
            }

            // Takes no modifier from its caller, so the preview always fills the space that the
            // surrounding frame gives it.
            Modifier fullSize = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F);
            JarnSketchLambda item$i$a$1$composableLambda = new JarnSketchLambda(0);
            item$i$a$1$composableLambda.item = colors;
            VarHandle.storeStoreFence();
            // Flags 54 = 0x36 mark both the fresh modifier and the remembered content as static,
            // so sketchColumn reruns only through the lambda's own invalidation.
            sketchColumn(fullSize, ComposableLambdaKt.rememberComposableLambda(699506289, true, item$i$a$1$composableLambda, current, 54), current, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            // This restart object holds just the colors and the original flags, matching the
            // two-argument signature.
            SketchItemLambda restart = new SketchItemLambda(2);
            restart.item = colors;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * A big-shelf preview laid out in a full-size column; its content lambda carries the colors
     * and draws the children.
     */
    public static final void bigShelfSketch(ColorScheme colors, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(142740082);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if (current.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(142740082, dirty, -1, "org.sample.calvivio.settings.BigShelfSketch (JarnThemeSketch.kt:79)");
            }

            Modifier fullSize = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F);
            JarnSketchLambda item$i$a$1$composableLambda = new JarnSketchLambda(1);
            item$i$a$1$composableLambda.item = colors;
            VarHandle.storeStoreFence();
            // Both arguments are marked static with 54, so only a change to the captured colors,
            // through the lambda's own update, redraws the content.
            sketchColumn(fullSize, ComposableLambdaKt.rememberComposableLambda(-562499726, true, item$i$a$1$composableLambda, current, 54), current, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            SketchItemLambda restart = new SketchItemLambda(3);
            restart.item = colors;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * A card-file preview: a full-size row whose content lambda holds the colors.
     */
    public static final void cardFileSketch(ColorScheme colors, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(-883747440);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if (current.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-883747440, dirty, -1, "org.sample.calvivio.settings.CardFileSketch (JarnThemeSketch.kt:137)");
            }

            Modifier fullSize = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F);
            JarnSketchLambda item$i$a$1$composableLambda = new JarnSketchLambda(8);
            item$i$a$1$composableLambda.item = colors;
            VarHandle.storeStoreFence();
            // The remembered row content is keyed separately from every other sketch, so each
            // preview keeps its own lambda slot.
            sketchRow(fullSize, ComposableLambdaKt.rememberComposableLambda(-1644400854, true, item$i$a$1$composableLambda, current, 54), current, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            SketchItemLambda restart = new SketchItemLambda(6);
            restart.item = colors;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * A cover-grid preview, built as a full-size row of content produced by a lambda that captures
     * the colors.
     */
    public static final void coverGridSketch(ColorScheme colors, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(163127067);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if (current.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(163127067, dirty, -1, "org.sample.calvivio.settings.CoverGridSketch (JarnThemeSketch.kt:91)");
            }

            Modifier fullSize = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F);
            JarnSketchLambda item$i$a$1$composableLambda = new JarnSketchLambda(10);
            item$i$a$1$composableLambda.item = colors;
            VarHandle.storeStoreFence();
            sketchRow(fullSize, ComposableLambdaKt.rememberComposableLambda(-1942292287, true, item$i$a$1$composableLambda, current, 54), current, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            SketchItemLambda restart = new SketchItemLambda(1);
            restart.item = colors;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * A list-with-art preview, built as a full-size row whose content comes from a
     * colors-capturing lambda.
     */
    public static final void listWithArtSketch(ColorScheme colors, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(1416574137);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if (current.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1416574137, dirty, -1, "org.sample.calvivio.settings.ListWithArtSketch (JarnThemeSketch.kt:99)");
            }

            Modifier fullSize = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F);
            JarnSketchLambda item$i$a$1$composableLambda = new JarnSketchLambda(7);
            item$i$a$1$composableLambda.item = colors;
            VarHandle.storeStoreFence();
            // As in the other row sketches, 54 marks the modifier and the content static for
            // sketchRow.
            sketchRow(fullSize, ComposableLambdaKt.rememberComposableLambda(1038171359, true, item$i$a$1$composableLambda, current, 54), current, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            SketchItemLambda restart = new SketchItemLambda(5);
            restart.item = colors;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * A stacks preview, built as a full-size row; the sketch kind derived for shelves that have a
     * spine leads here.
     */
    public static final void stacksSketch(ColorScheme colors, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(-1924871567);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if (current.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1924871567, dirty, -1, "org.sample.calvivio.settings.StacksSketch (JarnThemeSketch.kt:108)");
            }

            Modifier fullSize = SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F);
            JarnSketchLambda item$i$a$1$composableLambda = new JarnSketchLambda(4);
            item$i$a$1$composableLambda.item = colors;
            VarHandle.storeStoreFence();
            sketchRow(fullSize, ComposableLambdaKt.rememberComposableLambda(1707852427, true, item$i$a$1$composableLambda, current, 54), current, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            SketchItemLambda restart = new SketchItemLambda(4);
            restart.item = colors;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * Draws a book-spine placeholder inside a row. The row scope sits in slot one and the colors
     * in slot two, and both are compared by equality when the caller leaves them undecided.
     */
    public static final void sketchSpine(DialogScope rowScope, ColorScheme colors, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(-1264850491);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= current.changed(colors) ? 32 : 16;
        }

        if (current.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1264850491
                        , dirty
                        , -1
                        , "org.sample.calvivio.settings.SketchSpine (JarnThemeSketch.kt:117)"
                );
            }

            // The spine takes a 0.22 weight share of the row's width, filling that share, and 85
            // percent of the row height; the weight works only because the scope passed in is the
            // enclosing row's.
            Modifier spineModifier = SizeModifiers.fillMaxHeight(rowScope.weight(Modifier.Companion, 0.22F, true), 0.85F);
            // The spine is always drawn unselected, in the surface color. The colors' slot-two
            // bits move down to sketchItem's slot one, 0x30 marks the literal false as static, and
            // the modifier slot stays 0, so it is compared.
            sketchItem(colors, false, spineModifier, current, dirty >> 3 & 0xe | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            ComposeLambdaSwitch restart = new ComposeLambdaSwitch(3);
            restart.first = rowScope;
            restart.second = colors;
            restart.changedFlags = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }

    /**
     * The parameter order differs from the slot order: colors use slot one (mask 6), cols slot two
     * (0x30) and the modifier slot three (0x180).
     */
    public static final void gridSketch(int cols, int changed, Composer composer, Modifier modifier, ColorScheme colors) {
        Composer current = composer.startRestartGroup(-1644240800);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            // The column count is compared as an int. A caller passing 0x30, as jarnThemeSketch
            // does with four columns, skips the comparison.
            dirty |= current.changed(cols) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= current.changed(modifier) ? 256 : 128;
        }

        // The body is skipped only when all three slots report same or static and the force bit is
        // clear (masked bits equal 146).
        if (current.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1644240800, dirty, -1, "org.sample.calvivio.settings.GridSketch (JarnThemeSketch.kt:151)");
            }

            // The grid content captures both the column count and the colors, so changing either
            // updates the remembered lambda instead of creating a new one.
            ComposeLambda4 gridContent = new ComposeLambda4(2);
            gridContent.extra = cols;
            gridContent.captured = colors;
            VarHandle.storeStoreFence();
            // The modifier's slot-three bits (mask 0x380) shift down six places into
            // sketchColumn's slot one, and 0x30 marks the content static. Example: a static
            // modifier 0x180 becomes 6.
            sketchColumn(modifier, ComposableLambdaKt.rememberComposableLambda(-822502560, true, gridContent, current, 54), current,
                    dirty >> 6 & 0xe | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }

        ScopeUpdateScope endScope = current.endRestartGroup();
        if (endScope != null) {
            // The restart object keeps colors, column count, modifier and the original flags so
            // that a restart reproduces this exact call.
            GridRestartLambda restart = new GridRestartLambda(0);
            restart.colors = colors;
            restart.cols = cols;
            restart.modifier = modifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }

    }
}
