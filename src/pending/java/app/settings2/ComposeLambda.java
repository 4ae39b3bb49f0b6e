/*
 * Implements three composable bodies chosen by kind, each reading count, limit and theme, which
 * the creator assigns before invoke. Kind 0 lays out count equally weighted sketch items in a
 * dialog scope. Kind 1 emits a padded, spaced column node holding a title text and a body text,
 * whose string resource ids come from count and limit. The default kind returns a height-range
 * modifier covering minLines to maxLines of a text style. To do that it measures one and two lines
 * of sample text and remembers each intermediate result in the composer, so recompositions reuse
 * them until density, font resolver, style, direction or the loaded font change.
 */
package app.settings2;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import app.animation3.LayoutModifiers;
import app.editor.JarnBasics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.launcher.JarnHelpers;
import layout.Arrangements;
import layout.ColumnContentScope;
import layout.ColumnLayout;
import layout.ColumnLayoutPolicy;
import layout.DialogScope;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import app.nodes.ComposeHelpers;
import spacing.VerticalSpacing;
import text.LineRangeChecks;
import text.TextLineMeasure;
import app.ixtelor.theme.ColorScheme;

public final class ComposeLambda implements Function3 {
    /**
     * Meaning depends on kind: the number of sketch items for kind 0, the title's string resource
     * id for kind 1, and the minimum line count for the default kind.
     */
    public int count;
    /**
     * For kind 0, zero flags the first item. For kind 1 it is the body string resource id. For the
     * default kind it is the maximum line count, where Integer.MAX_VALUE means no upper bound.
     */
    public int limit;
    /**
     * Holds a ColorScheme for kinds 0 and 1 and a TextStyle for the default kind; any other type
     * fails the cast inside invoke.
     */
    public Object theme;
    public final int kind;

