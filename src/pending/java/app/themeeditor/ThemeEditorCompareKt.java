/*
 * Compose UI for comparing a saved theme version with the current theme. It provides a sheet shown
 * whenever a version is supplied, text lines that summarise a version diff, a captioned thumbnail
 * and a relative save-time label. The composables share one pattern: each folds the composer's
 * change checks for its arguments into a $dirty bitmask and skips its body when every argument is
 * reported unchanged. Each then registers a restart object holding its arguments and original
 * $changed, so the composer can re-run that call alone. Colours, type and spacing come from the
 * Jarn theme composition locals or helpers rather than from parameters.
 */
package app.themeeditor;

import app.ui.LambdaDispatcher;

import android.text.format.DateUtils;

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
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.audio.ComposeLambda;
import app.collections.MutableItemList;
import app.editor.ModalsKt;
import app.editor.TopChooserAreaKt;
import app.filecache.ThemeVersion;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnThemeLocals;
import app.ixtelor.theme.TypeScale;
import app.launcher.JarnHelpers;
import app.layout.Arrangements;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.SizeModifiers;
import app.nodes.ComposeHelpers;
import app.options.ComposeSwitchLambda;
import helpers.ComposeNodeHelpers;
import app.theme5.SyncStatus;
import app.theme5.JarnThemeSpec;
import app.util2.CommonUtils;

import brian.home.R;

