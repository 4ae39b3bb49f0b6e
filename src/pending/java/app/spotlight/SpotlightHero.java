/*
 * Draws the layered spotlight hero with Jetpack Compose. shade covers its Box parent with a square
 * scrim. foreground lays out a bottom-start column of rule, upper-cased status, title block,
 * metadata flow row and hint row. artChrome docks a tall scrim strip at the bottom and draws
 * artBandRow over it, with the band title and its hints. Each composable opens a restart group and
 * folds parameter-change checks into a dirty bitmask, then skips its body when every input is
 * known unchanged. On exit it registers a lambda holding its arguments and flags, so the runtime
 * can recompose that function alone. Spacing, type and colors come from JarnTheme composition
 * locals.
 */
package app.spotlight;

import app.ui.ScreenContentLambda6;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.editor.JarnBasics;
import app.editor.JarnNavigationKt;
import app.editor.WallpaperScale;
import app.input.JarnInputHint;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.TypeScale;
import app.launcher.JarnHelpers;
import app.nodes.ComposeHelpers;
import app.parcel.CompatUtils;
import app.settings2.ComposeLambdaSwitch;
import app.ui.ListContentLambda;
import app.ui.compose3.ActionDispatcher;
import app.ui2.ContentLambda;
import search.ListComposeLambda;
import settings.ui.ComposableSettingsLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.FlowLayoutKt;

import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

/**
 * Spotlight hero composables: the shade, the foreground text block, the art chrome with its
 * band row, and the hint rows.
 */
public abstract class SpotlightHero {
    /** Width of the title rule. */
    public static final float ruleWidth = Dp.constructor_impl(48);

    /** Maximum height of the foreground text block. */
    public static final float foregroundHeight = Dp.constructor_impl(420);

    public static final float bandHeight = Dp.constructor_impl(76);

    /** Height of the art chrome. */
    public static final float chromeHeight = Dp.constructor_impl(96);

