/*
 * Composable content lambda with two layouts, chosen by kind, that show a QwertyKeyboard bound to
 * a shared text state and a map of key states. Kind 0, from the two-argument constructor, emits a
 * Column holding the keyboard and, when the text is not empty, a searchQueryLabel. Kind 1, from
 * the no-argument constructor, emits only the keyboard. The first invoke argument is ignored; the
 * second must be the Composer and the third the changed flags as an Integer.
 */
package app.ui.screens;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.ui.components.QwertyKeyboardKt;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class SettingsTextContent implements Function3 {
    public final int kind;
    /**
     * These fields are public and writable because the no-argument constructor leaves them null.
     * They must be assigned before kind 1 is invoked, or reading the text throws
     * NullPointerException.
     */
    public SnapshotStateMap keyStates;
    public MutableState textState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj2;
                int $changed = ((Integer) obj3).intValue();
                // This trace start is paired with traceEventEnd at the end of the branch, and both
                // are gated on isTraceInProgress.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1441262093, $changed, -1, "app.ui.screens.RssTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssTab.kt:238)");
                }
                Modifier.Companion companion = Modifier.Companion;
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
                int compositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier($composer, companion);
                ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                Function0 function0Constructor = companion3.getConstructor();
                // The Column node is emitted by hand. invalidApplier throws if no applier is
                // present; a node is created only while inserting and the existing one is reused
                // otherwise. Then the measure policy, composition locals, key hash and modifier
                // are written into it.
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(function0Constructor);
                } else {
                    $composer.useNode();
                }
                Composer updater = Updater.constructor_impl($composer);
                Updater.set_impl(updater, columnPolicy, companion3.getSetMeasurePolicy());
                Updater.set_impl(updater, localMap, companion3.getSetResolvedCompositionLocals());
                Updater.set_impl(updater, compositeKeyHashCode, companion3.getSetCompositeKeyHash());
                Updater.set_impl(updater, materialized, companion3.getSetModifier());
                String text = (String) this.textState.getValue();
                Modifier fieldModifier = PaddingKt.padding_VpY3zN4$default(companion, Dp.constructor_impl(4), 0.0f, 2, null);
                // The setter is cached in the composition on the first run with no key, so later
                // recompositions reuse it and it stays bound to the textState captured then.
                // storeStoreFence orders its field write before the object is stored.
                Object remembered = $composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    StateSetterLambda setter = new StateSetterLambda(6);
                    remembered = setter;
                    setter.state = this.textState;
                    VarHandle.storeStoreFence();
                    $composer.updateRememberedValue(remembered);
                }
                QwertyKeyboardKt.QwertyKeyboard(text, fieldModifier, false, false, false, false, false, false, false, this.keyStates, (Function1) remembered, null, null, null, null, null, null, $composer, 920325168, 6, 129044);
                // The two replace groups use distinct keys so the slot table stays aligned when
                // the label appears or disappears. For example, typing the first character
                // switches from the empty group to the one holding searchQueryLabel.
                if (((String) this.textState.getValue()).length() > 0) {
                    $composer.startReplaceGroup(357897354);
                    String query = (String) this.textState.getValue();
                    Object remembered2 = $composer.rememberedValue();
                    if (remembered2 == Composer.Companion.getEmpty()) {
                        // Like the keyboard setter, this action is remembered once and bound to
                        // textState. It is passed to searchQueryLabel along with the current text.
                        StateActionLambda action = new StateActionLambda(18);
                        remembered2 = action;
                        action.state = this.textState;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(remembered2);
                    }
                    RssTabKt.searchQueryLabel(query, (Function0) remembered2, $composer, 48);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(358113579);
                    $composer.endReplaceGroup();
                }
                // Closes the Column node opened above; the keyboard and the optional label are its
                // children.
                $composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            default:
                Composer $composer2 = (Composer) obj2;
                int $changed2 = ((Integer) obj3).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(718622869, $changed2, -1, "app.ui.screens.SettingsContent.<anonymous>.<anonymous> (SettingsScreen.kt:481)");
                }
                String text2 = (String) this.textState.getValue();
                // Kind 1 emits no wrapping node, so the keyboard goes straight into the caller's
                // layout, with 16dp horizontal padding instead of 4dp.
                Modifier keyboardModifier = PaddingKt.padding_VpY3zN4$default(Modifier.Companion, Dp.constructor_impl(16), 0.0f, 2, null);
                Object remembered3 = $composer2.rememberedValue();
                if (remembered3 == Composer.Companion.getEmpty()) {
                    // Here the setter is built with 10 instead of 6, and it is again created only
                    // on the first composition and reused afterward.
                    StateSetterLambda setter2 = new StateSetterLambda(10);
                    remembered3 = setter2;
                    setter2.state = this.textState;
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(remembered3);
                }
                QwertyKeyboardKt.QwertyKeyboard(text2, keyboardModifier, false, false, false, false, false, false, false, this.keyStates, (Function1) remembered3, null, null, null, null, null, null, $composer2, 819662256, 6, 129296);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public SettingsTextContent() {
        this.kind = 1;
    }

    public SettingsTextContent(SnapshotStateMap keyStates, MutableState state) {
        this.kind = 0;
        this.keyStates = keyStates;
        this.textState = state;
    }
}
