/*
 * Renders one collapsible settings section, labelled from a string resource with a music-note
 * icon, whose expanded flag is the Boolean in titleState. Tapping the header runs a remembered
 * SectionStateAction bound to titleState. The body is a RepositoriesSectionContent that receives
 * every other field. ScreenContentBuilder adds it as a list item under the same key, 803216373,
 * that its trace event uses.
 */
package app.landatro;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;


import app.coroutines.CleanerViewModel;
import app.scroll.HapticSelectionState;
import ui.components.settings.CollapsibleSettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MusicNoteKt;

public final class RepositoriesSection implements Function3 {
    public MutableState titleState;
    public HapticSelectionState repository;
    public CleanerViewModel player;
    public SharedPreferences preferences;
    public FocusManager focusManager;
    public MutableState nameState;
    public MutableState pathState;
    public MutableState folderState;
    public MutableState flagState;
    public State sizeState;
    public State volumeState;
    public State sourceState;
    public State selectedState;
    public State iconState;

    @Override
    public final Object invoke(Object o, Object obj, Object obj2) {
        MutableState mutableState = this.titleState;
        HapticSelectionState hapticSelectionState = this.repository;
        CleanerViewModel cleanerViewModel = this.player;
        SharedPreferences sharedPreferences = this.preferences;
        FocusManager focusManager = this.focusManager;
        MutableState mutableState2 = this.nameState;
        MutableState mutableState3 = this.pathState;
        MutableState mutableState4 = this.folderState;
        MutableState mutableState5 = this.flagState;
        State state = this.sizeState;
        State state2 = this.volumeState;
        State state3 = this.sourceState;
        State state4 = this.selectedState;
        State state5 = this.iconState;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The mask 17 covers bit 0 and bit 4. A value of 16 (bit 4 set, bit 0 clear) lets the
        // composer skip, while 17 or anything without bit 4 makes the body run.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(803216373, intValue, -1, "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:453)");
            }
            String label = StringResources_androidKt.stringResource(R.string.landatro_repositories_label, composer, 0);
            ImageVector icon = MusicNoteKt.getMusicNote(Icons.Filled.INSTANCE);
            // Reading the value here ties this scope to titleState, so expanding or collapsing
            // recomposes the section. A null or non-Boolean value throws.
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            Object rememberedValue = composer.rememberedValue();
            // The toggle is made once, on first composition, and stays bound to the titleState
            // seen then; later runs reuse it from the slot.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                SectionStateAction sectionStateAction = new SectionStateAction(5);
                rememberedValue = sectionStateAction;
                sectionStateAction.state = mutableState;
                // Publishes the assigned state field before the object is stored in the slot
                // table.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onToggle = (Function0) rememberedValue;
            // A fresh content object is built on every run so it carries the current fields.
            // rememberComposableLambda with key -717469109 keeps one composable lambda and updates
            // its body to this object.
            RepositoriesSectionContent content = new RepositoriesSectionContent();
            content.repository = hapticSelectionState;
            content.player = cleanerViewModel;
            content.preferences = sharedPreferences;
            content.focusManager = focusManager;
            content.nameState = mutableState2;
            content.pathState = mutableState3;
            content.folderState = mutableState4;
            content.flagState = mutableState5;
            content.sizeState = state;
            content.volumeState = state2;
            content.sourceState = state3;
            content.selectedState = state4;
            content.iconState = state5;
            VarHandle.storeStoreFence();
            CollapsibleSettingsKt.CollapsibleSettingsSection(label, icon, booleanValue, onToggle, null, ComposableLambdaKt.rememberComposableLambda(-717469109, true, content, composer, 54), composer, 199680, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the previous output of this group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
