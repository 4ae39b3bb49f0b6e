/*
 * Composable building blocks for the library card file view. showCardFilePreview draws a
 * full-width Surface whose remembered content lambda receives the list, row binding, geometry and
 * a remembered tap handler. It also registers a restart callback so the group can be rerun with
 * the same arguments. rememberCardFileContent remembers a RowBinding that pairs the id and title
 * properties with the tap handler and a scaled content lambda, and rebuilds it only when the
 * handler or scale changes. fileLabels turns game metadata into short label strings.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import config.SwitchSelector;
import app.editor.ComposeContentLambda;
import layout.SizeModifiers;
import layout.Surface;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public abstract class CardFileItems {

    public static final void showCardFilePreview(final List list, RowBinding binding, LibraryDrumGeometry geometry, Function1 onTapFile, Composer composer, final int i) {
        int dirty;
        // Opens the restart group that endRestartGroup closes at the end; both run whether the
        // body executes or is skipped.
        Composer composerStartRestartGroup = composer.startRestartGroup(222062733);
        // Each parameter owns a three-bit slot in i (list at 2/4, binding at 16/32, geometry at
        // 128/256). When the caller left a slot empty, the composer is asked, and the slot gets
        // the higher bit if the value changed or the lower bit if not.
        if ((i & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(list) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(binding) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(geometry) ? 256 : 128;
        }
        // Adding 1024 and 2048 fills the onTapFile slot, so the incoming handler never counts
        // toward re-execution; it is replaced by a remembered value below.
        int flags = dirty | 3072;
        // Example: three unchanged arguments give 2 | 16 | 128 | 3072 = 3218, and 3218 & 1171 =
        // 1170, so the first argument is false. A changed list gives 3220 & 1171 = 1168, which
        // makes it true.
        if (composerStartRestartGroup.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The SwitchSelector is created on the first composition only and reused afterwards,
            // so the handler keeps its identity across recompositions; it replaces the onTapFile
            // argument for the rest of the call.
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new SwitchSelector(27);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            onTapFile = (Function1) objRememberedValue;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(222062733, flags, -1, "com.example.launcher.library.LibraryCardFilePreview (LibraryCardFileItems.kt:95)");
            }
            Modifier modifier = SizeModifiers.fillWidth(Modifier.Companion, 1.0f);
            ComposeContentLambda content = new ComposeContentLambda(5);
            // Field names and values cross over here: files receives geometry, binding receives
            // the list, and shelfGeometry receives binding.
            content.files = geometry;
            content.binding = list;
            content.shelfGeometry = binding;
            content.onTapFile = onTapFile;
            // Publishes the filled-in fields before the lambda is handed to the composer.
            VarHandle.storeStoreFence();
            Surface.Surface(modifier, null, false, ComposableLambdaKt.rememberComposableLambda(-487932425, true, content, composerStartRestartGroup, 54), composerStartRestartGroup, 3078, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // None of the tracked arguments changed, so the previous output of this group is kept.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // A null scope means nothing can restart this group, so no restart callback is registered.
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The callback reruns this function with the same arguments and the original flags.
            // content holds the remembered handler when the body ran, and the incoming argument
            // when the body was skipped.
            ScreenContentRecomposer recomposer = new ScreenContentRecomposer(0);
            recomposer.slot = list;
            recomposer.modifier = binding;
            recomposer.variation = geometry;
            recomposer.content = onTapFile;
            recomposer.title = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(recomposer);
        }
    }

    /**
     * Year first, then genre. A null genre, or one isBlank accepts, becomes null before the pair
     * is built.
     */
    public static final ArrayList fileLabels(JarnLibraryGame libraryGame) {
        GameMetadata metadata = libraryGame.metadata;
        String strExtractYear = NowGameFacts.extractYear(metadata.getReleaseDate());
        String genre = metadata.getGenre();
        if (genre == null || StringsKt.isBlank(genre)) {
            genre = null;
        }
        // filterNotNull copies the non-null entries into a new ArrayList, so the result holds
        // zero, one or two labels in year-then-genre order.
        return (ArrayList) ArraysKt.filterNotNull(new String[]{strExtractYear, genre});
    }

    public static final RowBinding rememberCardFileContent(Function1 onTapFile, Float scale, Composer composer, final int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1375808549, i, -1, "com.example.launcher.library.rememberGameCardFileContent (LibraryCardFileItems.kt:37)");
        }
        // For the handler slot, an empty slot (i & 14 == 0) asks the composer, a slot of 4 counts
        // as changed, and a slot of 2 counts as unchanged without asking. Scale is always checked,
        // because the non-short-circuit | runs that call on every pass.
        boolean zChanged = ((((i & 14) ^ 6) > 4 && composer.changed(onTapFile)) || (i & 6) == 4) | composer.changed(scale);
        Object objRememberedValue = composer.rememberedValue();
        // The binding is rebuilt only when the handler or scale changed or nothing has been
        // remembered yet; otherwise the stored RowBinding is returned as is.
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            LibraryGameIdProperty idProperty = LibraryGameIdProperty.INSTANCE;
            TitleProperty titleProperty = TitleProperty.INSTANCE;
            CardFileContentLambda content = new CardFileContentLambda(0);
            content.cvScale = scale;
            VarHandle.storeStoreFence();
            ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(1627202811, true, content);
            // Passes null as the binding's last argument.
            RowBinding rowBinding = new RowBinding(idProperty, titleProperty, onTapFile, composableLambdaInstance, null);
            composer.updateRememberedValue(rowBinding);
            objRememberedValue = rowBinding;
        }
        RowBinding binding = (RowBinding) objRememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return binding;
    }
}
