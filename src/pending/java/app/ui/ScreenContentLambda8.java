/*
 * Draws two Compose screen bodies from one Function3 object, choosing the body by the id given to
 * the constructor. Id 0 lays out a full-screen box: a column with a header and a lazy list of
 * editor rows, plus an optional confetti overlay above it while flagState is true. Any other id
 * fills a column with pack name, game, platform and file rows, an audio row and a save button. The
 * caller must fill the public fields before the first invoke, and the two bodies read the same
 * untyped fields as different types.
 */
package app.ui;

import nl.dionsegijn.konfetti.compose.KonfettiViewKt;
import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.actions.PlaybackController;
import app.audio.JarnJingleFoldersPageKt;
import app.audio.PackDraft;
import audio.PackFieldAction;
import confetti.ConfettiConfig;
import confetti.ConfettiRenderer;
import confetti.ConfettiType;
import confetti.ConfettiTypeKt;
import app.editor.JarnButtonKt;
import app.editor.JarnRowsKt;
import app.landatro.LandatroActionLambda;
import brian.home.R;
import app.launcher4.ConfettiConfigStore;
import app.ui.settings2.ScreenHeaderKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

/**
 * Each public field is a slot that invoke reads, and the casts differ by id. Under id 0, session
 * is a ConfettiConfigStore, subject a List, context a Context and extra a MutableIntState. Under
 * other ids, session is a PackDraft, subject a String, context a Function1, holder a
 * PlaybackController and extra a Function0.
 */
public final class ScreenContentLambda8 implements Function3 {

    /**
     * Fixed at construction; 0 selects the confetti editor body and every other value selects the
     * pack form, so one class serves both call sites.
     */
    public final int $id;

    public MutableState configState;
    public MutableState draftState;
    public MutableState flagState;
    public Object extra;
    public MutableState toggleState;
    public MutableState textState;
    public MutableState audioState;
    public MutableState enabledState;
    public Object holder;

    public Function0 onAction;
    public Object session;
    public Object context;
    public Object subject;

    /**
     * Only the id is set here; the state and object fields stay null until the caller assigns
     * them, and invoke dereferences most of them without checks.
     */
    public ScreenContentLambda8(int i) {
        this.$id = i;
    }

