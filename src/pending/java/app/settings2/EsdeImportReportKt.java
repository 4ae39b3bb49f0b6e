/*
 * Builds the on-screen report for an Esde import result as a Compose column holding a headline
 * with counts, two titled note lists and a titled list of fallback lines. summarize reduces the
 * translation report to a ReportSummary: how many distinct element/target pairs came over, the
 * total, and counted notes for changed and left-out items. EsdeImportReport passes that summary to
 * ReportHeadline and NoteList, and it turns report.fallbacks and its counters into ResourceText
 * and ResourceCount lines for FallbackList. Every composable here follows the same restart-group
 * pattern: compute dirty flags, run or skip the body, then register a lambda that re-invokes
 * itself. All text is looked up from string and plural resources and drawn with theme values read
 * from JarnTheme composition locals.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.editor.JarnBasics;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.TypeScale;
import app.layout.BackgroundFromPictureKind;
import app.layout.BackgroundNotCopied;
import app.layout.CappedKind;
import app.layout.EsdeElementKey;
import app.layout.EsdeImportResult;
import app.layout.EsdeTranslationReport;
import app.layout.FillsReadableKind;
import app.layout.FontRefused;
import app.layout.ImportTarget;
import app.layout.LightAccentKind;
import app.layout.LogoNotCopied;
import app.layout.NarrowReason;
import app.layout.PaletteFallback;
import app.layout.ReportItem;
import app.layout.SvgRefused;
import app.layout.UnknownSystem;
import app.nodes.ComposeHelpers;
import app.util2.CommonUtils;
import brian.home.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.Grouping;
import kotlin.collections.GroupingKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.SetsKt;

/**
 * Has only static members, so it is used through its static methods alone and never instantiated.
 */
