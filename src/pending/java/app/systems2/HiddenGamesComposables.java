/*
 * Compose UI for a system's hidden games. HiddenGamesRow shows a navigation row with a pluralised
 * count, and SystemHiddenGamesPage lists hidden games in a picker. The page builds a flow from the
 * repository's game DAO and hidden-games store, remembers it per system id, collects it as state
 * and maps each game to a choice. Both functions record which arguments changed in a dirty mask so
 * Compose can skip unchanged calls, then register a restart lambda carrying their arguments.
 */
package app.systems2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.decode.IndexedFlow;
import app.editor.JarnRowsKt;
import app.emulator.GameFolderRepository;
import app.emulator.MultiSuspendLambda;
import app.library2.GameDao;
import app.settings2.ComposeDispatchLambda;
import app.ui.dialog.DeferredAction;

import brian.home.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;

public abstract class HiddenGamesComposables {
    public static final void HiddenGamesRow(int count, Function0 onClick, Composer $composer, int $changed) {
        // onClick must be non-null; this getClass call throws NullPointerException otherwise.
        onClick.getClass();
        Composer $composer2 = $composer.startRestartGroup(159219505);
        int $dirty = $changed;
        // Each argument has a 3-bit slot in $dirty, count at bits 1 to 3 and onClick at bits 4 to
        // 6. A changed value sets 4 or 32, and an unchanged one sets 2 or 16.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(count) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 32 : 16;
        }
        int $dirty2 = $dirty;
        // Skips only when both arguments are unchanged and bit 0 is clear: with $changed 0 and
        // nothing new, $dirty is 2|16 = 18, so (18 & 19) == 18 and the body is skipped.
        if ($composer2.shouldExecute((($dirty & 19) == 18) ^ true, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(159219505, $dirty2, -1, "com.example.calvivio.systems.HiddenGamesRow (SystemHiddenGamesPage.kt:17)");
            }
            String title = StringResources_androidKt.stringResource(R.string.calvivio_systems_hidden_games, $composer2, 0);
            // Shifting left by 3 moves count's slot into the second-argument slot (mask 112) that
            // pluralStringResource reads for the count.
            String detail = StringResources_androidKt.pluralStringResource(R.plurals.calvivio_systems_hidden_games_count, count, new Object[]{Integer.valueOf(count)}, $composer2, ($dirty2 << 3) & 112);
            // onClick keeps its slot-2 bits (mask 112) because it is also navigateRow's second
            // argument, and 384 fills the third slot for the fixed full-width modifier.
            JarnRowsKt.navigateRow(title, onClick, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), detail, false, false, $composer2, ($dirty2 & 112) | 384, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // A non-null scope means this call can be restarted; the lambda stores count, onClick and
        // the original $changed so a restart redraws the row with bit 0 forced.
        ScopeUpdateScope it = $composer2.endRestartGroup();
        if (it != null) {
            CheckContinuation lambda = new CheckContinuation(0);
            lambda.value = count;
            lambda.onClick = onClick;
            lambda.changedFlags = $changed;
            // Orders the field writes before the lambda is published to the scope.
            VarHandle.storeStoreFence();
            it.updateScope(lambda);
        }
    }

    public static final void SystemHiddenGamesPage(JarnManagedSystem system, GameFolderRepository repository, Function0 onBack, Composer $composer, int $changed) {
        // system and onBack must be non-null; repository is not checked here.
        system.getClass();
        onBack.getClass();
        Composer $composer2 = $composer.startRestartGroup(1648366030);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(system) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            // When bit 64 of $changed is clear, repository is compared with changed; otherwise it
            // is compared by instance.
            $dirty |= (($changed & 64) == 0 ? $composer2.changed(repository) : $composer2.changedInstance(repository)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onBack) ? 256 : 128;
        }
        // The id keys the remembered flow below and is paired with the choice count later.
        String systemId = system.getId();
        int $dirty2 = $dirty;
        // Skips only when system, repository and onBack all report unchanged (bits 2, 16 and 128
        // within mask 147) and bit 0 is clear.
        if ($composer2.shouldExecute((($dirty & 147) == 146) ^ true, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1648366030, $dirty2, -1, "com.example.calvivio.systems.SystemHiddenGamesPage (SystemHiddenGamesPage.kt:32)");
            }
            boolean invalid$iv = $composer2.changed(systemId);
            Object value$iv = $composer2.rememberedValue();
            // The flow is rebuilt only when the system id changes or nothing is remembered yet, so
            // recompositions with the same id keep one flow and its collection.
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                systemId.getClass();