    /**
     * Called by Compose with the scope, the Composer and the changed bit mask; it always returns
     * Unit, and its output is the nodes and slot-table entries it records in the Composer.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        // Case 0 draws the konfetti editor body; any other id draws the jingle pack form.
        switch (this.$id) {
            case 0:
                PaddingValues padding = (PaddingValues) scope;
                Composer c = (Composer) composer;
                int bits = (Integer) changed;
                // Calling getClass on the padding throws NullPointerException if Compose passed
                // null, before any group is opened.
                padding.getClass();
                // When the caller has not reported whether padding changed (bits 1 and 2 both
                // clear), the Composer compares it: 4 marks it changed, 2 marks it unchanged.
                if ((bits & 6) == 0) {
                    bits |= c.changed(padding) ? 4 : 2;
                }
                // The body is skipped when the masked bits equal 18, which includes padding
                // reported unchanged, unless bit 0 forces a run; skipping falls through to
                // skipToGroupEnd, which keeps the previous output.
                if (c.shouldExecute((bits & 19) != 18, bits & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1546332259, bits, -1, "jr.brian.home.ui.screens.KonfettiEditorScreen.<anonymous> (KonfettiEditorScreen.kt:111)");
                    }
                    Modifier modifier = Modifier.Companion;
                    // Padding order matters: fill the screen first, then apply the scaffold
                    // padding, then add system bar insets inside it.
                    Modifier pad = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(SizeKt.fillMaxSize(modifier, 1.0F), padding));


                    Alignment align = Alignment.Companion.getTopStart();
                    // The outer Box aligns children at top start without forcing min constraints,
                    // so the overlay added later sits over the column in the same box.
                    MeasurePolicy root = BoxKt.maybeCachedBoxMeasurePolicy(align, false);
                    // The composite key hash is the int the node stores.
                    int key = ComposablesKt.getCurrentCompositeKeyHash(c, 0);
                    CompositionLocalMap locals = c.getCurrentCompositionLocalMap();


                    ComposeUiNode.Companion factory = ComposeUiNode.Companion;
                    Modifier rootModifier = ComposedModifierKt.materializeModifier(c, pad);
                    Function0 constructor = factory.getConstructor();

                    // A missing applier is reported as an error before any node is started.
                    if (c.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first composition a new layout node is created from the factory; on
                    // recomposition the existing node is reused, and the setters below only write
                    // values that differ.
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(constructor);
                    } else {
                        c.useNode();
                    }
                    Composer composerr = Updater.constructor_impl(c);
                    Updater.set_impl(composerr, root, factory.getSetMeasurePolicy());
                    Updater.set_impl(composerr, locals, factory.getSetResolvedCompositionLocals());
                    Updater.set_impl(composerr, key, factory.getSetCompositeKeyHash());
                    Updater.set_impl(composerr, rootModifier, factory.getSetModifier());

                    // The inner column repeats the same node steps as the box, with its own key
                    // hash, locals and modifier, so the two nodes must be opened and closed in
                    // nested order.
                    Modifier col = SizeKt.fillMaxSize(modifier, 1.0F);
                    MeasurePolicy colPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), c, 0);
                    int key2 = ComposablesKt.getCurrentCompositeKeyHash(c, 0);
                    CompositionLocalMap locals2 = c.getCurrentCompositionLocalMap();
                    Modifier colModifier = ComposedModifierKt.materializeModifier(c, col);
                    Function0 constructor2 = factory.getConstructor();
                    if (c.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(constructor2);
                    } else {
                        c.useNode();
                    }
                    Composer composerr2 = Updater.constructor_impl(c);
                    Updater.set_impl(composerr2, colPolicy, factory.getSetMeasurePolicy());
                    Updater.set_impl(composerr2, locals2, factory.getSetResolvedCompositionLocals());
                    Updater.set_impl(composerr2, key2, factory.getSetCompositeKeyHash());
                    Updater.set_impl(composerr2, colModifier, factory.getSetModifier());
                    // The header gets onAction as its callback; flag 6 and mask 2 are call-site
                    // bits passed on unchanged.
                    ScreenHeaderKt.ScreenHeader(false, null, this.onAction, c, 6, 2);

                    Arrangement.HorizontalOrVertical spaced = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12));
                    // The list content lambda is rebuilt only when session, subject or context
                    // change. The MutableState fields are copied in as the same objects, so the
                    // lambda still sees their later values.
                    boolean changeHandled = c.changedInstance(this.session) | (c.changed(this.subject) | c.changedInstance(this.context));
                    Object rememberedValue = c.rememberedValue();
                    // The empty sentinel means this slot has no value yet, so the lambda is built
                    // on first composition even when nothing changed.
                    if (changeHandled || rememberedValue == Composer.Companion.getEmpty()) {
                        ScreenEffectLambda lambda = new ScreenEffectLambda(0);
                        lambda.data = (ConfettiConfigStore) this.session;
                        lambda.state = this.configState;
                        lambda.source = this.draftState;
                        lambda.entries = (List) this.subject;
                        lambda.context = (Context) this.context;
                        lambda.flagState = this.flagState;
                        lambda.extra = (MutableIntState) this.extra;
                        lambda.toggleState = this.toggleState;
                        lambda.textState = this.textState;
                        lambda.audioState = this.audioState;
                        lambda.enabledState = this.enabledState;
                        lambda.holder = (MutableState) this.holder;
                        // The fence orders the field writes before the lambda is stored in the
                        // slot table, so a reader never sees it half filled.
                        VarHandle.storeStoreFence();
                        rememberedValue = lambda;
                        c.updateRememberedValue(rememberedValue);
                    }
                    // Only horizontal padding of 16 dp is set; mask 2 leaves vertical padding at
                    // its default, and rows are spaced 12 dp apart.
                    Modifier body = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxSize(modifier, 1.0F), Dp.constructor_impl(16), 0.0F, 2, null);
                    LazyDslKt.LazyColumn(body, null, null, false, spaced, null, null, false, null, (Function1) rememberedValue, c, 24582, 494);
                    // Closes the column node; the overlay below is then composed as a second child
                    // of the box, drawn after and above the list.
                    c.endNode();
                    Object value = this.flagState.getValue();
                    if (((Boolean) value).booleanValue()) {
                        c.startReplaceGroup(642832234);
                        // The movable group is keyed by the int in extra, so changing that int
                        // makes Compose treat the overlay as new content and restart it instead of
                        // updating it.
                        c.startMovableGroup(436379064, ((MutableIntState) this.extra).getIntValue());
                        Object value2 = this.toggleState.getValue();
                        // Default letter used when the title has no first character; for a title
                        // "party" the value becomes 'P', and for an empty title it stays 'A'.
                        char fallback = 'A';
                        if (((Boolean) value2).booleanValue()) {
                            c.startReplaceGroup(642893304);
                            Character firstChar = StringsKt.firstOrNull(((ConfettiConfig) this.configState.getValue()).title);
                            if (firstChar != null) {
                                fallback = Character.toUpperCase(firstChar.charValue());
                            }
                            ConfettiType.Companion companion = ConfettiType.Companion;
                            String value3 = ((ConfettiConfig) this.configState.getValue()).typeKey;
                            companion.getClass();
                            // The config's typeKey string is turned into a ConfettiType here;
                            // count, seed and density are passed to the renderer as they are.
                            ConfettiType type = ConfettiTypeKt.fromName(value3);
                            int value4 = ((ConfettiConfig) this.configState.getValue()).count;
                            long value5 = ((ConfettiConfig) this.configState.getValue()).seed;
                            int value6 = ((ConfettiConfig) this.configState.getValue()).density;
                            // Remembered with no keys, so the reset action built on first
                            // composition keeps flagState and toggleState for as long as this
                            // group stays in the composition.
                            Object dismissAction = c.rememberedValue();
                            if (dismissAction == Composer.Companion.getEmpty()) {
                                StateResetAction reset = new StateResetAction(4);
                                reset.first = this.flagState;
                                reset.second = this.toggleState;
                                VarHandle.storeStoreFence();
                                dismissAction = reset;
                                c.updateRememberedValue(dismissAction);
                            }
                            // The renderer receives the letter, the subject list, the type, the
                            // three numbers and the dismiss action; 1572864 is a changed-bits
                            // value passed through.
                            ConfettiRenderer.show(fallback, (List) this.subject, type, value4, value5, value6, (Function0) dismissAction, c, 1572864);
                            c.endReplaceGroup();
                        } else {
                            c.startReplaceGroup(643731699);
                            Modifier size = SizeKt.fillMaxSize(modifier, 1.0F);

                            ConfettiConfig config = (ConfettiConfig) this.configState.getValue();
                            // Particles come from the store using the subject list, with an icon
                            // built for the fixed letter 'A' only when the config's showIcon is
                            // true, otherwise null.
                            List particles = ((ConfettiConfigStore) this.session).createParticles((List) this.subject, config.showIcon ? ConfettiTypeKt.iconFor((Context) this.context, 'A') : null);
                            // Holds flagState and is given to KonfettiView as its third argument;
                            // a new holder is built on every recomposition of this branch.
                            ScreenHolder screenHolder = new ScreenHolder(0);
                            screenHolder.state = this.flagState;
                            VarHandle.storeStoreFence();
                            KonfettiViewKt.KonfettiView(size, particles, screenHolder, c, 6, 0);
                            c.endReplaceGroup();
                        }
                        c.endMovableGroup();
                        c.endReplaceGroup();
                    } else {
                        // An empty replace group keeps the group structure the same shape when the
                        // overlay is hidden, so the slot positions after it stay aligned.
                        c.startReplaceGroup(644395781);
                        c.endReplaceGroup();
                    }
                    c.endNode();
                    // Ends the trace section opened at the start of this body, only while a trace
                    // is running.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c.skipToGroupEnd();
                }
                break;
            default:
                // The column scope is checked only for null; its change bits are not inspected, so
                // skipping depends on bits 0 and 4 alone.
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composerHost = (Composer) composer;
                int flags = (Integer) changed;
                columnScope.getClass();
                int result = flags & 17;
                // Skips when the masked flags equal exactly 16 and bit 0 is clear; any other mix
                // runs the form.
                if (composerHost.shouldExecute(result != 16, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1610159370, flags, -1, "jr.brian.calvivio.audio.JarnJinglePackPage.<anonymous>.<anonymous> (JarnJingleFoldersPage.kt:163)");
                    }
                    // The name row appears only when subject is null. The other path opens an
                    // empty group with a different key, and the shared endReplaceGroup below
                    // closes either one.
                    if (this.subject == null) {
                        composerHost.startReplaceGroup(1174929374);
                        String name = (String) this.configState.getValue();
                        Object rememberedValue = composerHost.rememberedValue();
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            // Each field action is remembered once with a field index from 0 to 3
                            // and the same draftState, and these remember slots are positional, so
                            // adding or reordering rows shifts which slot each action reads.
                            PackFieldAction reset = new PackFieldAction(0);
                            reset.state = this.draftState;
                            VarHandle.storeStoreFence();
                            rememberedValue = reset;
                            composerHost.updateRememberedValue(rememberedValue);
                        }
                        // Row label, flag 384, composer, current value and the remembered action
                        // are passed in this order to PackValueRow.
                        JarnJingleFoldersPageKt.PackValueRow(R.string.calvivio_audio_pack_name, 384, composerHost, name, (Function0) rememberedValue);
                    } else {
                        composerHost.startReplaceGroup(2063152952);
                    }
                    composerHost.endReplaceGroup();
                    // Game, platform and file rows repeat the name row's pattern with indexes 1 to
                    // 3 and read flagState, toggleState and textState as strings.
                    MutableState gameName = this.flagState;
                    String game = (String) gameName.getValue();
                    Object rememberedValue2 = composerHost.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue2 == companion.getEmpty()) {
                        PackFieldAction reset2 = new PackFieldAction(1);
                        rememberedValue2 = reset2;
                        reset2.state = this.draftState;
                        VarHandle.storeStoreFence();
                        composerHost.updateRememberedValue(rememberedValue2);
                    }
                    JarnJingleFoldersPageKt.PackValueRow(R.string.calvivio_audio_pack_game, 384, composerHost, game, (Function0) rememberedValue2);
                    MutableState platformName = this.toggleState;
                    String platform = (String) platformName.getValue();
                    Object rememberedValue3 = composerHost.rememberedValue();
                    if (rememberedValue3 == companion.getEmpty()) {
                        PackFieldAction reset3 = new PackFieldAction(2);
                        reset3.state = this.draftState;
                        VarHandle.storeStoreFence();
                        rememberedValue3 = reset3;
                        composerHost.updateRememberedValue(rememberedValue3);
                    }
                    JarnJingleFoldersPageKt.PackValueRow(R.string.calvivio_audio_pack_platform, 384, composerHost, platform, (Function0) rememberedValue3);
                    MutableState fileName = this.textState;
                    String file = (String) fileName.getValue();
                    Object rememberedValue4 = composerHost.rememberedValue();
                    if (rememberedValue4 == companion.getEmpty()) {
                        PackFieldAction reset4 = new PackFieldAction(3);
                        reset4.state = this.draftState;
                        VarHandle.storeStoreFence();
                        rememberedValue4 = reset4;
                        composerHost.updateRememberedValue(rememberedValue4);
                    }
                    JarnJingleFoldersPageKt.PackValueRow(R.string.calvivio_audio_pack_file, 384, composerHost, file, (Function0) rememberedValue4);
                    String audioStatus = StringResources_androidKt.stringResource(R.string.calvivio_audio_pack_audio, composerHost, 0);
                    Object value = this.audioState.getValue();
                    // The subtitle is the ready string when audioState holds any non-null value
                    // and the empty string otherwise, and tapping the row calls onAction.
                    JarnRowsKt.navigateRow(audioStatus, this.onAction, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), StringResources_androidKt.stringResource((value != null) ? R.string.calvivio_audio_pack_audio_ready : R.string.calvivio_audio_pack_audio_empty, composerHost, 0), false, false, composerHost, 384, 112);
                    String save = StringResources_androidKt.stringResource(R.string.calvivio_audio_pack_save, composerHost, 0);
                    // The save action is rebuilt when any of session, subject, context, holder or
                    // extra changes, or when the slot is still empty, so it never keeps a stale
                    // draft or callback.
                    boolean shouldRun = (composerHost.changed(this.session) | composerHost.changed(this.subject) | composerHost.changed(this.context) | composerHost.changedInstance(this.holder)) | composerHost.changed(this.extra);
                    Object action = composerHost.rememberedValue();
                    if (shouldRun || action == Composer.Companion.getEmpty()) {
                        // Action variant 9 receives the draft, the subject string, the context
                        // callback, the playback controller and the extra callback before the
                        // fence publishes it.
                        LandatroActionLambda lambda2 = new LandatroActionLambda(9);
                        lambda2.second = (PackDraft) this.session;
                        lambda2.first = (String) this.subject;
                        lambda2.third = (Function1) this.context;
                        lambda2.fourth = (PlaybackController) this.holder;
                        lambda2.state = (Function0) this.extra;
                        VarHandle.storeStoreFence();
                        action = lambda2;
                        composerHost.updateRememberedValue(action);
                    }
                    // The two boolean arguments after the null get the negated and the plain
                    // enabledState value, so they are always opposite, and the next argument is
                    // fixed to true.
                    JarnButtonKt.JarnButton(save, (Function0) action, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, !((Boolean) this.enabledState.getValue()).booleanValue(), ((Boolean) this.enabledState.getValue()).booleanValue(), true, null, composerHost, 1573248, 392);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the previous rows and button stay in place and none of the
                    // remembered actions are touched.
                    composerHost.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