public abstract class EsdeImportReportKt {
    /**
     * Top-level composable: once per executed pass it computes the summary and lays out a column
     * whose children appear in call order: headline, changed notes, left-out notes, fallback
     * lines. changed carries Compose's per-parameter state bits, and composer must be the active
     * Composer of the calling composition.
     */
    public static final void EsdeImportReport(EsdeImportResult report, Modifier modifier, Composer composer, int changed) {
        // Read before the group starts because it feeds two places: summarize, which drops
        // FontNotUsed from the changed notes when fonts were used, and the fonts-used fallback
        // line further down.
        boolean fontsUsed = report.fontsUsed;
        // Opens the restart group that endRestartGroup closes below; both the executed and the
        // skipped path reach that call exactly once.
        Composer composer1 = composer.startRestartGroup(-847825735);
        // Builds the dirty flags. When the caller left report's bits (mask 6) unset, report is
        // compared with the value stored last time: changedInstance (identity) when bit 8 is set,
        // changed (equality) otherwise. The result is 4 for different or 2 for same. The modifier
        // slot is forced to 0x30, so only report's state decides whether the body runs.
        int dirty = ((changed & 6) == 0
                ? (((changed & 8) == 0 ? composer1.changed(report) : composer1.changedInstance(report)) ? 4 : 2) | changed
                : changed)
                | 0x30;
        // The body runs unless report is reported unchanged and the force bit is clear (dirty &
        // 0x13 equal to 18: report same plus the forced modifier bit). A skipped pass keeps the
        // previous output through skipToGroupEnd.
        if (composer1.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The passed modifier is always replaced by the default one.
            modifier = Modifier.Companion;
            // Trace calls only do work while a composition trace is recorded; each traceEventStart
            // on a path is matched by a traceEventEnd on that same path.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-847825735, dirty, -1,
                        "com.example.calvivio.settings.EsdeImportReport (JarnEsdeImportReport.kt:145)");
            }
            // summarize runs on every executed pass, so the headline and note lists always reflect
            // the current report; its result is used only by ReportHeadline and the two NoteList
            // calls.
            ReportSummary summary = summarize(report.translation, fontsUsed);
            Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            // The theme spacing comes from the LocalSpacing composition local; its gap becomes the
            // vertical space between the column's children.
            Spacing spacing = (Spacing) composer1.consume(JarnTheme.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Column measure policy: children are stacked top to bottom, spaced by the theme gap
            // and aligned to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getGap_D9Ej5fM()), Alignment.Companion.getStart(), composer1, 0);
            // The composite key hash, the current locals and the materialized modifier are
            // captured before the node starts, because they describe this position in the
            // composition and are written into the node below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap currentCompositionLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer1, fillModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A layout node can only be emitted when the composer has an applier; without one,
            // invalidApplier is called before any node work.
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Starts the column's node. A new node is created while the composer is inserting
            // (first composition at this spot), otherwise the existing node is reused. endNode
            // near the end closes it, so everything composed in between becomes a child of this
            // column.
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            // Writes the measure policy, the composition locals, the materialized modifier and the
            // key hash into the node just started, before any child is composed.
            Composer composer2 = Updater.constructor_impl(composer1);
            ComposeHelpers.setMeasurePolicyAndLocals(companion, composer2, measurePolicy, composer2, currentCompositionLocalMap);
            Updater.set_impl(composer2, materializedModifier,
                    CommonUtils.keyHashModifierSetter(companion, composer2, hashCode, composer2));
            // Call order here is the on-screen order. NoteList draws nothing for an empty list, so
            // a section without notes leaves no stray title.
            ReportHeadline(summary, composer1, 0);
            NoteList(R.string.calvivio_esde_import_changed_title, 0, composer1, summary.changed);
            NoteList(R.string.calvivio_esde_import_left_out_title, 0, composer1, summary.leftOut);
            // Lines are appended in a fixed order: palette, background from picture, light accent,
            // readable fills, systems with art, per-system pictures, fonts used, unknown systems,
            // art not copied, fonts refused, capped, unusable files. FallbackList shows them in
            // that same order.
            List lines = CollectionsKt.createListBuilder();
            List fallbacks = report.fallbacks;
            // Only the first PaletteFallback in report.fallbacks is reported and later ones are
            // ignored. When there is none, firstOrNull gives null and neither palette line is
            // added.
            ArrayList paletteFallbacks = new ArrayList<>();
            for (Object o : fallbacks) {
                if (o instanceof PaletteFallback) {
                    paletteFallbacks.add(o);
                }
            }
            PaletteFallback palette = (PaletteFallback) CollectionsKt.firstOrNull(paletteFallbacks);
            if (palette != null) {
                // The palette kind's ordinal picks the text: 0 full palette, 1 accent only, 2
                // saved look. Any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = palette.kind.ordinal();
                int paletteText;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        paletteText = R.string.calvivio_esde_fallback_saved_look;
                    } else {
                        paletteText = R.string.calvivio_esde_fallback_accent_only;
                    }
                } else {
                    paletteText = R.string.calvivio_esde_fallback_full_palette;
                }
                lines.add(new ResourceText(paletteText, null));
                // A non-null darkVersion adds a second palette line, with darkVersion as its
                // single format argument.
                String darkVersion = palette.darkVersion;
                if (darkVersion != null) {
                    lines.add(new ResourceText(R.string.calvivio_esde_fallback_dark_version, darkVersion));
                }
            }
            // contains only checks whether the INSTANCE entry is present, so each of these three
            // fallbacks adds at most one line however often it appears.
            if (fallbacks.contains(BackgroundFromPictureKind.INSTANCE)) {
                lines.add(new ResourceText(R.string.calvivio_esde_fallback_background_from_picture, null));
            }
            if (fallbacks.contains(LightAccentKind.INSTANCE)) {
                lines.add(new ResourceText(R.string.calvivio_esde_fallback_light_accent, null));
            }
            if (fallbacks.contains(FillsReadableKind.INSTANCE)) {
                lines.add(new ResourceText(R.string.calvivio_esde_fallback_fills_readable, null));
            }
            // A count of zero or less adds no line. systemCount may be null, and FallbackList then
            // formats the plural with systemsWithArt alone; otherwise it uses both values. For
            // example, 3 and 10 give the plural form chosen by 3, with arguments 3 and 10.
            int systemsWithArt = report.systemsWithArt;
            if (systemsWithArt > 0) {
                Integer systemCount = report.systemCount;
                lines.add(new ResourceCount(R.plurals.calvivio_esde_fallback_systems_with_art, systemsWithArt, systemCount));
            }
            // Same positive-only rule; extra is null, so the count is the only format argument.
            int perSystemPictures = report.perSystemPictures;
            if (perSystemPictures > 0) {
                lines.add(new ResourceCount(R.plurals.calvivio_esde_fallback_per_system_pictures, perSystemPictures, null));
            }
            // fontsUsed gives a plain line here. summarize also leaves FontNotUsed out of the
            // changed notes in that case.
            if (fontsUsed) {
                lines.add(new ResourceText(R.string.calvivio_esde_fallback_fonts_used, null));
            }
            // Counts UnknownSystem entries, and the isEmpty check just avoids the iterator. If the
            // count wraps below zero after Integer.MAX_VALUE matches, throwCountOverflow throws an
            // ArithmeticException, so the statement after it is never reached.
            int unknownSystems;
            if (fallbacks.isEmpty()) {
                unknownSystems = 0;
            } else {
                Iterator iterator = fallbacks.iterator();
                unknownSystems = 0;
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof UnknownSystem && ++unknownSystems < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // Zero becomes null, so no line is built. A positive count becomes a ResourceCount
            // without extra: 2 unknown systems give the plural for 2 with the argument 2.
            Number unknownSystemsShown = unknownSystems;
            if (unknownSystems <= 0) {
                unknownSystemsShown = null;
            }
            ResourceCount unknownSystemsLine;
            if (unknownSystemsShown != null) {
                int intValue = unknownSystemsShown.intValue();
                unknownSystemsLine = new ResourceCount(R.plurals.calvivio_esde_fallback_unknown_systems, intValue, null);
            } else {
                unknownSystemsLine = null;
            }
            if (unknownSystemsLine != null) {
                lines.add(unknownSystemsLine);
            }
            // Logos, backgrounds and SVGs that were not copied share one counter and one line. For
            // example, one LogoNotCopied plus two SvgRefused entries give a single line for 3.
            int artNotCopied;
            if (fallbacks.isEmpty()) {
                artNotCopied = 0;
            } else {
                Iterator iterator = fallbacks.iterator();
                artNotCopied = 0;
                while (iterator.hasNext()) {
                    Object fallback = iterator.next();
                    if ((fallback instanceof LogoNotCopied || fallback instanceof BackgroundNotCopied
                            || fallback instanceof SvgRefused) && ++artNotCopied < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            if (artNotCopied > 0) {
                lines.add(new ResourceCount(R.plurals.calvivio_esde_fallback_art_not_copied, artNotCopied, null));
            }
            // FontRefused entries are counted the same way, with the same overflow guard, and get
            // a line only when the count is positive.
            int fontsRefused;
            if (fallbacks.isEmpty()) {
                fontsRefused = 0;
            } else {
                Iterator iterator = fallbacks.iterator();
                fontsRefused = 0;
                while (iterator.hasNext()) {
                    if (iterator.next() instanceof FontRefused && ++fontsRefused < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            Number fontsRefusedShown = fontsRefused;
            if (fontsRefused <= 0) {
                fontsRefusedShown = null;
            }
            ResourceCount fontsRefusedLine;
            if (fontsRefusedShown != null) {
                int intValue = fontsRefusedShown.intValue();
                fontsRefusedLine = new ResourceCount(R.plurals.calvivio_esde_fallback_fonts_refused, intValue, null);
            } else {
                fontsRefusedLine = null;
            }
            if (fontsRefusedLine != null) {
                lines.add(fontsRefusedLine);
            }
            // CappedKind adds one line after the per-entry counts, however many times it appears.
            if (fallbacks.contains(CappedKind.INSTANCE)) {
                lines.add(new ResourceText(R.string.calvivio_esde_fallback_capped, null));
            }
            // unusableFiles comes from the result itself, not from fallbacks, and is shown only
            // when positive.
            int unusableFiles = report.unusableFiles;
            if (unusableFiles > 0) {
                lines.add(new ResourceCount(R.plurals.calvivio_esde_import_unusable_files, unusableFiles, null));
            }
            // build freezes the list. FallbackList draws nothing when it is empty, so an import
            // with no fallbacks shows no fallback title.
            FallbackList(CollectionsKt.build(lines), composer1, 0);
            // Closes the column node opened by startReusableNode. It must come after the last
            // child so the fallback list stays inside the column.
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass the column and its children stay exactly as emitted last time.
            composer1.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the lambda registered on it re-invokes the whole
        // composable. updateChangedFlags(changed | 1) sets bit 0, which forces the body to run on
        // that restart.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Captures modifier as it stands after the body: the default Modifier on an executed
            // pass, the caller's value on a skipped one.
            final Modifier scopeModifier = modifier;
            scope.updateScope((composer3, force) -> {
                EsdeImportReport(report, scopeModifier, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws the fallback section: a title in the secondary color followed by one ReportLine per
     * UiText, with each line resolved to a string during composition. lines may hold only
     * ResourceText and ResourceCount items; any other UiText throws.
     */
    public static final void FallbackList(List lines, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(-1931188978);
        int dirty;
        // lines is the only parameter slot and is compared by identity with changedInstance, so a
        // new list with equal content still counts as changed.
        if ((changed & 6) == 0) {
            dirty = (composer1.changedInstance(lines) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        ScopeUpdateScope scope;
        l1: {
            // The body runs unless lines is reported the same with the force bit clear (dirty & 3
            // equal to 2).
            if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1931188978, dirty, -1,
                            "com.example.calvivio.settings.FallbackList (JarnEsdeImportReport.kt:184)");
                }
                // An empty list emits nothing at all. The group is still closed, and break l1
                // still registers the restart lambda, so a later pass can draw the section.
                if (lines.isEmpty()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    scope = composer1.endRestartGroup();
                    if (scope != null) {
                        break l1;
                    }
                    return;
                }
                // One shared title covers all fallback lines, drawn in the theme's title style and
                // secondary text color.
                String title = StringResources_androidKt.stringResource(R.string.calvivio_esde_import_colors_title,
                        composer1, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1278874834, 0, -1,
                            "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                }
                TypeScale typeScale = (TypeScale) composer1.consume(JarnTheme.LocalTypeScale);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle titleStyle = typeScale.getTitle();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(151045560, 0, -1,
                            "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                }
                ColorScheme colors = (ColorScheme) composer1.consume(JarnTheme.LocalColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                JarnBasics.JarnText_W72HBGU(title, titleStyle, colors.getTextSecondary_0d7_KjU(), null, 0, 0, composer1, 0, 56);
                // Each line is resolved inside its own replace groups with distinct keys. This
                // keeps the formatted and the plain lookups in separate slots, so a line that
                // switches between them does not reuse the other branch's remembered state.
                for (UiText line : (List<UiText>) lines) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-527842157, 0, -1,
                                "com.example.calvivio.settings.text (JarnEsdeImportReport.kt:196)");
                    }
                    boolean isResourceText = line instanceof ResourceText;
                    String text = null;
                    if (isResourceText) {
                        composer1.startReplaceGroup(-1070343372);
                        ResourceText resourceText = (ResourceText) line;
                        int resId = resourceText.getResId();
                        String formatArg = resourceText.formatArg;
                        // A ResourceText with formatArg is formatted with that single argument.
                        // Without one, text stays null and the plain resource is looked up just
                        // after.
                        if (formatArg == null) {
                            composer1.startReplaceGroup(-1070339281);
                        } else {
                            composer1.startReplaceGroup(-1070339280);
                            text = StringResources_androidKt.stringResource(resId, new Object[]{formatArg}, composer1, 0);
                        }
                        composer1.endReplaceGroup();
                        // text is null exactly when formatArg was null, so this branch makes the
                        // plain lookup through groupedStringResource with resId. The empty replace
                        // group on the other side gives both branches a group at the same place.
                        if (text == null) {
                            text = ComposeHelpers.groupedStringResource(composer1, -450167962, resId, composer1, 0);
                        } else {
                            composer1.startReplaceGroup(-450169202);
                            composer1.endReplaceGroup();
                        }
                        composer1.endReplaceGroup();
                    } else {
                        // A UiText of neither kind throws the exception that noBranchMatched
                        // returns.
                        if (!(line instanceof ResourceCount)) {
                            throw CommonUtils.noBranchMatched(composer1, -450170494);
                        }
                        composer1.startReplaceGroup(-1070249907);
                        ResourceCount resourceCount = (ResourceCount) line;
                        int count = resourceCount.getCount();
                        int resId = resourceCount.getResId();
                        // When extra is non-null, the plural quantity is count and the arguments
                        // are count then extra (count 3, extra 10 gives arguments 3 and 10). When
                        // extra is null, text stays null and the lookup below passes count as the
                        // only argument.
                        Number extra = resourceCount.extra;
                        if (extra == null) {
                            composer1.startReplaceGroup(-1070247397);
                        } else {
                            composer1.startReplaceGroup(-1070247396);
                            Object[] formatArgs = new Object[2];
                            int intValue = extra.intValue();
                            formatArgs[0] = count;
                            formatArgs[1] = intValue;
                            text = StringResources_androidKt.pluralStringResource(resId, count, formatArgs, composer1, 0);
                        }
                        composer1.endReplaceGroup();
                        if (text == null) {
                            composer1.startReplaceGroup(-450164358);
                            text = StringResources_androidKt.pluralStringResource(resId, count,
                                    new Object[]{Integer.valueOf(count)}, composer1, 0);
                            composer1.endReplaceGroup();
                        } else {
                            composer1.startReplaceGroup(-450166187);
                            composer1.endReplaceGroup();
                        }
                        composer1.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Each resolved string becomes its own ReportLine, in list order.
                    ReportLine(composer1, 0, text);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer1.skipToGroupEnd();
            }
            scope = composer1.endRestartGroup();
            if (scope == null) {
                return;
            }
        }
        scope.updateScope((composer3, force) -> {
            FallbackList(lines, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        });
    }

    /**
     * Draws one titled list of counted notes. notes holds Pairs of a NarrowReason and its count,
     * as summarize builds them through countNotes. Parameter order differs from the other
     * composables here (changed second, notes last), which matters when editing the dirty-bit
     * slots.
     */
    public static final void NoteList(int titleRes, int changed, Composer composer, List notes) {
        Composer composer1 = composer.startRestartGroup(-697474367);
        int dirty;
        // titleRes uses the slot under mask 6 and is compared by value; notes uses the slot under
        // 0x30 and is compared by identity.
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changedInstance(notes) ? 32 : 16;
        }
        ScopeUpdateScope scope;
        l1: {
            // Skips only when both parameters are reported the same and bit 0 is clear. 0x13 masks
            // the force bit and the low bit of each slot, and 18 is 2 plus 16.
            if (composer1.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-697474367, dirty, -1,
                            "com.example.calvivio.settings.NoteList (JarnEsdeImportReport.kt:173)");
                }
                // With no notes, nothing is drawn, not even the title. The group is closed and the
                // restart lambda is still registered through break l1.
                if (notes.isEmpty()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    scope = composer1.endRestartGroup();
                    if (scope != null) {
                        break l1;
                    }
                    return;
                }
                // Passes titleRes's own change bits (dirty & 0xe) on to the resource lookup.
                String title = StringResources_androidKt.stringResource(titleRes, composer1, dirty & 0xe);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1278874834, 0, -1,
                            "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                }
                TypeScale typeScale = (TypeScale) composer1.consume(JarnTheme.LocalTypeScale);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle titleStyle = typeScale.getTitle();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(151045560, 0, -1,
                            "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                }
                ColorScheme colors = (ColorScheme) composer1.consume(JarnTheme.LocalColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The title uses the theme's title style and secondary color, the same look as the
                // fallback section title.
                JarnBasics.JarnText_W72HBGU(title, titleStyle, colors.getTextSecondary_0d7_KjU(), null, 0, 0, composer1, 0, 56);
                for (Pair entry : (List<Pair>) notes) {
                    NarrowReason note = (NarrowReason) entry.getFirst();
                    int count = ((Number) entry.getSecond()).intValue();
                    int noteText;
                    // The note's ordinal indexes one of 44 string resources (ordinals 0 to 43).
                    // Any ordinal outside that range throws NoWhenBranchMatchedException, so a
                    // NarrowReason constant with a higher ordinal needs its own case here.
                    switch (note.ordinal()) {
                        case 0:
                            noteText = R.string.calvivio_esde_note_wheel_as_shelf;
                            break;
                        case 1:
                            noteText = R.string.calvivio_esde_note_moved_below_header;
                            break;
                        case 2:
                            noteText = R.string.calvivio_esde_note_fitted_above_hints;
                            break;
                        case 3:
                            noteText = R.string.calvivio_esde_note_size_guessed;
                            break;
                        case 4:
                            noteText = R.string.calvivio_esde_note_tile_as_crop;
                            break;
                        case 5:
                            noteText = R.string.calvivio_esde_note_per_system_art;
                            break;
                        case 6:
                            noteText = R.string.calvivio_esde_note_some_systems;
                            break;
                        case 7:
                            noteText = R.string.calvivio_esde_note_media_skipped;
                            break;
                        case 8:
                            noteText = R.string.calvivio_esde_note_stacked_details;
                            break;
                        case 9:
                            noteText = R.string.calvivio_esde_note_name_when_no_logo;
                            break;
                        case 10:
                            noteText = R.string.calvivio_esde_note_narrow_layout;
                            break;
                        case 11:
                            noteText = R.string.calvivio_esde_note_narrow_list_kept;
                            break;
                        case 12:
                            noteText = R.string.calvivio_esde_note_font_not_used;
                            break;
                        case 13:
                            noteText = R.string.calvivio_esde_note_unsupported_element;
                            break;
                        case 14:
                            noteText = R.string.calvivio_esde_note_extra_primary;
                            break;
                        case 15:
                            noteText = R.string.calvivio_esde_note_unsupported_media;
                            break;
                        case 16:
                            noteText = R.string.calvivio_esde_note_differs_per_system;
                            break;
                        case 17:
                            noteText = R.string.calvivio_esde_note_unsupported_field;
                            break;
                        case 18:
                            noteText = R.string.calvivio_esde_note_nothing_readable;
                            break;
                        case 19:
                            noteText = R.string.calvivio_esde_note_hidden;
                            break;
                        case 20:
                            noteText = R.string.calvivio_esde_note_no_primary;
                            break;
                        case 21:
                            noteText = R.string.calvivio_esde_note_legacy;
                            break;
                        case 22:
                            noteText = R.string.calvivio_esde_note_tinted_fill;
                            break;
                        case 23:
                            noteText = R.string.calvivio_esde_note_tint_not_used;
                            break;
                        case 24:
                            noteText = R.string.calvivio_esde_note_text_too_small;
                            break;
                        case 25:
                            noteText = R.string.calvivio_esde_note_text_room_grown;
                            break;
                        case 26:
                            noteText = R.string.calvivio_esde_note_text_room_shared;
                            break;
                        case 27:
                            noteText = R.string.calvivio_esde_note_rotated;
                            break;
                        case 28:
                            noteText = R.string.calvivio_esde_note_selector_drawn_by_jarn;
                            break;
                        case 29:
                            noteText = R.string.calvivio_esde_note_label_without_value;
                            break;
                        case 30:
                            noteText = R.string.calvivio_esde_note_overlay_default;
                            break;
                        case 31:
                            noteText = R.string.calvivio_esde_note_kept_on_screen;
                            break;
                        case 32:
                            noteText = R.string.calvivio_esde_note_icon_without_value;
                            break;
                        case 33:
                            noteText = R.string.calvivio_esde_note_shown_with_value;
                            break;
                        case 34:
                            noteText = R.string.calvivio_esde_note_theme_video_still;
                            break;
                        case 35:
                            noteText = R.string.calvivio_esde_note_theme_video_not_played;
                            break;
                        case 36:
                            noteText = R.string.calvivio_esde_note_transitions;
                            break;
                        case 37:
                            noteText = R.string.calvivio_esde_note_divider_in_details;
                            break;
                        case 38:
                            noteText = R.string.calvivio_esde_note_frame_without_value;
                            break;
                        case 39:
                            noteText = R.string.calvivio_esde_note_kept_clear_of_focus;
                            break;
                        case 40:
                            noteText = R.string.calvivio_esde_note_label_under_focus;
                            break;
                        case 41:
                            noteText = R.string.calvivio_esde_note_narrow_list_widened;
                            break;
                        case 42:
                            noteText = R.string.calvivio_esde_note_shadow_copy;
                            break;
                        case 43:
                            noteText = R.string.calvivio_esde_note_dark_scheme_art;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // The note text is looked up first. A count above 1 wraps it in the count
                    // format, with the note text and the count as arguments (a note seen 3 times
                    // gets 3); a count of 1 shows the bare text. The two replace groups keep these
                    // branches apart.
                    String text = StringResources_androidKt.stringResource(noteText, composer1, 0);
                    if (count > 1) {
                        composer1.startReplaceGroup(-140572469);
                        text = StringResources_androidKt.stringResource(R.string.calvivio_esde_import_note_count,
                                new Object[]{text, Integer.valueOf(count)}, composer1, 0);
                    } else {
                        composer1.startReplaceGroup(-140570196);
                    }
                    composer1.endReplaceGroup();
                    ReportLine(composer1, 0, text);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer1.skipToGroupEnd();
            }
            scope = composer1.endRestartGroup();
            if (scope == null) {
                return;
            }
        }
        // The restart lambda passes titleRes and notes back in their original positions, with
        // changed moved to the second place as the signature expects.
        scope.updateScope((composer3, force) -> {
            NoteList(titleRes, RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer3, notes);
            return Unit.INSTANCE;
        });
    }

    /**
     * Draws the headline in one of three ways: a fixed everything text, a count sentence built
     * from summary.cameOver and summary.total, or nothing at all.
     */
    public static final void ReportHeadline(ReportSummary summary, Composer composer, int changed) {
        // Read before the group opens; only the count branch uses them.
        int cameOver = summary.cameOver;
        int total = summary.total;
        Composer composer1 = composer.startRestartGroup(-632649643);
        int dirty;
        if ((changed & 6) == 0) {
            // summary is compared by identity. summarize builds a new ReportSummary on every
            // executed parent pass, so the headline re-runs whenever the parent body does.
            dirty = (composer1.changedInstance(summary) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        ScopeUpdateScope scope;
        l1: {
            if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-632649643, dirty, -1,
                            "com.example.calvivio.settings.ReportHeadline (JarnEsdeImportReport.kt:156)");
                }
                // The case is chosen in this order: both note lists empty gives Everything, even
                // when total is 0; otherwise total 0 gives None; otherwise Counts. The chosen
                // constant's ordinal then selects the branch below.
                int ordinal = (summary.changed.isEmpty() && summary.leftOut.isEmpty()
                        ? ComposeItemHolder.Everything
                        : total == 0 ? ComposeItemHolder.None : ComposeItemHolder.Counts)
                        .ordinal();
                String headline;
                // Ordinal 0 shows the plain everything string. Ordinal 1 builds the count text.
                // Ordinal 2 closes the group and returns without a headline, still registering the
                // restart lambda through break l1. Any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw CommonUtils.noBranchMatched(composer1, 1909051738);
                        }
                        composer1.startReplaceGroup(-948895577);
                        composer1.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        scope = composer1.endRestartGroup();
                        if (scope != null) {
                            break l1;
                        }
                        return;
                    }
                    composer1.startReplaceGroup(-948745289);
                    // The plural form is chosen by total, with cameOver and total as arguments.
                    // When some pairs did not come over, a second plural for total - cameOver is
                    // appended after a space. For example, cameOver 2 and total 3 give the
                    // came-over text for 2 of 3 followed by the second plural for 1.
                    headline = StringResources_androidKt.pluralStringResource(R.plurals.calvivio_esde_import_came_over, total,
                            new Object[]{Integer.valueOf(cameOver), Integer.valueOf(total)}, composer1, 0);
                    if (total - cameOver == 0) {
                        composer1.startReplaceGroup(-948581051);
                    } else {
                        composer1.startReplaceGroup(-948532257);
                        headline = headline + " "
                                + StringResources_androidKt.pluralStringResource(R.plurals.calvivio_esde_import_need_fix,
                                total - cameOver, new Object[]{Integer.valueOf(total - cameOver)}, composer1, 0);
                    }
                    composer1.endReplaceGroup();
                    composer1.endReplaceGroup();
                } else {
                    headline = ComposeHelpers.groupedStringResource(composer1, 1909054699,
                            R.string.calvivio_esde_import_everything, composer1, 0);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1278874834, 0, -1,
                            "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                }
                TypeScale typeScale = (TypeScale) composer1.consume(JarnTheme.LocalTypeScale);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The headline style and primary text color set it apart from the titles and
                // lines, which use the secondary color.
                TextStyle headlineStyle = typeScale.getHeadline();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(151045560, 0, -1,
                            "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                }
                ColorScheme colors = (ColorScheme) composer1.consume(JarnTheme.LocalColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                JarnBasics.JarnText_W72HBGU(headline, headlineStyle, colors.getTextPrimary_0d7_KjU(), null, 0, 0, composer1, 0, 56);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer1.skipToGroupEnd();
            }
            scope = composer1.endRestartGroup();
            if (scope == null) {
                return;
            }
        }
        scope.updateScope((composer3, force) -> {
            ReportHeadline(summary, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        });
    }

    /**
     * Draws one body-styled line in the secondary text color. Parameters come as composer,
     * changed, text. text is compared with equals, so an equal string on a later pass lets the
     * draw be skipped.
     */
    public static final void ReportLine(Composer composer, int changed, String text) {
        Composer composer1 = composer.startRestartGroup(-1674218525);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1674218525, dirty, -1,
                        "com.example.calvivio.settings.ReportLine (JarnEsdeImportReport.kt:191)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278874834, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
            }
            TypeScale typeScale = (TypeScale) composer1.consume(JarnTheme.LocalTypeScale);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle bodyStyle = typeScale.getBody();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colors = (ColorScheme) composer1.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // dirty & 0xe forwards text's change bits to JarnText, so it can skip work of its own
            // when text is unchanged.
            JarnBasics.JarnText_W72HBGU(text, bodyStyle, colors.getTextSecondary_0d7_KjU(), null, 0, 0, composer1, dirty & 0xe, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        // The restart lambda re-invokes ReportLine with the same text and bit 0 set in changed.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer3, force) -> {
                ReportLine(composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), text);
                return Unit.INSTANCE;
            });
        }
    }

    // Pairs each distinct note with how often it occurs.
    public static final List countNotes(ArrayList notes) {
        // Each element is its own key, so eachCount counts equal notes together. For example,
        // notes A, B, A give A with 2 and B with 1.
        Grouping grouping = new Grouping() {
            @Override
            public Iterator sourceIterator() {
                return notes.iterator();
            }

            @Override
            public Object keyOf(Object element) {
                return element;
            }
        };
        Map map = GroupingKt.eachCount(grouping);
        // The map is copied into Pairs: an empty map yields EmptyList, a single entry a
        // one-element listOf, and more entries an ArrayList sized to the map. The Pairs follow the
        // map's iteration order.
        if (map.size() != 0) {
            Iterator iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!iterator.hasNext()) {
                    return CollectionsKt.listOf(new Pair(entry.getKey(), entry.getValue()));
                }
                ArrayList list = new ArrayList<>(map.size());
                list.add(new Pair(entry.getKey(), entry.getValue()));
                do {
                    Map.Entry nextEntry = (Map.Entry) iterator.next();
                    list.add(new Pair(nextEntry.getKey(), nextEntry.getValue()));
                } while (iterator.hasNext());
                return list;
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Reduces the translation report to what the headline and note lists need. Imported items are
     * counted once per distinct (element, target) pair, so duplicates collapse.
     */
    public static final ReportSummary summarize(EsdeTranslationReport translation, boolean fontsUsed) {
        Iterable leftOut = translation.leftOut;
        Iterable imported = translation.imported;
        ArrayList importedPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imported, 10));
        for (ReportItem item : (Iterable<ReportItem>) imported) {
            EsdeElementKey element = item.getElement();
            ImportTarget target = item.target;
            importedPairs.add(new Pair(element, target));
        }
        Set importedSet = CollectionsKt.toSet(importedPairs);
        // Left-out items with a null target are not counted toward total, but their notes still
        // reach the left-out list below.
        ArrayList withTarget = new ArrayList<>();
        for (Object o : leftOut) {
            if (((ReportItem) o).target != null) {
                withTarget.add(o);
            }
        }
        ArrayList leftOutPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withTarget, 10));
        int size = withTarget.size();
        int i = 0;
        int i1 = 0;
        while (i1 < size) {
            Object o = withTarget.get(i1);
            i1++;
            ReportItem item = (ReportItem) o;
            EsdeElementKey element = item.getElement();
            ImportTarget target = item.target;
            leftOutPairs.add(new Pair(element, target));
        }
        // A pair that is both left out and imported counts only as imported. Example: imported
        // pairs (a,t1) and (b,t1), left out with targets (b,t1) and (c,t2), give missing (c,t2),
        // cameOver 2 and total 3.
        Set missing = SetsKt.minus(CollectionsKt.toSet(leftOutPairs), (Iterable) importedSet);
        // cameOver and importedCount are both the distinct imported size, so total - cameOver
        // always equals missing.size().
        int cameOver = importedSet.size();
        int importedCount = importedSet.size();
        int total = missing.size() + importedCount;
        Iterable changed = translation.changed;
        // Only changed items with a non-null note contribute, so an item without a note adds
        // nothing to the note lists.
        ArrayList changedReasons = new ArrayList<>();
        for (ReportItem item : (Iterable<ReportItem>) changed) {
            NarrowReason note = item.getNote();
            if (note != null) {
                changedReasons.add(note);
            }
        }
        // When fontsUsed is true, FontNotUsed is dropped from the changed notes only; the left-out
        // notes keep every reason.
        ArrayList shownReasons = new ArrayList<>();
        int size3 = changedReasons.size();
        while (i < size3) {
            Object o = changedReasons.get(i);
            i++;
            NarrowReason reason = (NarrowReason) o;
            if (fontsUsed && reason == NarrowReason.FontNotUsed) {
                continue;
            }
            shownReasons.add(o);
        }
        List changedNotes = countNotes(shownReasons);
        ArrayList leftOutReasons = new ArrayList<>();
        for (ReportItem item : (Iterable<ReportItem>) leftOut) {
            NarrowReason note = item.getNote();
            if (note != null) {
                leftOutReasons.add(note);
            }
        }
        List leftOutNotes = countNotes(leftOutReasons);
        // The fields are set after construction, from the four values computed above.
        ReportSummary summary = new ReportSummary();
        summary.cameOver = cameOver;
        summary.total = total;
        summary.changed = changedNotes;
        summary.leftOut = leftOutNotes;
        // The store-store fence keeps these four field writes ordered before any later store of
        // the summary reference.
        VarHandle.storeStoreFence();
        return summary;
    }
}
