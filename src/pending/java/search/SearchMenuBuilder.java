/*
 * Handles search-screen input in two modes chosen by id. Id 0 stores each typed string in
 * queryInput. Any other id fills a KeyBindingTable with hints for the current search state:
 * confirm, back and switch-screen always; a delete binding only while the query is non-empty; and
 * a results binding plus tab shortcuts only while some result list has entries.
 */
package search;

import app.input.ActionType;
import app.input.CompanionMode;
import app.input.KeyBindingTable;
import app.input.ShortcutKind;
import brian.home.R;
import navigation.FeatureFlags;
import navigation.SearchStageState;
import navigation.SettingsEditor;
import app.shell.util.ScreenHelpers;
import app.ui.DispatchAdapter;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SearchMenuBuilder implements Function1 {
    public final int id;
    public SearchState state;

    public SearchMenuBuilder(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                String str = (String) obj;
                str.getClass();
                // The text goes to queryInput, not queryText, so getQuery and the delete check
                // below do not read it.
                this.state.queryInput.setValue(str);
                return unit;
            default:
                KeyBindingTable keyBindingTable = (KeyBindingTable) obj;
                keyBindingTable.getClass();
                SettingsEditor settings = FeatureFlags.editor;
                settings.getClass();
                SearchState state = this.state;
                state.getClass();
                keyBindingTable.bindDefault(ActionType.Confirm, Integer.valueOf(R.string.calvivio_search_hint_type));
                ActionType type = ActionType.Back;
                Integer title1 = Integer.valueOf(R.string.calvivio_hint_back);
                LoadAction loadAction = new LoadAction(0);
                loadAction.model = settings;
                VarHandle.storeStoreFence();
                // In mask 124, the set bits mark the boolean and the four null arguments as
                // defaulted, so the false passed here gives way to the default, and only type,
                // title and the action are used as given.
                KeyBindingTable.bind$default(keyBindingTable, type, title1, false, null, null, null, null, loadAction, 124);
                ActionType actionType = ActionType.SwitchScreen;
                Integer title12 = Integer.valueOf(R.string.calvivio_hint_switch_screen);
                LoadAction loadAction2 = new LoadAction(1);
                loadAction2.model = settings;
                VarHandle.storeStoreFence();
                KeyBindingTable.bind$default(keyBindingTable, actionType, title12, false, null, null, null, null, loadAction2, 124);
                if (state.getQuery().length() > 0) {
                    ActionType context = ActionType.Context;
                    Integer titleRes = Integer.valueOf(R.string.calvivio_search_hint_delete);
                    TextUpdateAction callback = new TextUpdateAction(0);
                    callback.state = state;
                    VarHandle.storeStoreFence();
                    // Mask 120 leaves the boolean's bit of value 4 clear, so true is actually used
                    // for this binding.
                    KeyBindingTable.bind$default(keyBindingTable, context, titleRes, true, null, null, null, null, callback, 120);
                }
                SearchResults searchResults = (SearchResults) state.results.getValue();
                // Any single non-empty list among games, systems and apps enables the results hint
                // and the tab shortcuts; when all three are empty, neither is bound.
                if (!searchResults.getGames().isEmpty() || !searchResults.getSystems().isEmpty() || !searchResults.getApps().isEmpty()) {
                    ActionType searchType = ActionType.Search;
                    Integer searchTitle = Integer.valueOf(R.string.calvivio_search_hint_results);
                    LoadAction loadAction3 = new LoadAction(2);
                    loadAction3.model = settings;
                    VarHandle.storeStoreFence();
                    KeyBindingTable.bind$default(keyBindingTable, searchType, searchTitle, false, null, null, null, null, loadAction3, 124);
                    SearchStageState stageState = settings.stageState();
                    CompanionMode companionMode = CompanionMode.Stage;
                    stageState.getClass();
                    // Only shortcut kinds that resolve to the Stage companion mode for the current
                    // stage state are kept, and the rest get no binding.
                    Iterable entries = ShortcutKind.entries;
                    ArrayList arrayList = new ArrayList();
                    for (Object entry : entries) {
                        if (ScreenHelpers.resolveStageOrTab(stageState, (ShortcutKind) entry) == companionMode) {
                            arrayList.add(entry);
                        }
                    }
                    // The adapter wraps a reference to state.stepTab with signature (I)V, so each
                    // bound tab shortcut moves the selection through stepTab with an int
                    // direction.
                    ScreenHelpers.bindTabShortcuts(keyBindingTable, arrayList, new DispatchAdapter(1, state, SearchState.class, "stepTab", "stepTab(I)V", 0, 9));
                }
                return unit;
        }
    }
}
