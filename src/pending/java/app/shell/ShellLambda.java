/*
 * Packs three unrelated callback bodies into one Function1 type, chosen by the kind given to the
 * constructor. Kind 0 fills a KeyBindingTable with shortcut bindings, kind 1 reacts to a text
 * field's focus events, and any other kind registers a list of items in a LazyGridScope. The
 * creator fills the public fields before the lambda is invoked. Each branch casts them to the
 * types its code needs, so one field holds different types depending on kind. Every branch returns
 * Unit.
 */
package app.shell;

import app.settings2.ComposableLambdas2;
import app.settings2.ComposeLambda4;
import app.settings2.DispatchFunction;

import app.providers.LocalDefaultFactory;

import search.LoadAction;

import app.ui.ItemCallback;
import app.ui.SuspendTask2;

import app.ui.search.SearchActionLambda;

import app.links.FieldFocusState;
import app.links.SlotComposables;

import app.ui.dialog.DisplayChooserController;
import app.ui.dialog.GridItemStateLambda;
import app.ui.dialog.IndexedGetter;

import app.input.ActionType;
import app.input.KeyBindingTable;
import app.input.ShortcutKind;

import app.launcher4.AppRepository;
import app.launcher4.HiddenAppsStore;
import app.launcher4.JingleLoader;

import app.settings.SettingsEditor;

import app.shell.util.ScreenHelpers;

import androidx.compose.foundation.relocation.BringIntoViewRequester;

import app.util2.CommonUtils;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;