    /**
     * Must be called inside a Box, since it aligns through BoxScopeInstance. Bits 1-2 of the mask
     * hold the receiver's status and bits 4-5 hold band's: 2 or 16 mean unchanged, 4 or 32 mean
     * changed. For example, flags 0 with an unchanged receiver and band gives dirty 0b10010. The
     * test below then hands shouldExecute false, so the body is skipped unless bit 0 forces it.
     */
    public static final void artChrome(SpotlightArtBand band, Composer composer, int flags) {
        composer = composer.startRestartGroup(939973314);
        BoxScopeInstance box = BoxScopeInstance.INSTANCE;
        int dirty;
        // A non-zero slot in the caller's flags already states the receiver's status, so the
        // composer is only asked when that slot is zero.
        if ((flags & 0b110) == 0) {
            dirty = (composer.changed(box) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }

        if ((flags & 0b110000) == 0) {
            dirty |= composer.changedInstance(band) ? 32 : 16;
        }

        // The first argument is false only when every parameter slot reads "unchanged". Bit 0
        // still lets the runtime force the body to run.
        if (composer.shouldExecute((dirty & 0b10011) != 0b10010, dirty & 0b1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(939973314, dirty, -1, "dev.example.calvivio.spotlight.SpotlightArtChrome (SpotlightHero.kt:119)");
            }

            // Bottom-anchored, full-width shade; the band row sits over its lower edge.
            Modifier dockFill = box.align(Modifier.Companion, Alignment.Companion.getBottomStart());
            // The strip spans the full width at a fixed chromeHeight (96dp), anchored to the
            // parent's bottom-start corner.
            Modifier dockSend = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(dockFill, 1.0F), chromeHeight);
            // The inner Box places children top-start and does not pass minimum constraints on to
            // them.
            MeasurePolicy dockIdle = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash is stored on the node below so saved state can be matched
            // back to this position in the tree.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier next = ComposedModifierKt.materializeModifier(composer, dockSend);
            ComposeUiNode.Companion revert = ComposeUiNode.Companion;
            Function0 verify = revert.getConstructor();
            // invalidApplier throws, so nodes are never emitted without an applier to attach them.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // On first composition a fresh layout node is created. On recomposition the existing
            // node is reused in place, and the updater below only rewrites what changed.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(verify);
            } else {
                composer.useNode();
            }
            // Order matters: the measure policy and composition locals are set before the
            // materialized modifier and key hash are applied to the node.
            Composer after = Updater.constructor_impl(composer);
            ComposeHelpers.applyMeasurePolicy(revert, after, dockIdle, after, localMap);
            Updater.set_impl(after, next, ComposeHelpers.compositeKeyHashSetter(revert, after, hashCode, after));
            // matchParentSize makes the scrim take the strip's 96dp box without influencing its
            // size.
            JarnBasics.JarnScrim(WallpaperScale.TALL, box.matchParentSize(Modifier.Companion), composer, 6);
            // Shifting right by 3 moves band's bits from 4-5 down to 1-2, the slot artBandRow
            // reads for its first parameter. For example, dirty 32 (band changed) becomes 4. Bits
            // 4-5 of the result stay zero, so artBandRow compares the modifier itself.
            artBandRow(band, box.align(Modifier.Companion, Alignment.Companion.getBottomStart()), composer, (dirty >> 3) & 0b1110);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        // A scope comes back only when this group can be recomposed on its own. The lambda keeps
        // band and the caller's original flags, not the computed dirty mask.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            ContentLambda lambda = new ContentLambda(26);
            lambda.receiver = band;
            lambda.index = flags;
            updateScope.updateScope(lambda);
        }
    }

    /**
     * Lays out a full-width row with the band title taking the free width and the band's hint row
     * after it. Bits 1-2 carry band's status, by reference comparison, and bits 4-5 the
     * modifier's, by equality.
     */
    public static final void artBandRow(SpotlightArtBand band, Modifier modifiers, Composer composer, int flags) {
        composer = composer.startRestartGroup(-1135134513);
        int dirty;
        if ((flags & 0b110) == 0) {
            dirty = (composer.changedInstance(band) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }

        if ((flags & 0b110000) == 0) {
            dirty |= composer.changed(modifiers) ? 32 : 16;
        }

        if (composer.shouldExecute((dirty & 0b10011) != 0b10010, dirty & 0b1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1135134513, dirty, -1, "dev.example.calvivio.spotlight.SpotlightArtBandRow (SpotlightHero.kt:132)");
            }

            float pad = JarnHelpers.space(composer, 0).edge;
            // Start, end and bottom get the edge spacing. The top slot is marked default by the
            // mask 2 and also passed as zero.
            Modifier pick = PaddingKt.padding_qDBjuR0$default(SizeKt.fillMaxWidth(modifiers, 1.0F), pad, 0.0F, pad, pad, 2, null);
            // The row's semantics are cleared and replaced, so the band reads as one node.
            boolean place = composer.changedInstance(band);
            Object result = composer.rememberedValue();
            if (place || result == Composer.Companion.getEmpty()) {
                ActionDispatcher ensureCapacity = new ActionDispatcher(24);
                result = ensureCapacity;
                ensureCapacity.captured = band;
                composer.updateRememberedValue(result);
            }

            // clearAndSetSemantics drops the semantics of the title text and hints inside this row
            // and exposes only what the remembered lambda sets.
            Modifier copy = SemanticsModifierKt.clearAndSetSemantics(pick, (Function1) result);
            CompatUtils truncate = Arrangement.INSTANCE.getStart();
            // Children are spaced by the theme's large gap and centered vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(JarnHelpers.space(composer, 0).large), Alignment.Companion.getCenterVertically(), composer, 48);
            int next = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap modifier = composer.getCurrentCompositionLocalMap();
            Modifier unchanged = ComposedModifierKt.materializeModifier(composer, copy);
            ComposeUiNode.Companion nextIndex = ComposeUiNode.Companion;
            Function0 elementAt = nextIndex.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(elementAt);
            } else {
                composer.useNode();
            }
            Composer nextIntrinsics = Updater.constructor_impl(composer);
            LayoutModifiers.applyRowPolicy(nextIndex, nextIntrinsics, rowPolicy, nextIntrinsics, modifier);
            Updater.set_impl(nextIntrinsics, unchanged, ComposeHelpers.compositeKeyHashSetter(nextIndex, nextIntrinsics, next, nextIntrinsics));

            String title = band.title;
            TextStyle resource = JarnHelpers.type(composer, 0).body;
            long primary = JarnHelpers.colors(composer, 0).primary;
            Modifier.Companion rowModifier = Modifier.Companion;
            // The check can never fail here because the weight is the literal 1.0.
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // In a Row, unweighted children are measured first. The weight of 1 with fill true
            // therefore gives the title whatever width the hint row leaves.
            JarnBasics.JarnText_W72HBGU(title, resource, primary, LayoutModifiers.weight(1.0F, true, rowModifier), 1, 0, composer, 24576, 32);
            // Flags 0 make hintRow compare the hints list itself.
            hintRow(band.hints, (Modifier) null, composer, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            ComposeLambdaSwitch lambda = new ComposeLambdaSwitch(9);
            lambda.first = band;
            lambda.second = modifiers;
            lambda.changedFlags = flags;
            updateScope.updateScope(lambda);
        }
    }

    /**
     * The bottom-left column: rule, upper-cased status line, title block, metadata and hint row.
     */
    public static final void foreground(AnimationSet spec, Function2 titleSlot, Composer composer, int flags) {
        // Must be called inside a Box. Bits 1-2 track the receiver, bits 4-5 spec and bits 7-8 the
        // title slot, with 128 meaning unchanged and 256 changed.
        composer = composer.startRestartGroup(-1075681386);
        BoxScopeInstance box = BoxScopeInstance.INSTANCE;
        int dirty;
        if ((flags & 0b110) == 0) {
            dirty = (composer.changed(box) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }

        if ((flags & 0b110000) == 0) {
            dirty |= composer.changedInstance(spec) ? 32 : 16;
        }

        if ((flags & 0b110000000) == 0) {
            dirty |= composer.changedInstance(titleSlot) ? 256 : 128;
        }

        // 0b10010010 is the value when receiver, spec and slot all read unchanged. Only then may
        // the body be skipped.
        if (composer.shouldExecute((dirty & 0b10010011) != 0b10010010, dirty & 0b1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1075681386, dirty, -1, "dev.example.calvivio.spotlight.SpotlightForeground (SpotlightHero.kt:63)");
            }

            Modifier placed = box.align(Modifier.Companion, Alignment.Companion.getBottomStart());
            // The modifier chain applies edge padding on all sides, then fills half the remaining
            // width, then bounds the width by foregroundHeight (420dp). The mask 1 leaves the
            // minimum width at its default.
            Modifier pad = SizeKt.widthIn_VpY3zN4$default(SizeKt.fillMaxWidth(PaddingKt.padding_3ABfNKs(placed, JarnHelpers.space(composer, 0).edge), 0.5F), 0.0F, foregroundHeight, 1, null);
            CompatUtils copy = Arrangement.INSTANCE.getStart();
            // Children stack from the start edge with the theme's small gap between them.
            MeasurePolicy copyWithPadding = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(JarnHelpers.space(composer, 0).small), Alignment.Companion.getStart(), composer, 0);
            int unsignedLshr = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap mixed = composer.getCurrentCompositionLocalMap();
            Modifier consumed = ComposedModifierKt.materializeModifier(composer, pad);
            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            Function0 descriptor = factory.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(descriptor);
            } else {
                composer.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer);
            LayoutModifiers.applyColumnPolicy(factory, composer2, copyWithPadding, composer2, mixed);
            Updater.set_impl(composer2, consumed, ComposeHelpers.compositeKeyHashSetter(factory, composer2, unsignedLshr, composer2));

            // Children are emitted in this order, which is their top-to-bottom order in the
            // column.
            rule(spec.accent, composer, 0);
            // Locale.ROOT keeps the upper-casing independent of the device language. status must
            // be a non-null String, or the cast or call throws.
            String spotlightStatus = ((String) spec.status).toUpperCase(Locale.ROOT);
            JarnBasics.JarnText_W72HBGU(spotlightStatus, JarnHelpers.type(composer, 0).labelStrong, spec.accent, (Modifier) null, 1, 0, composer, 24576, 40);
            // Shifting right by 3 moves spec's bits 4-5 to 1-2 and the slot's bits 7-8 to 4-5,
            // matching titleBlock's parameter slots. For example, 16|256 (spec same, slot changed)
            // = 272 becomes 34: 2 (spec same) plus 32 (content changed).
            titleBlock(spec, titleSlot, composer, (dirty >> 3) & 0b1111110);
            // meta reads its list's status from bits 4-5, so the 6 here leaves that slot zero and
            // meta compares the list itself. animatorListener must hold a List.
            meta((List) spec.animatorListener, composer, 6);
            // updateListener must hold a List of JarnInputHint for the loop in hintRow.
            hintRow((List) spec.updateListener, (Modifier) null, composer, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda keeps spec, the slot and the original flags.
            ChipComposable lambda = new ChipComposable(1);
            lambda.entry = spec;
            lambda.content = titleSlot;
            lambda.changed = flags;
            updateScope.updateScope(lambda);
        }
    }

    /**
     * A row of input hints; the modifier parameter is always replaced by the default modifier.
     */
    public static final void hintRow(List hints, Modifier modifier, Composer composer, int flags) {
        // The modifier slot is forced to 0b110000, so only the hints status (bits 1-2) and bit 0
        // decide skipping. Any modifier the caller passes never triggers recomposition.
        composer = composer.startRestartGroup(-152166908);
        int tag = ((flags & 0b110) == 0 ? (composer.changedInstance(hints) ? 4 : 2) | flags : flags) | 0b110000;
        if (composer.shouldExecute((tag & 0b10011) != 0b10010, tag & 0b1)) {
            // This reassignment happens only when the body runs. On a skip, the restart lambda
            // below keeps the caller's modifier instead.
            modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-152166908, tag, -1, "dev.example.calvivio.spotlight.SpotlightHintRow (SpotlightHero.kt:151)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            ProvidableCompositionLocal spaceLocal = JarnTheme.LocalSpace;
            Spacing space = (Spacing) composer.consume(spaceLocal);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // The row's height is fixed to the space's hint padding value, so an empty list still
            // reserves that height.
            Modifier pad = SizeKt.height_3ABfNKs(modifier, space.getHintPadding_D9Ej5fM());
            CompatUtils copy = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            // The same local is read again for the gap between hints.
            Spacing rowSpace = (Spacing) composer.consume(spaceLocal);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(rowSpace.getItemGap_D9Ej5fM()), Alignment.Companion.getCenterVertically(), composer, 48);
            int unsignedLshr = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap mixed = composer.getCurrentCompositionLocalMap();
            Modifier consumed = ComposedModifierKt.materializeModifier(composer, pad);
            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            Function0 descriptor = factory.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(descriptor);
            } else {
                composer.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer);
            LayoutModifiers.applyRowPolicy(factory, composer2, rowPolicy, composer2, mixed);
            Updater.set_impl(composer2, consumed, ComposeHelpers.compositeKeyHashSetter(factory, composer2, unsignedLshr, composer2));

            // The loop's variable number of children gets its own replace group, so the count can
            // change between compositions without disturbing the surrounding slots. hints must be
            // non-null, and each element must be a JarnInputHint or the loop's cast throws.
            composer.startReplaceGroup(-1401559675);
            for (JarnInputHint element : (Iterable<? extends JarnInputHint>) hints) {
                hint(element, composer, 0);
            }

            // A true result ends the trace event opened for this composable.
            if (ComposeHelpers.endGroupAndNode(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            ListContentLambda lambda = new ListContentLambda(1);
            lambda.items = hints;
            lambda.modifier = modifier;
            lambda.changedFlags = flags;
            updateScope.updateScope(lambda);
        }
    }

    /** The metadata row; nothing is laid out for an empty list. */
    public static final void meta(List items, Composer composer, int flags) {
        composer = composer.startRestartGroup(-200519869);
        int dirty;
        // This function tracks its list in bits 4-5, not bits 1-2. A caller that wants to pass a
        // known status must put it there.
        if ((flags & 0b110000) == 0) {
            dirty = (composer.changedInstance(items) ? 32 : 16) | flags;
        } else {
            dirty = flags;
        }

        // 0b10000 is the "list unchanged" value in bits 4-5. Together with a clear bit 0 it allows
        // a skip.
        if (composer.shouldExecute((dirty & 0b10001) != 0b10000, dirty & 0b1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-200519869, dirty, -1, "dev.example.calvivio.spotlight.SpotlightMeta (SpotlightHero.kt:110)");
            }

            // An empty list emits nothing. Because the return bypasses the normal exit below, this
            // branch ends the trace and the restart group and registers its own restart lambda
            // first.
            if (items.isEmpty()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope updateScope = composer.endRestartGroup();
                if (updateScope != null) {
                    ListComposeLambda lambda = new ListComposeLambda(4);
                    lambda.items = items;
                    lambda.flags = flags;
                    updateScope.updateScope(lambda);
                }
                return;
            }

            CompatUtils arrangement = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing space = (Spacing) composer.consume(JarnTheme.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // Items sit side by side with the theme's tight gap.
            Arrangement.HorizontalOrVertical itemSpacing = Arrangement.INSTANCE.spacedBy_0680j_4(space.getTight_D9Ej5fM());
            // The content lambda holds the list and is remembered under a fixed key. The same
            // lambda object then survives recomposition while its captured items are refreshed.
            SpotlightContentLambda content = new SpotlightContentLambda(0);
            content.items = items;
            // Only the horizontal spacing is supplied, and the default mask leaves the other
            // FlowRow parameters at their defaults. Items wrap onto new lines when they overflow
            // the row's width.
            FlowLayoutKt.FlowRow(null, itemSpacing, null, null, 0, 0,
                    ComposableLambdaKt.rememberComposableLambda(-258298904, true, content, composer, 54), composer,
                    1572864, 61);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        // Normal exit: the lambda holds the list and original flags so this function can be
        // recomposed alone.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            ListComposeLambda lambda = new ListComposeLambda(5);
            lambda.items = items;
            lambda.flags = flags;
            updateScope.updateScope(lambda);
        }
    }

    /**
     * Draws one hint as a key cap followed by its label, centered vertically with the theme's
     * tight gap. The hint's status uses changed, so it is compared by equality rather than by
     * reference.
     */
    public static final void hint(JarnInputHint hint, Composer composer, int flags) {
        composer = composer.startRestartGroup(-604057109);
        int dirty;
        if ((flags & 0b110) == 0) {
            dirty = (composer.changed(hint) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }

        if (composer.shouldExecute((dirty & 0b11) != 0b10, dirty & 0b1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-604057109, dirty, -1, "dev.example.calvivio.spotlight.SpotlightHint (SpotlightHero.kt:162)");
            }

            CompatUtils copying = Arrangement.INSTANCE.getStart();
            // The tight gap separates the key cap from the label text.
            Arrangement.HorizontalOrVertical tagged = Arrangement.INSTANCE.spacedBy_0680j_4(JarnHelpers.space(composer, 0).tight);
            Alignment.Vertical value = Alignment.Companion.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(tagged, value, composer, 48);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap copy = composer.getCurrentCompositionLocalMap();
            // The plain modifier still goes through materialization so the node setup matches the
            // other layouts in this class.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion active = ComposeUiNode.Companion;
            Function0 update = active.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(update);
            } else {
                composer.useNode();
            }
            Composer labelRes = Updater.constructor_impl(composer);
            LayoutModifiers.applyRowPolicy(active, labelRes, rowPolicy, labelRes, copy);
            Updater.set_impl(labelRes, materialized, ComposeHelpers.compositeKeyHashSetter(active, labelRes, keyHash, labelRes));

            // The key cap gets the hint's key and default options, with mask 6 leaving the
            // modifier and flag parameters at their defaults.
            JarnNavigationKt.JarnKeyCap(hint.key, (Modifier) null, false, composer, 0, 6);
            // labelRes must name an existing string resource. Android throws
            // Resources.NotFoundException otherwise.
            String resource = StringResources_androidKt.stringResource(hint.labelRes, composer, 0);
            JarnBasics.JarnText_W72HBGU(resource, JarnHelpers.type(composer, 0).caption, JarnHelpers.colors(composer, 0).secondary, (Modifier) null, 1, 0, composer, 24576, 40);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            ContentLambda lambda = new ContentLambda(25);
            lambda.receiver = hint;
            lambda.index = flags;
            updateScope.updateScope(lambda);
        }
    }

    /**
     * Covers its Box parent with a square scrim. With no data parameters, only the receiver's
     * status in bits 1-2 and the force bit decide whether it reruns.
     */
    public static final void shade(Composer composer, int flags) {
        composer = composer.startRestartGroup(1962897046);
        BoxScopeInstance receiver = BoxScopeInstance.INSTANCE;
        int dirty;
        if ((flags & 0b110) == 0) {
            dirty = (composer.changed(receiver) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }

        boolean result = composer.shouldExecute((dirty & 0b11) != 0b10, dirty & 0b1);
        if (result) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1962897046, dirty, -1, "dev.example.calvivio.spotlight.SpotlightShade (SpotlightHero.kt:57)");
            }

            // matchParentSize lets the scrim cover the parent without affecting how large the
            // parent becomes.
            JarnBasics.JarnScrim(WallpaperScale.SQUARE, receiver.matchParentSize(Modifier.Companion), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            ComposableSettingsLambda lambda = new ComposableSettingsLambda(13);
            lambda.flags = flags;
            restart.updateScope(lambda);
        }
    }

    /** The display title, at most two lines in the primary color. */
    public static final void title(Composer composer, int flags, String text) {
        // The text parameter comes last in the signature, yet its status lives in bits 1-2.
        composer = composer.startRestartGroup(-440072985);
        int dirty;
        if ((flags & 0b110) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }

        if (composer.shouldExecute((dirty & 0b11) != 0b10, dirty & 0b1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-440072985, dirty, -1, "dev.example.calvivio.spotlight.SpotlightTitle (SpotlightHero.kt:104)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278874834, 0, -1, "dev.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
            }
            // Type and colors are read from the JarnTheme locals directly rather than through
            // JarnHelpers.
            TypeScale dependency = (TypeScale) composer.consume(JarnTheme.LocalType);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            TextStyle title = dependency.getTitle();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1, "dev.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colors = (ColorScheme) composer.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // dirty & 0b1110 forwards text's status into JarnText's first slot so it need not
            // compare the string again. 0x6000 is the same constant every other text call in this
            // class passes.
            JarnBasics.JarnText_W72HBGU(text, title, colors.getPrimary_0d7_KjU(), (Modifier) null, 2, 0, composer, dirty & 0b1110 | 0x6000, 40);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            ScreenContentLambda6 lambda = new ScreenContentLambda6(27);
            lambda.text = text;
            lambda.changed = flags;
            restart.updateScope(lambda);
        }
    }

    /**
     * The title slot plus, when the entry asks for it, the display title; the block's semantics
     * are cleared and replaced as one.
     */
    public static final void titleBlock(AnimationSet spec, Function2 content, Composer composer, int changed) {
        // Bits 1-2 track spec by reference and bits 4-5 the content slot by reference.
        composer = composer.startRestartGroup(1032775611);
        int dirty;
        if ((changed & 0b110) == 0) {
            dirty = (composer.changedInstance(spec) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0b110000) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }

        if (composer.shouldExecute((dirty & 0b10011) != 0b10010, dirty & 0b1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1032775611, dirty, -1, "dev.example.calvivio.spotlight.SpotlightTitleBlock (SpotlightHero.kt:90)");
            }

            Modifier.Companion companion = Modifier.Companion;
            // The semantics lambda is rebuilt only when a different spec instance arrives, or on
            // first composition when the slot holds the Empty sentinel.
            boolean specChanged = composer.changedInstance(spec);
            Object remembered = composer.rememberedValue();
            if (specChanged || remembered == Composer.Companion.getEmpty()) {
                ActionDispatcher semantics = new ActionDispatcher(25);
                remembered = semantics;
                semantics.captured = spec;
                composer.updateRememberedValue(remembered);
            }

            // Semantics from the slot content and the title below are cleared and replaced by the
            // remembered lambda's, so the block reads as one node.
            Modifier modifier = SemanticsModifierKt.clearAndSetSemantics(companion, (Function1) remembered);
            CompatUtils ensure = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing space = (Spacing) composer.consume(JarnTheme.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            Arrangement.HorizontalOrVertical trạng = Arrangement.INSTANCE.spacedBy_0680j_4(space.getSmall_D9Ej5fM());
            Alignment.Horizontal scene = Alignment.Companion.getStart();
            MeasurePolicy right = ColumnKt.columnMeasurePolicy(trạng, scene, composer, 0);
            int com = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap contract = composer.getCurrentCompositionLocalMap();
            Modifier feature = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 accessor = nodeFactory.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(accessor);
            } else {
                composer.useNode();
            }
            Composer key = Updater.constructor_impl(composer);
            LayoutModifiers.applyColumnPolicy(nodeFactory, key, right, key, contract);
            Updater.set_impl(key, feature, ComposeHelpers.compositeKeyHashSetter(nodeFactory, key, com, key));

            // Shifting right by 3 moves content's own status from bits 4-5 to bits 1-2 for the
            // lambda call.
            content.invoke(composer, (dirty >> 3) & 0b1110);
            // The two branches open replace groups with different keys, so toggling running swaps
            // the title in or out without mixing their slots. The single endReplaceGroup below
            // closes whichever group was opened.
            if (spec.running) {
                composer.startReplaceGroup(-1078843521);
                // items must hold a String when running is true, or the cast throws.
                title(composer, 0, (String) spec.items);
            } else {
                composer.startReplaceGroup(915614205);
            }

            composer.endReplaceGroup();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            ChipComposable lambda = new ChipComposable(0);
            lambda.changed = changed;
            lambda.entry = spec;
            lambda.content = content;
            updateScope.updateScope(lambda);
        }
    }

    /** The title rule: a short bar in the given color. */
    public static final void rule(long color, Composer composer, int flags) {
        composer = composer.startRestartGroup(-1470349551);
        int dirty;
        if ((flags & 0b110) == 0) {
            // color is compared as a primitive long, so equal color values count as unchanged.
            dirty = (composer.changed(color) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }

        if (composer.shouldExecute((dirty & 0b11) != 0b10, dirty & 0b1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1470349551, dirty, -1, "dev.example.calvivio.spotlight.SpotlightRule (SpotlightHero.kt:81)");
            }

            Modifier.Companion modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing space = (Spacing) composer.consume(JarnTheme.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // The bar is ruleWidth (48dp) wide and the theme's rule gap tall.
            float ruleGap = space.getRuleGap_D9Ej5fM();
            float width = ruleWidth;
            // The default mask 2 leaves the background shape at its default, a plain rectangle.
            BoxKt.Box(BackgroundKt.background_bw27NRU$default(SizeKt.size_VpY3zN4((Modifier) modifier, width, ruleGap), color, null, 2, null), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda keeps the color and original flags.
            WallpaperComposable lambda = new WallpaperComposable(0);
            lambda.id = color;
            lambda.changed = flags;
            updateScope.updateScope(lambda);
        }
    }
}