    public ComposeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    int count = this.count;
                    ColorScheme colors = (ColorScheme) this.theme;
                    int limit = this.limit;
                    DialogScope scope = (DialogScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    // When the caller supplied no stability bits for the scope (bits 1–2 clear),
                    // the composer compares the scope itself: 4 marks it changed, 2 unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    // The body is skipped only when the masked bits equal 18, which includes the
                    // scope's unchanged mark 2 with force bit 0 clear; skipping keeps the previous
                    // items.
                    if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(466883530, changed, -1,
                                    "com.example.calvivio.settings.GridSketch.<anonymous>.<anonymous>.<anonymous> (JarnThemeSketch.kt:155)");
                        }
                        // Each item gets weight 1.0 with fill, so the space is split evenly; with
                        // count 3, each item takes a third. With limit 0 only index 0 is flagged
                        // true; with any other limit no item is.
                        for (int index = 0; index < count; index++) {
                            JarnThemeSketchKt.sketchItem(colors, limit == 0 && index == 0,
                                    SizeModifiers.fillHeight(scope.weight(Modifier.Companion, 1.0F, true), 1.0F), composer, 0);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    int count = this.count;
                    ColorScheme colors = (ColorScheme) this.theme;
                    int limit = this.limit;
                    ColumnContentScope scope = (ColumnContentScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    // Unlike kind 0, the composer never compares the scope here, so skipping
                    // depends only on the bits the caller provides.
                    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-785442369, changed, -1,
                                    "com.example.calvivio.canvas.tour.SeldeToMenuCard.<anonymous> (SeldeToBoard.kt:155)");
                        }
                        // Padding and the gap between children come from the theme's spacing
                        // values, and children are aligned to the start edge.
                        Modifier modifier = PaddingModifiers.padding(Modifier.Companion, JarnHelpers.getSpace(composer, 0).padding);
                        VerticalSpacing top = Arrangements.Top;
                        ColumnLayoutPolicy policy = ColumnLayout.measurePolicy(Arrangements.spacedBy(JarnHelpers.getSpace(composer, 0).gap),
                                Alignment.Companion.getStart(), composer, 0);
                        // The following steps emit a layout node by hand: the composite key hash,
                        // the current composition locals and the materialized modifier are
                        // captured first, then written onto the node once it exists.
                        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                        Function0 constructor = companion.getConstructor();
                        // Without an applier the node cannot be attached, so invalidApplier is
                        // called before any node work.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // A new node is built only while inserting; on recomposition the existing
                        // node is reused and only updated.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer nodeComposer = Updater.constructor_impl(composer);
                        // Writes the measure policy and locals, then the modifier and key hash,
                        // onto the node; this must come after createNode or useNode and before the
                        // children are emitted.
                        LayoutModifiers.setNodeContent(companion, nodeComposer, policy, nodeComposer, localMap);
                        Updater.set_impl(nodeComposer, materialized, ComposeHelpers.initNodeUpdater(companion, nodeComposer, hashCode, nodeComposer));
                        // count and limit are passed as string resource ids here, so both must be
                        // valid ids for this kind.
                        JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(count, composer, 0), JarnHelpers.getType(composer, 0).titleStyle,
                                colors.getOnSurface_0d7_KjU(), null, 1, 0, composer, 24576, 40);
                        JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(limit, composer, 0), JarnHelpers.getType(composer, 0).bodyStyle,
                                colors.getOnSurfaceVariant_0d7_KjU(), null, 1, 0, composer, 24576, 40);
                        // Closes the node opened by startReusableNode; the two texts above become
                        // its children.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    int minLines = this.count;
                    int maxLines = this.limit;
                    TextStyle textStyle = (TextStyle) this.theme;
                    Modifier modifier = (Modifier) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    // This replace group is ended on both branches below, so the unconstrained
                    // early result and the measured path both leave the group balanced.
                    composer.startReplaceGroup(408240218);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(408240218, changed, -1,
                                "androidx.compose.foundation.text.heightInLines.<anonymous> (HeightInLinesModifier.kt:62)");
                    }
                    LineRangeChecks.checkLineRange(minLines, maxLines);
                    Modifier result;
                    // The range 1 to Integer.MAX_VALUE constrains nothing, so the plain Modifier
                    // is returned without reading locals or remembering any values.
                    if (minLines == 1 && maxLines == Integer.MAX_VALUE) {
                        result = Modifier.Companion;
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        composer.endReplaceGroup();
                    } else {
                        // Density, font resolver and layout direction come from composition
                        // locals; a change in any of them invalidates the remembered values below.
                        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
                        FontFamily.Resolver resolver = composer.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
                        LayoutDirection direction = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        // The style with defaults filled in is recomputed only on first
                        // composition or when textStyle or the direction ordinal changes.
                        boolean styleChanged = composer.changed(textStyle) | composer.changed(direction.ordinal());
                        Object rememberedStyle = composer.rememberedValue();
                        if (styleChanged || rememberedStyle == Composer.Companion.getEmpty()) {
                            rememberedStyle = TextStyleKt.resolveDefaults(textStyle, direction);
                            composer.updateRememberedValue(rememberedStyle);
                        }
                        TextStyle style = (TextStyle) rememberedStyle;
                        boolean fontChanged = composer.changed(resolver) | composer.changed(style);
                        Object rememberedFont = composer.rememberedValue();
                        // Font resolution fills in defaults for missing parts: normal weight,
                        // normal style and all synthesis. The remembered result is a State that
                        // later supplies the loaded font.
                        if (fontChanged || rememberedFont == Composer.Companion.getEmpty()) {
                            FontFamily fontFamily = style.getFontFamily();
                            FontWeight fontWeight = style.getFontWeight();
                            FontWeight weight = fontWeight == null ? FontWeight.Companion.getNormal() : fontWeight;
                            FontStyle fontStyle = style.getFontStyle_4Lr2A7w();
                            int styleValue = fontStyle != null ? fontStyle.unbox_impl()
                                    : FontStyle.Companion.getNormal___LCdwA();
                            FontSynthesis fontSynthesis = style.getFontSynthesis_ZQGJjVo();
                            rememberedFont = resolver.resolve_DPcqOEQ(fontFamily, weight, styleValue,
                                    fontSynthesis != null ? fontSynthesis.unbox_impl()
                                    : FontSynthesis.Companion.getAll_GVVA2EU());
                            composer.updateRememberedValue(rememberedFont);
                        }
                        State fontState = (State) rememberedFont;
                        // Reading the State value during composition subscribes to it, so a font
                        // that finishes loading triggers recomposition and, through fontValue, a
                        // fresh measurement.
                        Object fontValue = fontState.getValue();
                        boolean inputsChanged = composer.changed(density) | composer.changed(resolver) | composer.changed(textStyle)
                                | composer.changed(direction.ordinal());
                        boolean oneLineChanged = composer.changed(fontValue) | inputsChanged;
                        Object rememberedOneLine = composer.rememberedValue();
                        if (oneLineChanged || rememberedOneLine == Composer.Companion.getEmpty()) {
                            // Measures the shared sample text as a single line and keeps the lower
                            // 32 bits of the packed result as the height in pixels.
                            rememberedOneLine = (int) (TextLineMeasure.measure(style, density, resolver, TextLineMeasure.sampleText, 1) & 4294967295L);
                            composer.updateRememberedValue(rememberedOneLine);
                        }
                        int oneLineHeight = ((Number) rememberedOneLine).intValue();
                        Object fontValue2 = fontState.getValue();
                        boolean measureInputsChanged = composer.changed(density) | composer.changed(resolver);
                        boolean twoLinesChanged = composer.changed(textStyle) | measureInputsChanged | composer.changed(direction.ordinal())
                                | composer.changed(fontValue2);
                        Object rememberedTwoLines = composer.rememberedValue();
                        if (twoLinesChanged || rememberedTwoLines == Composer.Companion.getEmpty()) {
                            String sample = TextLineMeasure.sampleText;
                            // The same sample is measured again as two lines joined by a newline;
                            // subtracting the one-line height gives the height each extra line
                            // adds.
                            rememberedTwoLines = (int) (TextLineMeasure.measure(style, density, resolver, sample + "\n" + sample, 2) & 4294967295L);
                            composer.updateRememberedValue(rememberedTwoLines);
                        }
                        // Height added by each extra line
                        int lineHeight = ((Number) rememberedTwoLines).intValue() - oneLineHeight;
                        Integer maxHeight = null;
                        Integer minHeight;
                        // Example: one line of 20 px and two lines of 44 px give lineHeight 24, so
                        // minLines 3 yields 2 * 24 + 20 = 68 px. minLines 1 leaves the minimum
                        // unspecified.
                        if (minLines == 1) {
                            minHeight = null;
                        } else {
                            minHeight = (minLines - 1) * lineHeight + oneLineHeight;
                        }
                        // Example: with the same numbers, maxLines 5 yields 4 * 24 + 20 = 116 px;
                        // Integer.MAX_VALUE leaves the maximum unspecified.
                        if (maxLines != Integer.MAX_VALUE) {
                            maxHeight = (maxLines - 1) * lineHeight + oneLineHeight;
                        }
                        // Pixel bounds are converted to Dp through the current density, and an
                        // unspecified Dp leaves that side of the height range open.
                        result = SizeModifiers.heightInRange(Modifier.Companion,
                                minHeight != null ? density.toDp_u2uoSUM(minHeight.intValue())
                                : Dp.Companion.getUnspecified_D9Ej5fM(),
                                maxHeight != null ? density.toDp_u2uoSUM(maxHeight.intValue())
                                : Dp.Companion.getUnspecified_D9Ej5fM());
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        composer.endReplaceGroup();
                    }
                    return result;
                }
        }
    }
}