import java.lang.invoke.VarHandle;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ThemeEditorCompareKt {
    /**
     * Returns the label for a version's save time. DateUtils renders savedAt, read as epoch
     * milliseconds, as a span relative to now, and the result fills the single placeholder of the
     * version string resource. Because it returns a value, it opens no restart group and cannot be
     * recomposed on its own.
     */
    public static final String versionLabel(ThemeVersion version,
            Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-504869016, $changed, -1, "com.example.calvivio.editor.versionLabel (ThemeEditorCompare.kt:22)");
        }
        String relative = DateUtils.getRelativeTimeSpanString(version.savedAt).toString();
        String label = StringResources_androidKt.stringResource(R.string.calvivio_editor_version, new Object[]{relative}, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return label;
    }

    public static final void ThemeEditorCompare(final JarnThemeSpec theme, final SyncStatus options, final ThemeVersion version, final Function1 onSelect, final Function0<Unit> onDismiss, Composer $composer, final int $changed) {
        Composer composerStartRestartGroup = $composer.startRestartGroup(-131381092);
        int $dirty = $changed;
        // $dirty packs three bits per argument after bit 0: theme at bits 1-3, options at 4-6,
        // version at 7-9, onSelect at 10-12 and onDismiss at 13-15. A slot is queried only if the
        // caller left it empty; the composer then answers different (4, 32, 256, 2048, 16384) or
        // same (2, 16, 128, 1024, 8192). Options is compared by ordinal. For theme and version, a
        // third slot bit that is already set (8 or 512) switches the check to changedInstance.
        if ((6 & $dirty) == 0) {
            $dirty |= ((8 & $dirty) == 0 ? composerStartRestartGroup.changed(theme) : composerStartRestartGroup.changedInstance(theme)) ? 4 : 2;
        }
        if ((48 & $dirty) == 0) {
            $dirty |= composerStartRestartGroup.changed(options.ordinal()) ? 32 : 16;
        }
        if ((384 & $dirty) == 0) {
            $dirty |= ((512 & $dirty) == 0 ? composerStartRestartGroup.changed(version) : composerStartRestartGroup.changedInstance(version)) ? 256 : 128;
        }
        if ((3072 & $dirty) == 0) {
            $dirty |= composerStartRestartGroup.changedInstance(onSelect) ? 2048 : 1024;
        }
        if ((24576 & $dirty) == 0) {
            $dirty |= composerStartRestartGroup.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // 9362 is the sum of the five same bits, and 9363 adds bit 0. The first argument is false
        // only when every argument reads same and bit 0 is clear: 2+16+128+1024+8192 gives exactly
        // 9362, and the body is skipped. A single different slot lacks its same bit and forces
        // execution.
        if (composerStartRestartGroup.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-131381092, $dirty, -1, "com.example.calvivio.editor.ThemeEditorCompare (ThemeEditorCompare.kt:35)");
            }
            // The sheet is shown only while a version is selected. Passing null hides it, but the
            // other arguments are still handed to the content lambda.
            boolean visible = version != null;
            String title = StringResources_androidKt.stringResource(R.string.calvivio_editor_compare, composerStartRestartGroup, 0);
            // The sheet body is a LambdaDispatcher carrying the version, theme, both callbacks and
            // options. rememberComposableLambda keeps one lambda instance per call site across
            // recompositions and updates what it wraps.
            LambdaDispatcher content = new LambdaDispatcher(15);
            content.version = version;
            content.theme = theme;
            content.onSelect = onSelect;
            content.onDismiss = onDismiss;
            content.options = options;
            // Orders the field writes above before the dispatcher is passed on, so code that
            // receives it never sees it half-filled.
            VarHandle.storeStoreFence();
            // $dirty >> 9 & 112 moves onDismiss's slot from bits 13-15 down to bits 4-6, the slot
            // of the sheet's second argument, so the sheet reuses this call's change check for the
            // same callback.
            ModalsKt.JarnSheet(visible, onDismiss, null, title, null,
                    ComposableLambdaKt.rememberComposableLambda(-692128047, true, content, composerStartRestartGroup, 54), composerStartRestartGroup,
                    $dirty >> 9 & 112 | 1572864, 52);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the restart
        // object replays the call with the original $changed, not $dirty, so every slot is checked
        // again on the next run.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ArtChooserWidgets restart = new ArtChooserWidgets(0);
            restart.theme = theme;
            restart.options = options;
            restart.version = version;
            restart.onSelect = onSelect;
            restart.onDismiss = onDismiss;
            restart.changed = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Renders a ThemeVersionDiff as text lines in a fixed order: added, removed, changed, list,
     * narrow, colours. Each line appears only when its count is above zero or its flag is set. For
     * example, added = 2, removed = 0, changed = 0 and colorsChanged = true yield the added plural
     * for 2 followed by the colours string. Lines are emitted straight into the caller's layout;
     * no node is opened here.
     */
    public static final void DiffLines(final ThemeVersionDiff diff, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1083596888);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(diff) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // With a single argument, same is bit 1. So ($dirty & 3) == 2 means diff is unchanged and
        // no recompose is forced, and the body is skipped.
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1083596888, $dirty, -1, "com.example.calvivio.editor.DiffLines (ThemeEditorCompare.kt:61)");
            }
            $composer2.startReplaceGroup(1954526291);
            MutableItemList mutableItemList = CommonUtils.createItemList();
            int added = diff.added;
            boolean colorsChanged = diff.colorsChanged;
            boolean listChanged = diff.collectionChanged;
            int narrowChanged = diff.narrowChanged;
            int changedCount = diff.changed;
            int removed = diff.removed;
            // Each branch opens a replace group with its own key in both outcomes, so the group
            // structure keeps the same shape whether the line appears or not.
            if (added > 0) {
                $composer2.startReplaceGroup(-614187268);
                String addedText = StringResources_androidKt.pluralStringResource(R.plurals.calvivio_editor_diff_added, added, new Object[]{Integer.valueOf(added)}, $composer2, 0);
                mutableItemList.add(addedText);
            } else {
                $composer2.startReplaceGroup(-1859854437);
            }
            $composer2.endReplaceGroup();
            if (removed > 0) {
                $composer2.startReplaceGroup(-614183550);
                String removedText = StringResources_androidKt.pluralStringResource(R.plurals.calvivio_editor_diff_removed, removed, new Object[]{Integer.valueOf(removed)}, $composer2, 0);
                mutableItemList.add(removedText);
            } else {
                $composer2.startReplaceGroup(-1859733413);
            }
            $composer2.endReplaceGroup();
            if (changedCount > 0) {
                $composer2.startReplaceGroup(-614179646);
                String changedText = StringResources_androidKt.pluralStringResource(R.plurals.calvivio_editor_diff_changed, changedCount, new Object[]{Integer.valueOf(changedCount)}, $composer2, 0);
                mutableItemList.add(changedText);
            } else {
                $composer2.startReplaceGroup(-1859612389);
            }
            $composer2.endReplaceGroup();
            if (listChanged) {
                $composer2.startReplaceGroup(-614175780);
                String listText = StringResources_androidKt.stringResource(R.string.calvivio_editor_diff_list, $composer2, 0);
                mutableItemList.add(listText);
            } else {
                $composer2.startReplaceGroup(-1859529061);
            }
            $composer2.endReplaceGroup();
            if (narrowChanged > 0) {
                $composer2.startReplaceGroup(-614172851);
                String narrowText = StringResources_androidKt.pluralStringResource(R.plurals.calvivio_editor_diff_narrow, narrowChanged, new Object[]{Integer.valueOf(narrowChanged)}, $composer2, 0);
                mutableItemList.add(narrowText);
            } else {
                $composer2.startReplaceGroup(-1859391173);
            }
            $composer2.endReplaceGroup();
            if (colorsChanged) {
                $composer2.startReplaceGroup(-614168578);
                String colorsText = StringResources_androidKt.stringResource(R.string.calvivio_editor_diff_colors, $composer2, 0);
                mutableItemList.add(colorsText);
            } else {
                $composer2.startReplaceGroup(-1859303877);
            }
            $composer2.endReplaceGroup();
            // The same line needs every count to be exactly zero and both flags false. A negative
            // count therefore yields neither its own line, because the tests above use > 0, nor
            // this one, and the list can end up empty.
            if (added == 0 && removed == 0 && changedCount == 0 && !listChanged && !colorsChanged && narrowChanged == 0) {
                $composer2.startReplaceGroup(-614166052);
                String sameText = StringResources_androidKt.stringResource(R.string.calvivio_editor_diff_same, $composer2, 0);
                mutableItemList.add(sameText);
            } else {
                $composer2.startReplaceGroup(-1859227493);
            }
            $composer2.endReplaceGroup();
            MutableItemList lines = CommonUtils.orEmpty(mutableItemList);
            $composer2.endReplaceGroup();
            ListIterator iterator = lines.listIterator(0);
            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                }
                // The type scale and colours are read from the composition locals inside the loop,
                // once per line. Every line uses the body style and the action colour.
                TypeScale typeScale = (TypeScale) $composer2.consume(JarnThemeLocals.LocalType);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle body = typeScale.getBody();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                }
                ColorScheme colors = (ColorScheme) $composer2.consume(JarnThemeLocals.LocalColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TopChooserAreaKt.Header_TopicPickWithFade(line, body, colors.action, null, 0, 0, $composer2, 0, 56);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // The restart lambda keeps diff and the original $changed so this call can be re-run
        // alone.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final ComposeSwitchLambda composeSwitchLambda = new ComposeSwitchLambda(22);
            composeSwitchLambda.state = diff;
            composeSwitchLambda.flags = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composeSwitchLambda);
        }
    }

    /**
     * Lays out a theme preview filling the column width with a caption under it, spaced by the
     * theme's medium spacing and aligned to the start. The caption uses the label typography and
     * the muted colour. modifier applies to the column node, not to the thumbnail.
     */
    public static final void LabeledThumbnail(final String label, final JarnThemeSpec theme, final SyncStatus options, Modifier modifier, Composer composer, final int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-895740386);
        int $dirty = changed;
        // Slots: label at bits 1-3, theme at 4-6, options at 7-9 (compared by ordinal), modifier
        // at 10-12.
        if ((6 & changed) == 0) {
            $dirty |= composerStartRestartGroup.changed(label) ? 4 : 2;
        }
        if ((48 & changed) == 0) {
            $dirty |= ((64 & changed) == 0 ? composerStartRestartGroup.changed(theme) : composerStartRestartGroup.changedInstance(theme)) ? 32 : 16;
        }
        if ((384 & changed) == 0) {
            $dirty |= composerStartRestartGroup.changed(options.ordinal()) ? 256 : 128;
        }
        if ((3072 & changed) == 0) {
            $dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        // 1170 is the four same bits 2+16+128+1024, and 1171 adds bit 0. The body is skipped only
        // when all four arguments read same and no recompose is forced.
        if (composerStartRestartGroup.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-895740386, $dirty, -1, "com.example.calvivio.editor.LabeledThumbnail (ThemeEditorCompare.kt:52)");
            }
            // Column layout: thumbnail on top, label below
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(JarnHelpers.getSpace(composerStartRestartGroup, 0).medium), Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap localMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode and endNode must stay paired around the children. On first
            // composition (getInserting true), a new node is built with the companion constructor;
            // on later passes the existing node is reused and only updated.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer nodeUpdater = Updater.constructor_impl(composerStartRestartGroup);
            ComposeHelpers.setMeasurePolicyAndLocals(companion, nodeUpdater, measurePolicy, nodeUpdater, localMap);
            Updater.set_impl(nodeUpdater, materialized, ComposeNodeHelpers.applyCompositeKeyHash(companion, nodeUpdater, hashCode, nodeUpdater));
            Modifier thumbnailModifier = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F);
            // Shifting $dirty right by 3 moves theme's slot (bits 4-6) to bits 1-3 and options's
            // slot (bits 7-9) to bits 4-6. These are the first two slots of ThemeVersionThumbnail,
            // so its skip check reuses this call's results.
            int shifted = $dirty >> 3;
            ThemeThumbnailKt.ThemeVersionThumbnail(theme, options, thumbnailModifier, composerStartRestartGroup, shifted & 112 | (shifted & 14 | 392));
            // $dirty & 14 passes the label slot through unchanged as the first argument's slot.
            TopChooserAreaKt.Header_TopicPickWithFade(label, JarnHelpers.getTypography(composerStartRestartGroup, 0).label, JarnHelpers.getColors(composerStartRestartGroup, 0).muted, null, 1, 0, composerStartRestartGroup, $dirty & 14 | 24576, 40);
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // The restart object replays the call with the original four arguments and changed.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeLambda restart = new ComposeLambda(28);
            restart.label = label;
            restart.theme = theme;
            restart.options = options;
            restart.modifier = modifier;
            restart.flags = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }
}