import brian.home.R;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import selection.FocusStateHandler;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Lambda bodies selected by {@link #kind}; the captured values are kept in the public fields. */
public final class ShellLambda implements Function1 {
    /**
     * Fixed at construction. 0 and 1 select their own branches; every other value falls to the
     * grid branch.
     */
    public final int kind;
    /**
     * Type depends on kind: a LocalDefaultFactory for 0, the FieldFocusState for 1, otherwise the
     * ArrayList of grid items. A value of another type fails with ClassCastException when invoke
     * casts it.
     */
    public Object state;
    public Object controller;
    public Object value;
    public Object options;
    public Object mapping;
    public Object scope;
    public Object handler;
    public Object callback;
    /**
     * For 0 it picks the SwitchScreen hint; for 1 it gates whether focus may start text input;
     * otherwise it becomes the grid item state's enabled value.
     */
    public boolean flag;

    public ShellLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                KeyBindingTable keyBindingTable = (KeyBindingTable) p1;
                final boolean z = flag;
                final LocalDefaultFactory localDefaultFactory = (LocalDefaultFactory) state;
                final DispatchFunction dispatchFunction = (DispatchFunction) controller;
                final ChipResult chipResult = (ChipResult) value;
                final ChipResult chipResult2 = (ChipResult) options;
                final ComposableLambdas2 composableLambdas2 = (ComposableLambdas2) mapping;
                final SettingsEditor SettingsEditor2 = (SettingsEditor) handler;
                final DispatchFunction dispatchFunction2 = (DispatchFunction) scope;
                final ChipResult chipResult3 = (ChipResult) callback;

                // When flag is set, the restore-bottom hint is used; otherwise the switch-screen
                // hint.
                int i = z ? R.string.calvivio_hint_restore_bottom : R.string.calvivio_hint_switch_screen;

                // SwitchScreen fires a LoadAction that captures the settings editor.
                LoadAction modelObserver3 = new LoadAction(8);
                modelObserver3.model = SettingsEditor2;
                VarHandle.storeStoreFence();

                KeyBindingTable.bind(keyBindingTable, ActionType.SwitchScreen, i, false, null, null, null, null, modelObserver3, 124);
                // Back gets two runners, both capturing the editor. Kind 3 pairs it with the
                // DispatchFunction from the scope field, and kind 4 with the ChipResult from the
                // callback field; they are passed in separate argument positions.
                ActionRunner actionRunner = new ActionRunner(3);
                actionRunner.target = SettingsEditor2;
                actionRunner.argument = dispatchFunction2;
                VarHandle.storeStoreFence();

                ActionRunner onFire2 = new ActionRunner(4);
                onFire2.target = SettingsEditor2;
                onFire2.argument = chipResult3;
                VarHandle.storeStoreFence();

                KeyBindingTable.bind(keyBindingTable, ActionType.Back, null, false, null, null, null, actionRunner, onFire2, 62);
                KeyBindingTable.bind(keyBindingTable, ActionType.Search, R.string.calvivio_hint_search, false, null, null, null, null, localDefaultFactory, 124);
                // Without a controller the table gets no Swap binding at all.
                if (dispatchFunction != null) {
                    KeyBindingTable.bind(keyBindingTable, ActionType.Swap, null, false, null, null, null, null, dispatchFunction, 126);
                }
                // The two mute bindings fire the ChipResults held in value and options.
                KeyBindingTable.bind(keyBindingTable, ActionType.MuteLandatro, null, false, null, null, null, null, chipResult, 126);
                KeyBindingTable.bind(keyBindingTable, ActionType.MuteMusic, null, false, null, null, null, null, chipResult2, 126);
                // Each shortcut kind is bound as its own one-element group, with a callback
                // capturing the shared composable lambdas and that kind.
                Iterator it = ((Iterable) ShortcutKind.ALL).iterator();
                while (it.hasNext()) {
                    final ShortcutKind shortcutKind = (ShortcutKind) it.next();
                    List listOf = CommonUtils.singletonListOf(shortcutKind);
                    ComposeLambda4 modelObserver22 = new ComposeLambda4(13);
                    modelObserver22.first = composableLambdas2;
                    modelObserver22.second = shortcutKind;
                    VarHandle.storeStoreFence();

                    ScreenHelpers.bindGroup(keyBindingTable, listOf, modelObserver22);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final FocusState focusState = (FocusState) p1;
                final FieldFocusState fieldFocusState = (FieldFocusState) state;
                final boolean z2 = flag;
                final TextInputService textInputService = (TextInputService) controller;
                final TextFieldValue textFieldValue = (TextFieldValue) value;
                final ImeOptions imeOptions = (ImeOptions) options;
                final OffsetMapping offsetMapping = (OffsetMapping) mapping;
                final FocusStateHandler focusStateHandler = (FocusStateHandler) handler;
                final CoroutineScope coroutineScope = (CoroutineScope) scope;
                final BringIntoViewRequester chooserInput = (BringIntoViewRequester) callback;

                // Acts only on a transition; an event reporting the focus the field already has
                // does nothing.
                if (fieldFocusState.hasFocus() != focusState.isFocused()) {
                    boolean isFocused = focusState.isFocused();
                    // Stored first, so the hasFocus checks below read the new focus.
                    fieldFocusState.focusedState.setValue(isFocused);
                    // Input starts only when the field gained focus and flag is set; losing focus,
                    // or a cleared flag, stops it.
                    if (!fieldFocusState.hasFocus() || !z2) {
                        SlotComposables.stopFieldFocus(fieldFocusState);
                    } else {
                        SlotComposables.startFieldFocus(textInputService, fieldFocusState, textFieldValue, imeOptions, offsetMapping);
                    }

                    // On gaining focus a coroutine is launched with the requester, the value, the
                    // field state, its layout and the mapping. Without a text layout nothing is
                    // launched.
                    if (focusState.isFocused()) {
                        var textLayout = fieldFocusState.textState();
                        if (textLayout != null) {
                            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask2(chooserInput, textFieldValue, fieldFocusState, textLayout, offsetMapping, null, 8));
                        }
                    }

                    // Losing focus clears the handler's focus with null.
                    if (!focusState.isFocused()) {
                        focusStateHandler.setFocus(null);
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                final LazyGridScope listScope = (LazyGridScope) p1;
                final ArrayList arrayList = (ArrayList) state;
                final JingleLoader jingleLoader = (JingleLoader) controller;
                final HiddenAppsStore sharedAction2 = (HiddenAppsStore) value;
                final boolean z3 = flag;
                final AppRepository appRepository = (AppRepository) options;
                final DisplayChooserController showChooserRepository = (DisplayChooserController) mapping;
                final Context context = (Context) handler;
                final Function0 function0 = (Function0) scope;
                final MutableState mutableState = (MutableState) callback;

                // The renderer shared by every item, wrapped with the item list in an
                // ItemCallback.
                SearchActionLambda sharedAction = new SearchActionLambda(26);

                // The count is read once here, so it reflects the list as it stands at this call.
                int size = arrayList.size();
                ItemCallback itemRenderer = new ItemCallback(24);

                itemRenderer.itemRenderer = sharedAction;
                itemRenderer.items = arrayList;
                VarHandle.storeStoreFence();

                // Reads entries of the same list by index.
                IndexedGetter indexedGetter = new IndexedGetter(1);

                indexedGetter.items = arrayList;
                VarHandle.storeStoreFence();

                // Gathers all per-item state and callbacks that the item content lambda reads.
                GridItemStateLambda itemState = new GridItemStateLambda();

                itemState.items = arrayList;
                itemState.gridState = jingleLoader;
                itemState.selectionState = sharedAction2;
                itemState.enabled = z3;
                itemState.toggleState = appRepository;
                itemState.itemModifierState = showChooserRepository;
                itemState.context = context;
                itemState.onClick = function0;
                itemState.stateHolder = mutableState;
                VarHandle.storeStoreFence();

                // Passes the count, the two callbacks and a tracked composable lambda built around
                // itemState.
                listScope.r(size, itemRenderer, indexedGetter, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, itemState));
                return Unit.INSTANCE;
            }
        }
    }
}
