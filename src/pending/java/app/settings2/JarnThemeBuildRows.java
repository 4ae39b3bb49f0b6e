/*
 * Composable settings rows and a sheet that act on a theme entry: a build row, edit and duplicate
 * rows, an options sheet and an input layer. Two remember-helpers feed them.
 * rememberEditorLauncher builds a ThemeStore over the app's themes directory and a composition
 * coroutine scope, and returns a two-argument launcher that captures both. rememberCopyName
 * derives a copy name that is free among all catalog themes. The rows wrap these values in
 * remembered click lambdas passed to navigateRow, so each click lambda is reused until one of its
 * captured inputs changes. Every composable closes its restart group by registering a restart
 * lambda that holds its arguments and the caller's original changed flags, so Compose can rerun
 * that function alone.
 */
package app.settings2;

import app.ui.compose3.ActionDispatcher;
import app.editor.JarnRowsKt;
import app.editor.ModalsKt;
import app.input.JarnInputComposeKt;
import app.library.CommonKt;
import storage.JarnUtils;
import app.themeeditor.EditorMappingLambda;
import app.filecache.CurrentTimeMillisFunction;
import app.filecache.JarnThemeEntry;
import app.filecache.ThemeCatalog;
import app.filecache.ThemeSlugs;
import app.filecache.ThemeStore;
import app.ui.ComposableLambdaDispatch;
import app.ui.ComposeLambda;
import app.ui.ComposeLambdaHost;
import app.ui.DialogActionLambda;
import app.ui.SwitchLambda2;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import brian.home.R;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.text.MatchResult;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;
import java.util.NoSuchElementException;

/**
 * Abstract holder of static composable functions and helpers; it keeps no instance state.
 */