                Flow visibleGamesFlow = ((GameDao) repository.settings).observeGamesBySystem(systemId);
                StateFlow hiddenState = repository.hiddenGamesStore.flow;
                IndexedFlow hiddenIdsFlow = new IndexedFlow(3);
                hiddenIdsFlow.upstream = hiddenState;
                VarHandle.storeStoreFence();
                // Combines the system's games with the flow derived from the store, drops
                // consecutive duplicates from the latter, and runs the combining on
                // Dispatchers.Default.
                value$iv = FlowKt.flowOn(FlowKt.combine(visibleGamesFlow, FlowKt.distinctUntilChanged(hiddenIdsFlow), new MultiSuspendLambda(3, 0, null)), Dispatchers.getDefault());
                $composer2.updateRememberedValue(value$iv);
            }

            Flow hiddenGamesFlow = (Flow) value$iv;
            // The state is null until the flow first emits, so the page first renders with null
            // choices.
            State hiddenGames$delegate = SnapshotStateKt.collectAsState(hiddenGamesFlow, null, null, $composer2, 48, 2);
            String allHidden = StringResources_androidKt.stringResource(R.string.calvivio_systems_show_all_hidden_games, $composer2, 0);
            List hiddenGames = (List) hiddenGames$delegate.getValue();
            List choices;
            if (hiddenGames != null) {
                if (hiddenGames.isEmpty()) {
                    choices = EmptyList.INSTANCE;
                } else {
                    // Presized to the number of hidden games.
                    ArrayList gameChoices = new ArrayList(CollectionsKt.collectionSizeOrDefault(hiddenGames, 10));
                    for (HiddenGameEntry game : (List<HiddenGameEntry>) hiddenGames) {
                        String gameId = game.id;
                        String gameTitle = game.title;
                        // Each game becomes a choice whose select action is a DeferredAction of
                        // kind 18 holding the repository and that game.
                        DeferredAction onSelect = new DeferredAction(18);
                        onSelect.repository = repository;
                        onSelect.item = game;
                        VarHandle.storeStoreFence();
                        gameChoices.add(new PickerChoice(gameId, gameTitle, null, onSelect));
                    }
                    // A single hidden game gets no show-all entry; with 3 games the list has 4
                    // choices, with the show-all one first.
                    if (hiddenGames.size() == 1) {
                        choices = gameChoices;
                    } else {
                        // Several hidden games: prepend an entry that shows all of them
                        RepositoryListAction showAll = new RepositoryListAction(2);
                        showAll.repository = repository;
                        showAll.games = hiddenGames;
                        VarHandle.storeStoreFence();
                        choices = CollectionsKt.plus(CollectionsKt.listOf(new PickerChoice("show_all_hidden_games", allHidden, null, showAll)), gameChoices);
                    }
                }
            } else {
                choices = null;
            }

            // Page title, formatted with the system's title.
            String time = StringResources_androidKt.stringResource(R.string.calvivio_systems_hidden_games_title, new Object[]{system.getTitle()}, $composer2, 0);

            Integer valueOf = choices != null ? Integer.valueOf(choices.size()) : null;
            // Pairs the id with the choice count, which is null while loading.
            Pair pair = new Pair(systemId, valueOf);

            String hint = StringResources_androidKt.stringResource(R.string.calvivio_systems_hidden_games_hint, $composer2, 0);

            // The hint is dropped whenever there is nothing to list, whether still loading or
            // empty.
            boolean noChoices = choices == null || choices.isEmpty();

            // ($dirty2 << 6) & 57344 moves onBack's slot from bits 7 to 9 into bits 13 to 15, the
            // slot of SystemPickerPage's fifth argument.
            SystemPickerPagesKt.SystemPickerPage(time, choices, pair, R.string.calvivio_systems_no_hidden_games, onBack, noChoices ? null : hint, $composer2, ($dirty2 << 6) & 57344);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope it = $composer2.endRestartGroup();
        if (it != null) {
            // The restart lambda carries system, repository, onBack and the original $changed.
            ComposeDispatchLambda lambda = new ComposeDispatchLambda(27);
            lambda.state = system;
            lambda.extra = repository;
            lambda.content = onBack;
            lambda.changedFlags = $changed;
            VarHandle.storeStoreFence();
            it.updateScope(lambda);
        }
    }
}
