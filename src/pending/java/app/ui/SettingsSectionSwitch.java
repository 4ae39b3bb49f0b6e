/*
 * Renders one settings section inside a lazy list item, chosen by the section string, as a Compose
 * content lambda that takes the item scope, the Composer and the changed flags. The creator fills
 * the public fields first. invoke copies them into locals and hands each branch only the callbacks
 * its section call takes. Every known section opens its own replace group and remembers a
 * StateToggleAction bound to stateHolder on first composition only, then passes it as the first
 * argument. The esde branch also remembers a DefaultCallback. An unknown section emits an empty
 * group, and a skipped invocation keeps the previous output.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.theme.ViewModelStoreHelper;
import app.ui2.DefaultCallback;
import androidx.compose.foundation.lazy.LazyItemScope;
import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import ui.settings.sections.AppearanceSectionKt;
import ui.settings.sections.ESDEDisplaySectionKt;
import ui.settings.sections.ExtrasSectionKt;
import ui.settings.sections.LayoutSectionKt;
import ui.settings.sections.MusicSectionKt;
import ui.settings.sections.RssSectionKt;
import ui.settings.sections.SettingsSections;

public final class SettingsSectionSwitch implements Function3 {
    /**
     * Shared by every remembered StateToggleAction. It is bound when the action is created, so
     * reassigning this field later does not reach an action that is already remembered.
     */
    public MutableState stateHolder;
    /**
     * Selects the branch in invoke. A name other than the eight cases renders nothing, and null
     * throws NullPointerException at the string switch.
     */
    public String section;
    public Function0 appearanceOption1;
    public Function0 appearanceOption2;
    public Function0 appearanceOption3;
    public Function0 appearanceOption4;
    public Function0 esdeOption1;
    public Function0 esdeOption2;
    public Function0 esdeOption3;
    public Function0 esdeOption4;
    public Function0 esdeOption5;
    public Function0 esdeOption6;
    public Function0 extrasOption;
    /**
     * Passed unchanged to layoutSection together with the three layout callbacks.
     */
    public List layoutOptions;
    public Function0 layoutOption1;
    public Function0 layoutOption2;
    public Function0 layoutOption3;
    public Function0 rssOption;
    public Function0 supportOption;
    /**
     * Passed straight through as the second argument of SystemSection and read nowhere else.
     */
    public boolean systemEnabled;
    public Function0 systemOption1;
    public Function0 systemOption2;
    public Function0 systemOption3;
    public Function0 systemOption4;
    public Function0 systemOption5;
    public Function0 systemOption6;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String section = this.section;
        Function0 appearanceOption1 = this.appearanceOption1;
        Function0 appearanceOption2 = this.appearanceOption2;
        Function0 appearanceOption3 = this.appearanceOption3;
        Function0 appearanceOption4 = this.appearanceOption4;
        Function0 esdeOption1 = this.esdeOption1;
        Function0 esdeOption2 = this.esdeOption2;
        Function0 esdeOption3 = this.esdeOption3;
        Function0 esdeOption4 = this.esdeOption4;
        Function0 esdeOption5 = this.esdeOption5;
        Function0 esdeOption6 = this.esdeOption6;
        Function0 extrasOption = this.extrasOption;
        List layoutOptions = this.layoutOptions;
        Function0 layoutOption1 = this.layoutOption1;
        Function0 layoutOption2 = this.layoutOption2;
        Function0 layoutOption3 = this.layoutOption3;
        Function0 rssOption = this.rssOption;
        Function0 supportOption = this.supportOption;
        boolean systemEnabled = this.systemEnabled;
        Function0 systemOption1 = this.systemOption1;
        Function0 systemOption2 = this.systemOption2;
        Function0 systemOption3 = this.systemOption3;
        Function0 systemOption4 = this.systemOption4;
        Function0 systemOption5 = this.systemOption5;
        Function0 systemOption6 = this.systemOption6;
        MutableState stateHolder = this.stateHolder;
        // The casts fix the argument order: item scope, then Composer, then the boxed changed
        // flags. A wrong type throws ClassCastException, and a null third argument throws
        // NullPointerException on unboxing.
        LazyItemScope scope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;

        // Throws NullPointerException when the scope is null; the scope is not otherwise used.
        scope.getClass();
        // With changed = 16, changed & 17 is 16, so the first argument is false and the body may
        // be skipped. With changed = 17, it is 17, so the first argument is true and bit 0 passes
        // as 1.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The trace start runs only while a trace is active and pairs with traceEventEnd after
            // the switch, so the two checks must change together.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(912136330, changed, -1, "com.example.home.ui.screens.SettingsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:621)");
            }
            // Each section remembers its back action once, bound to the shared state holder.
            switch (section) {
                case "appearance": {
                    // Each branch uses its own group key, so when section changes, the old group
                    // and its remembered action are replaced rather than read back by the new
                    // section.
                    composer.startReplaceGroup(389689003);

                    Composer composerForLambda = composer;
                    Composer composer4 = composerForLambda;
                    final MutableState stateHolder2 = stateHolder;
                    // rememberedValue returns the slot stored in this group on an earlier
                    // composition, or the Empty marker on the first one. A new action is built
                    // only in the Empty case, so recomposition keeps handing the section the same
                    // instance.
                    Object changedValue$iv = composerForLambda.rememberedValue();
                    final Object QUALIFIER = Composer.Companion.getEmpty();
                    if (changedValue$iv == QUALIFIER) {
                        // Each section passes a different kind: appearance 16, esde 17, extras 18,
                        // layout 19, music 20, rss 21, support 22, system 23.
                        StateToggleAction action = new StateToggleAction(16);
                        action.state = stateHolder2;
                        // The fence keeps the write to action.state ordered before the stores that
                        // publish the action into the slot table, so a reader of the remembered
                        // value does not see it with state unset.
                        VarHandle.storeStoreFence();
                        composer4.updateRememberedValue(action);
                        changedValue$iv = action;
                    }
                    // Appearance gets the remembered action followed by its four option callbacks,
                    // in field order.
                    AppearanceSectionKt.AppearanceSection((Function0)changedValue$iv, appearanceOption1, appearanceOption2, appearanceOption3, appearanceOption4, composer, 54);

                    composer.endReplaceGroup();
                    break;
                }
                case "music": {
                    composer.startReplaceGroup(389765510);

                    Composer composerForLambda = composer;
                    Composer composer4 = composerForLambda;
                    final MutableState stateHolder2 = stateHolder;
                    Object changedValue$iv = composerForLambda.rememberedValue();
                    final Object QUALIFIER = Composer.Companion.getEmpty();
                    if (changedValue$iv == QUALIFIER) {
                        StateToggleAction action = new StateToggleAction(20);
                        action.state = stateHolder2;
                        VarHandle.storeStoreFence();
                        composer4.updateRememberedValue(action);
                        changedValue$iv = action;
                    }
                    // Music takes only the remembered action and none of the option fields.
                    MusicSectionKt.MusicSection((Function0)changedValue$iv, composer, 54);

                    composer.endReplaceGroup();
                    break;
                }
                case "esde": {
                    composer.startReplaceGroup(389708395);

                    Composer composerForLambda = composer;
                    Composer composer4 = composerForLambda;
                    final MutableState stateHolder2 = stateHolder;
                    Object changedValue$iv = composerForLambda.rememberedValue();
                    final Object QUALIFIER = Composer.Companion.getEmpty();
                    if (changedValue$iv == QUALIFIER) {
                        StateToggleAction action = new StateToggleAction(17);
                        action.state = stateHolder2;
                        VarHandle.storeStoreFence();
                        composer4.updateRememberedValue(action);
                        changedValue$iv = action;
                    }
                    Function0 onBack = (Function0)changedValue$iv;

                    // This is a second remembered slot in the same group. Slots are matched by
                    // position, so it must stay after the first remember, or each call would read
                    // the other's stored object.
                    Composer composerForLambda2 = composer;
                    Composer composer5 = composerForLambda2;
                    Object changedValue$iv2 = composerForLambda2.rememberedValue();
                    Object QUALIFIER2 = Composer.Companion.getEmpty();
                    if (changedValue$iv2 == QUALIFIER2) {
                        // Built with kind 8 and never bound to stateHolder, unlike the section
                        // actions.
                        final DefaultCallback onAction = new DefaultCallback(8);
                        composer5.updateRememberedValue(onAction);
                        changedValue$iv2 = onAction;
                    }
                    // ESDE receives the remembered action, its six callbacks and the remembered
                    // DefaultCallback as the eighth argument.
                    ESDEDisplaySectionKt.ESDEDisplaySection(onBack, esdeOption1, esdeOption2, esdeOption3, esdeOption4, esdeOption5, esdeOption6, (Function0)changedValue$iv2, composer, 100663350);

                    composer.endReplaceGroup();
                    break;
                }
                case "rss": {
                    composer.startReplaceGroup(389773279);

                    Composer composerForLambda = composer;
                    Composer composer4 = composerForLambda;
                    final MutableState stateHolder2 = stateHolder;
                    Object changedValue$iv = composerForLambda.rememberedValue();
                    final Object QUALIFIER = Composer.Companion.getEmpty();
                    if (changedValue$iv == QUALIFIER) {
                        StateToggleAction action = new StateToggleAction(21);
                        action.state = stateHolder2;
                        VarHandle.storeStoreFence();
                        composer4.updateRememberedValue(action);
                        changedValue$iv = action;
                    }
                    RssSectionKt.RssSection((Function0)changedValue$iv, rssOption, composer, 54);

                    composer.endReplaceGroup();
                    break;
                }
                case "extras": {
                    composer.startReplaceGroup(389735250);

                    Composer composerForLambda = composer;
                    Composer composer4 = composerForLambda;
                    final MutableState stateHolder2 = stateHolder;
                    Object changedValue$iv = composerForLambda.rememberedValue();
                    final Object QUALIFIER = Composer.Companion.getEmpty();
                    if (changedValue$iv == QUALIFIER) {
                        StateToggleAction action = new StateToggleAction(18);
                        action.state = stateHolder2;
                        VarHandle.storeStoreFence();
                        composer4.updateRememberedValue(action);
                        changedValue$iv = action;
                    }
                    ExtrasSectionKt.ExtrasSection((Function0)changedValue$iv, extrasOption, composer, 54);

                    composer.endReplaceGroup();
                    break;
                }
                case "system": {
                    composer.startReplaceGroup(389794700);

                    Composer composerForLambda = composer;
                    Composer composer4 = composerForLambda;
                    final MutableState stateHolder2 = stateHolder;
                    Object changedValue$iv = composerForLambda.rememberedValue();
                    final Object QUALIFIER = Composer.Companion.getEmpty();
                    if (changedValue$iv == QUALIFIER) {
                        StateToggleAction action = new StateToggleAction(23);
                        action.state = stateHolder2;
                        VarHandle.storeStoreFence();
                        composer4.updateRememberedValue(action);
                        changedValue$iv = action;
                    }
                    // System also receives systemEnabled, placed between the action and its six
                    // callbacks.
                    SettingsSections.SystemSection((Function0)changedValue$iv, systemEnabled, systemOption1, systemOption2, systemOption3, systemOption4, systemOption5, systemOption6, composer, 54);

                    composer.endReplaceGroup();
                    break;
                }
                case "layout": {
                    composer.startReplaceGroup(389745769);

                    Composer composerForLambda = composer;
                    Composer composer4 = composerForLambda;
                    final MutableState stateHolder2 = stateHolder;
                    Object changedValue$iv = composerForLambda.rememberedValue();
                    final Object QUALIFIER = Composer.Companion.getEmpty();
                    if (changedValue$iv == QUALIFIER) {
                        StateToggleAction action = new StateToggleAction(19);
                        action.state = stateHolder2;
                        VarHandle.storeStoreFence();
                        composer4.updateRememberedValue(action);
                        changedValue$iv = action;
                    }
                    LayoutSectionKt.layoutSection((Function0)changedValue$iv, layoutOptions, layoutOption1, layoutOption2, layoutOption3, composer, 54);

                    composer.endReplaceGroup();
                    break;
                }
                case "support": {
                    composer.startReplaceGroup(389783923);

                    Composer composerForLambda = composer;
                    Composer composer4 = composerForLambda;
                    final MutableState stateHolder2 = stateHolder;
                    Object changedValue$iv = composerForLambda.rememberedValue();
                    final Object QUALIFIER = Composer.Companion.getEmpty();
                    if (changedValue$iv == QUALIFIER) {
                        StateToggleAction action = new StateToggleAction(22);
                        action.state = stateHolder2;
                        VarHandle.storeStoreFence();
                        composer4.updateRememberedValue(action);
                        changedValue$iv = action;
                    }
                    // The support branch routes its action and supportOption through
                    // ViewModelStoreHelper.bind rather than through a call from the sections
                    // package.
                    ViewModelStoreHelper.bind((Function0)changedValue$iv, supportOption, composer, 54);

                    composer.endReplaceGroup();
                    break;
                }
                default:
                    // Unknown names still open and close a group, which keeps the group structure
                    // balanced while rendering nothing.
                    composer.startReplaceGroup(-800461736);
                    composer.endReplaceGroup();
                    break;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When execution is skipped, the composer jumps past this lambda's group and keeps
            // what the last run emitted.
            composer.skipToGroupEnd();
        }
        // Unit is returned on every path, since the Function3 contract needs a value.
        return Unit.INSTANCE;
    }
}
