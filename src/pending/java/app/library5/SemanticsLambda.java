/*
 * One Function1 class serving eight branches. caseIndex picks the branch, and target is cast to
 * the type that branch expects. The argument is whatever the caller passes: an index, a timestamp,
 * focus properties, a key table, a graphics layer, a game or a semantics receiver. Every branch
 * returns Unit.
 */
package app.library5;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import app.ui.DispatchAdapter;
import flags.FeatureFlags;
import flags.SearchStageState;
import flags.SettingsEditor;
import kotlin.jvm.functions.Function1;
import app.input.ActionType;
import app.input.CompanionMode;
import app.input.KeyBindingTable;
import app.ui2.FocusRequesterFactory;

public final class SemanticsLambda implements Function1 {
    public Object target;
    public final int caseIndex;

    public SemanticsLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Object value = this.target;
        switch (i) {
            case 0:
                ((LibraryThemeListState) value).selectItem((Integer) obj, true);
                // After the item is selected, the shared editor is enabled, its stage is replaced
                // with the mapping of its current stage for CompanionMode.Stage, and then focus is
                // bound.
                SettingsEditor settingsEditor = FeatureFlags.INSTANCE;
                // getClass() throws NullPointerException if the singleton or its stage is null.
                settingsEditor.getClass();
                settingsEditor.enabled = true;
                SearchStageState stage = settingsEditor.currentStage();
                stage.getClass();
                settingsEditor.setStage(stage.stageFor(CompanionMode.Stage));
                FocusRequesterFactory.bindFocus(settingsEditor, (DispatchAdapter) settingsEditor.adapter);
                break;
            // Stores the received frame time; a null argument fails when it is unboxed.
            case 1:
                ((TransitionAlphaState) value).lastFrame.setLongValue((Long) obj);
                break;
            case 2:
                FocusProperties focusProperties = (FocusProperties) obj;
                focusProperties.getClass();
                // Focus is allowed only while the pending action is not complete.
                focusProperties.setCanFocus(!((PendingAction) value).isComplete());
                break;
            case 3:
                KeyBindingTable keyBindingTable = (KeyBindingTable) obj;
                keyBindingTable.getClass();
                Number value3 = (Integer) ((MutableStateHolder2) value).state.getValue();
                // With no value in the state there is nothing to bind, so the key table is left
                // unchanged.
                if (value3 == null) {
                    return Unit.INSTANCE;
                }
                keyBindingTable.bindDefault(ActionType.Confirm, value3.intValue());
                break;
            case 4:
                FocusProperties upProperties = (FocusProperties) obj;
                upProperties.getClass();
                // Moving focus up from this element goes to firstRequester.
                upProperties.setUp(((FocusRequesters) value).firstRequester);
                break;
            case 5:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                // Alpha is taken from the slot's listener, which must yield a Number.
                graphicsLayerScope.setAlpha(((Number) ((ComposeSlot) value).listener.get()).floatValue());
                break;
            case 6:
                JarnLibraryGame libraryGame = (JarnLibraryGame) obj;
                libraryGame.getClass();
                Function1 formatter = ((CardActions) value).labelFormatter;
                // A missing formatter is allowed, and the formatter's return value is discarded.
                if (formatter != null) {
                    formatter.invoke(libraryGame);
                    break;
                }
                break;
            // The default covers case 7 and any other index.
            default:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                semanticsPropertyReceiver.getClass();
                SemanticsPropertiesKt.setSelected(semanticsPropertyReceiver, ((StacksBoxSwatch) value).chosen);
                break;
        }
        return Unit.INSTANCE;
    }
}