public abstract class JarnThemeBuildRows {
    /**
     * Row that opens the theme editor on a copy of the given theme; nothing is shown
     * when the theme does not meet the requirements.
     */
    public static final void JarnBuildLayoutRow(JarnThemeEntry status, Composer $composer, int $changed) {
        // Throws NullPointerException for a null entry, so this row needs a non-null status,
        // unlike JarnThemeCardOptions, which accepts null.
        status.getClass();
        Composer $composer2 = $composer.startRestartGroup(-1146477809);
        int $dirty = $changed;
        // When the caller passes no information for status (bits 1–2 are zero), the slot table is
        // compared instead: 4 marks the entry as changed, 2 as the same.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(status) ? 4 : 2;
        }
        // The body is skipped only when status is known unchanged: with $changed 0 and the same
        // instance, $dirty is 2, so ($dirty & 3) == 2 and the group is skipped.
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1146477809, $dirty, -1, "com.example.calvivio.settings.JarnBuildLayoutRow (JarnThemeBuildRows.kt:27)");
            }
            // The early exit has to close the trace and the restart group itself, and still
            // register a restart lambda, so the row can appear in a later recomposition once the
            // requirements are met.
            if (!CommonKt.meetsAllRequirements(status)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope earlyScope = $composer2.endRestartGroup();
                if (earlyScope != null) {
                    StatusComposeLambda restart = new StatusComposeLambda(1);
                    restart.status = status;
                    restart.changedFlags = $changed;
                    earlyScope.updateScope(restart);
                    return;
                }
                return;
            }
            // The launcher and the suggested name are resolved before the click lambda so the
            // lambda captures their current values.
            Function2 launchEditor = rememberEditorLauncher($composer2);
            String suggested = rememberCopyName(status, $composer2, ($dirty & 14) | 0);
            String buildTitle = StringResources_androidKt.stringResource(R.string.calvivio_editor_build, $composer2, 0);
            // Any change to the launcher, the entry or the suggested name forces a new lambda;
            // without this, a click would reuse the previous lambda with a stale name or entry.
            boolean invalid$iv = $composer2.changed(launchEditor) | $composer2.changedInstance(status) | $composer2.changed(suggested);
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                Object action$iv = new HubActionLambda(1);
                ((HubActionLambda) action$iv).secondCapture = launchEditor;
                ((HubActionLambda) action$iv).thirdCapture = status;
                ((HubActionLambda) action$iv).firstCapture = suggested;
                $composer2.updateRememberedValue(action$iv);
                it$iv = action$iv;
            }
            String buildHint = StringResources_androidKt.stringResource(R.string.calvivio_editor_build_hint, $composer2, 0);
            // The two trailing ints are Compose's changed and default bitmasks for navigateRow's
            // parameters; the hint is passed explicitly here.
            JarnRowsKt.navigateRow(buildTitle, (Function0) it$iv, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), buildHint, false, false, $composer2, 384, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            StatusComposeLambda restart = new StatusComposeLambda(2);
            restart.status = status;
            restart.changedFlags = $changed;
            scope.updateScope(restart);
        }
    }

    /**
     * Only the two callbacks are null-checked; status may be null, and that is the sheet's hidden
     * case.
     */
    public static final void JarnThemeCardOptions(JarnThemeEntry status, Function0 function0, Function1 function1, Composer $composer, int $changed) {
        function0.getClass();
        function1.getClass();
        Composer $composer2 = $composer.startRestartGroup(90667577);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(status) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(function0) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(function1) ? 256 : 128;
        }
        // 147 masks bit 0 and the "same" bit of each of the three parameters. 146 means all three
        // were reported unchanged with bit 0 clear, which is the only case where the body may be
        // skipped.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(90667577, $dirty, -1, "com.example.calvivio.settings.JarnThemeCardOptions (JarnThemeBuildRows.kt:53)");
            }
            Function2 launchEditor = rememberEditorLauncher($composer2);
            // A null entry still composes the JarnSheet call, with hasStatus false and no title,
            // so the sheet's composition slots persist across open and closed states.
            boolean hasStatus = status != null;
            String title = null;
            // The two branches use distinct replace-group keys, so toggling between null and
            // non-null status does not hand displayName's slots to the empty branch.
            if (status == null) {
                $composer2.startReplaceGroup(-456415205);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(1232202918);
                title = ThemeSectionKt.displayName(status, $composer2, ($dirty & 14) | 0);
                $composer2.endReplaceGroup();
            }
            Object content = new ComposeLambdaHost(14);
            ((ComposeLambdaHost) content).capture1 = status;
            ((ComposeLambdaHost) content).capture2 = function0;
            ((ComposeLambdaHost) content).capture3 = launchEditor;
            ((ComposeLambdaHost) content).capture4 = function1;
            // The content lambda is remembered under a fixed key; its captures are the entry, the
            // dismiss callback, the launcher and function1 set just above.
            Object rememberedContent = ComposableLambdaKt.rememberComposableLambda(621460398, true, content, $composer2, 54);
            int i = $dirty & 112;
            // i forwards function0's changed bits, which sit in the same bit position for
            // JarnSheet's second parameter; the OR-ed constant supplies flags for the content
            // lambda argument.
            ModalsKt.JarnSheet(hasStatus, function0, null, title, null, (kotlin.jvm.functions.Function3) rememberedContent, $composer2, i | 1572864, 52);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            ComposeDispatchLambda restart = new ComposeDispatchLambda(0);
            restart.state = status;
            restart.content = function0;
            restart.extra = function1;
            restart.changedFlags = $changed;
            scope.updateScope(restart);
        }
    }

    public static final void JarnThemeCardOptionsInput(JarnThemeEntry status, Function1 function1, Composer $composer, int $changed) {
        function1.getClass();
        Composer $composer2 = $composer.startRestartGroup(1658849507);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(status) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(function1) ? 32 : 16;
        }
        // Here the test is inverted, but the rule is the same: 19 masks bit 0 plus the "same" bits
        // of the two parameters, and 18 means both are unchanged.
        if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1658849507, $dirty, -1, "com.example.calvivio.settings.JarnThemeCardOptionsInput (JarnThemeBuildRows.kt:41)");
            }
            boolean hasStatus = status != null;
            // ($dirty & 112) == 32 is the "function1 changed" state; together with the status
            // check, it decides whether the callback must be rebuilt.
            boolean invalid$iv = $composer2.changedInstance(status) | (($dirty & 112) == 32);
            Object rebuildCallback = $composer2.rememberedValue();
            if (invalid$iv || rebuildCallback == Composer.Companion.getEmpty()) {
                // The callback captures both the entry and function1 and is handed to
                // JarnInputLayer as its function argument.
                rebuildCallback = new ComposeLambda4(4);
                ((ComposeLambda4) rebuildCallback).second = status;
                ((ComposeLambda4) rebuildCallback).first = function1;
                $composer2.updateRememberedValue(rebuildCallback);
            }
            // hasStatus goes to the layer's second parameter; 21 is the default mask for the
            // parameters passed as null.
            JarnInputComposeKt.JarnInputLayer(null, hasStatus, null, (Function1) rebuildCallback, null, $composer2, 0, 21);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            search.ComposeLambda restart = new search.ComposeLambda(26);
            restart.first = status;
            restart.second = function1;
            restart.changed = $changed;
            scope.updateScope(restart);
        }
    }

    /**
     * No argument is null-checked here, and status reaches rememberCopyName and isEditable
     * unchecked.
     */
    public static final void JarnThemeEditRows(JarnThemeEntry status, Function0 function0, Function2 function2, Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(2009268861);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(status) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(function0) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(function2) ? 256 : 128;
        }
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2009268861, $dirty, -1, "com.example.calvivio.settings.JarnThemeEditRows (JarnThemeBuildRows.kt:71)");
            }
            // The copy name is computed before the editable branch, so rememberCopyName's
            // remembered slots keep the same position whether or not the edit row is shown.
            String dupName = rememberCopyName(status, $composer2, ($dirty & 14) | 0);
            // The edit row appears only for editable entries; the duplicate row below is composed
            // in both cases.
            if (CommonKt.isEditable(status)) {
                $composer2.startReplaceGroup(-830372859);
                String editTitle = StringResources_androidKt.stringResource(R.string.calvivio_game_edit, $composer2, 0);
                int i = $dirty & 112;
                // ($dirty & 896) == 256 means function2 changed, and i == 32 means function0
                // changed; either one, or a new entry, rebuilds the edit lambda.
                boolean invalid$iv = (($dirty & 896) == 256) | ($composer2.changedInstance(status) | (i == 32));
                Object it$iv = $composer2.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    Object action$iv = new HubActionLambda(0);
                    ((HubActionLambda) action$iv).firstCapture = function0;
                    ((HubActionLambda) action$iv).secondCapture = function2;
                    ((HubActionLambda) action$iv).thirdCapture = status;
                    $composer2.updateRememberedValue(action$iv);
                    it$iv = action$iv;
                }
                Modifier.Companion editModifierBase = Modifier.Companion;
                JarnRowsKt.navigateRow(editTitle, (Function0) it$iv, SizeKt.fillMaxWidth(editModifierBase, 1.0f), null, false, false, $composer2, 384, 120);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-830126843);
                $composer2.endReplaceGroup();
            }
            String duplicateTitle = StringResources_androidKt.stringResource(R.string.calvivio_editor_duplicate_edit, $composer2, 0);
            int i2 = $dirty & 112;
            // The duplicate lambda also captures dupName, so a change to the name must invalidate
            // it as well.
            boolean invalid$iv2 = (($dirty & 896) == 256) | ($composer2.changedInstance(status) | (i2 == 32)) | $composer2.changed(dupName);
            Object it$iv2 = $composer2.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                Object action$iv = new DialogActionLambda(19);
                ((DialogActionLambda) action$iv).element = function0;
                ((DialogActionLambda) action$iv).arg2 = function2;
                ((DialogActionLambda) action$iv).arg3 = status;
                ((DialogActionLambda) action$iv).arg4 = dupName;
                $composer2.updateRememberedValue(action$iv);
                it$iv2 = action$iv;
            }
            Function0 duplicateAction = (Function0) it$iv2;
            Modifier.Companion duplicateModifierBase = Modifier.Companion;
            Modifier duplicateModifier = SizeKt.fillMaxWidth(duplicateModifierBase, 1.0f);
            String duplicateHint = StringResources_androidKt.stringResource(R.string.calvivio_editor_duplicate_edit_hint, $composer2, 0);
            // The hint is shown only for non-editable entries, where duplicating is the only edit
            // route offered.
            JarnRowsKt.navigateRow(duplicateTitle, duplicateAction, duplicateModifier, CommonKt.isEditable(status) ? null : duplicateHint, false, false, $composer2, 384, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            ComposableLambdaDispatch restart = new ComposableLambdaDispatch(29);
            restart.arg0 = status;
            restart.arg1 = function0;
            restart.arg2 = function2;
            restart.changedFlags = $changed;
            scope.updateScope(restart);
        }
    }

    /**
     * Builds a name for a copy of the theme: a name that already matches one of the
     * copy templates is reduced to its base first, and further candidates are tried
     * while the name is taken by an existing theme.
     */
    public static final String rememberCopyName(JarnThemeEntry status, Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-61180108, $changed, -1, "com.example.calvivio.settings.rememberCopyName (JarnThemeBuildRows.kt:96)");
        }
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Resources resources = context.getResources();
        String baseName = ThemeSectionKt.displayName(status, $composer, ($changed & 14) | 0);
        // Both lookup lambdas capture Resources and are rebuilt only when a different Resources
        // instance arrives.
        boolean invalid$iv = $composer.changedInstance(resources);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            Object stringLookup = new ActionDispatcher(14);
            ((ActionDispatcher) stringLookup).captured = resources;
            $composer.updateRememberedValue(stringLookup);
            it$iv = stringLookup;
        }
        Function1 string = (Function1) it$iv;
        boolean invalid$iv2 = $composer.changedInstance(resources);
        Object it$iv2 = $composer.rememberedValue();
        if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
            Object quantityLookup = new SwitchLambda2(7);
            ((SwitchLambda2) quantityLookup).receiver = resources;
            $composer.updateRememberedValue(quantityLookup);
            it$iv2 = quantityLookup;
        }
        Function2 quantityString = (Function2) it$iv2;
        baseName.getClass();
        string.getClass();
        quantityString.getClass();
        // Each template is the formatted resource with "\0" as its argument, so splitting on "\0"
        // yields the literal text around the spot where a name would sit.
        Object[] templates = new String[2];
        templates[0] = string.invoke("\0");
        // The quantity lookup takes a placeholder plus a count; here the count is a fixed value.
        templates[1] = quantityString.invoke("\0", 987654321);
        String baseOnly = null;
        Iterator it = CollectionsKt.listOf(templates).iterator();
        // The loop stops at the first template whose pattern matches the whole name; if none
        // matches, baseOnly stays null and the full display name is used.
        do {
            if (!it.hasNext()) {
                baseOnly = null;
                break;
            }
            String tpl = (String) it.next();
            List literalSegments = StringsKt.split$default(tpl, new String[]{"\0"}, false, 0, 6, null);
            // The literal segments are mapped by EditorMappingLambda(4) and joined with lazy
            // groups. A template that splits into two segments yields one (.+?) group between
            // them, and that group captures the base name.
            Pattern patternCompile = Pattern.compile(CollectionsKt.joinToString(literalSegments, "(.+?)", "", "", -1, "...", new EditorMappingLambda(4)));
            patternCompile.getClass();
            Matcher matcherMatcher = patternCompile.matcher(baseName);
            matcherMatcher.getClass();
            // matches() first requires a full-string match; matchEntire then supplies group
            // values, and a null result means this template did not fit.
            MatchResult matchResult$iv = !matcherMatcher.matches() ? null : new kotlin.text.Regex(patternCompile).matchEntire(baseName);
            MatchResult this_$iv = matchResult$iv;
            if (this_$iv != null) {
                // Group 1 is the text matched at the first placeholder position.
                baseOnly = (String) ((List) this_$iv.getGroupValues()).get(1);
            } else {
                baseOnly = null;
            }
        } while (baseOnly == null);
        if (baseOnly == null) {
            baseOnly = baseName;
        }
        String copyName = StringResources_androidKt.stringResource(R.string.calvivio_editor_copy_name, new Object[]{baseOnly}, $composer, 0);
        // The set of existing names is rebuilt on every pass. changed(existing) compares the set
        // by content, so an equal new set does not invalidate the remembered name.
        List<JarnThemeEntry> listAllThemes = ThemeCatalog.allThemes();
        Set<String> existing = new HashSet<>();
        for (JarnThemeEntry entry : listAllThemes) {
            existing.add(entry.theme.manifest.header.name);
        }
        boolean invalid$iv3 = $composer.changed(copyName) | $composer.changed(existing);
        Object it$iv3 = $composer.rememberedValue();
        if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
            // The mapper turns an index into a candidate name from resources and the base name; it
            // is used only when the plain copy name is taken.
            ComposeLambda4 candidateName = new ComposeLambda4(5);
            candidateName.first = resources;
            candidateName.second = baseOnly;
            copyName.getClass();
            // The plain copy name is tried first. Only if it is taken are indices walked, starting
            // at 2 and advanced by EditorMappingLambda(3), until a candidate is not among the
            // existing names.
            if (existing.contains(copyName)) {
                Sequence indices = SequencesKt.generateSequence(2, new EditorMappingLambda(3));
                Iterator candidates = SequencesKt.map(indices, candidateName).iterator();
                do {
                    Iterator candidateIterator = candidates;
                    if (!candidateIterator.hasNext()) {
                        // This is reached only if the index sequence ends before a free name is
                        // found.
                        throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                    }
                    copyName = (String) candidateIterator.next();
                } while (existing.contains(copyName));
            }
            // The resolved name is remembered, so it stays the same until the copy name or the set
            // of existing theme names changes.
            $composer.updateRememberedValue(copyName);
            it$iv3 = copyName;
        }
        String result = (String) it$iv3;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    public static final Function2 rememberEditorLauncher(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(598210356, 0, -1, "com.example.calvivio.settings.rememberEditorLauncher (JarnThemeBuildRows.kt:112)");
        }
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The store is rebuilt only when a different Context is supplied.
        boolean invalid$iv = $composer.changed(context);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            Regex slugPattern = ThemeSlugs.nonSlugPattern;
            context.getClass();
            // Themes are read from and written to the directory that JarnUtils derives from the
            // context.
            File themesDir = JarnUtils.getThemesDir(context);
            CurrentTimeMillisFunction clock = CurrentTimeMillisFunction.instance;
            // The store's directory and clock are assigned directly after construction; the clock
            // is the shared CurrentTimeMillisFunction instance.
            ThemeStore newStore = new ThemeStore();
            newStore.themesDir = themesDir;
            newStore.clock = clock;
            $composer.updateRememberedValue(newStore);
            it$iv = newStore;
        }
        ThemeStore store = (ThemeStore) it$iv;
        Object it$iv2 = $composer.rememberedValue();
        // The scope is created once per call site with no key; a composition coroutine scope is
        // cancelled when it leaves the composition, which ends work started through it.
        if (it$iv2 == Composer.Companion.getEmpty()) {
            Object coroutineScopeCreateCompositionCoroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
            $composer.updateRememberedValue(coroutineScopeCreateCompositionCoroutineScope);
            it$iv2 = coroutineScopeCreateCompositionCoroutineScope;
        }
        CoroutineScope coroutineScope = (CoroutineScope) it$iv2;
        // A new scope or a new store produces a new launcher, so callers never hold a launcher
        // tied to an old store.
        boolean invalid$iv2 = $composer.changedInstance(coroutineScope) | $composer.changedInstance(store);
        Object it$iv3 = $composer.rememberedValue();
        if (invalid$iv2 || it$iv3 == Composer.Companion.getEmpty()) {
            Object launcher = new ComposeLambda(24);
            ((ComposeLambda) launcher).setCapturedFirst(coroutineScope);
            ((ComposeLambda) launcher).setCapturedSecond(store);
            $composer.updateRememberedValue(launcher);
            it$iv3 = launcher;
        }
        // This two-argument function is what the build and edit rows capture in their click
        // lambdas.
        Function2 launch = (Function2) it$iv3;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return launch;
    }
}
