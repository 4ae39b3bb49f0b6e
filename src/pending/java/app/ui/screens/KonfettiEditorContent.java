/*
 * Builds a confetti editor's content from the padding it is given. A full-size Box holds a Column
 * with a header and a LazyColumn. When showPreview is true, a preview is layered over that Column.
 * The LazyColumn's content lambda is a HomeScreenContent object that carries the editor, the
 * entries, the context and every state holder. The preview is either a LetterFormationBurst or a
 * plain KonfettiView, chosen by uppercase, and each is handed a callback object built around
 * showPreview.
 */
package app.ui.screens;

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
import androidx.compose.ui.unit.Dp;

import app.ui.compose.ResetStateAction;
import app.core.MutableStateResetEffect;
import app.glyph.GameKonfettiConfig;
import app.glyph.KonfettiPresets;
import app.glyph.KonfettiType;
import app.glyph.LetterFormationBurstKt;
import app.launcher.ConfettiListener;
import ui.components.settings.ScreenHeader;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import nl.dionsegijn.konfetti.compose.KonfettiViewKt;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class KonfettiEditorContent implements Function3 {
    public List entries;
    public Function0 onNavigate;
    public ConfettiListener editor;
    public Context context;
    /**
     * uiState holds a GameKonfettiConfig. The preview reads its text, typeName, formationMs,
     * holdMs, particleCount and useCharShape.
     */
    public MutableState uiState;
    public MutableState pendingChange;
    /**
     * showPreview and uppercase are read as Booleans to decide whether a preview is shown and
     * which one.
     */
    public MutableState showPreview;
    public MutableIntState cursorPosition;
    public MutableState uppercase;
    public MutableState focusRequest;
    public MutableState draft;
    public MutableState previewColor;
    public MutableState selectedColor;

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        PaddingValues contentPadding = (PaddingValues) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        contentPadding.getClass();
        // When the caller has not said whether contentPadding changed (bits 1 and 2 clear), the
        // composer compares it with the last value and records 4 for different or 2 for same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(contentPadding) ? 4 : 2;
        }
        // shouldExecute uses the changed & 19 != 18 test and bit 0 to decide whether to run the
        // body; when it returns false, skipToGroupEnd keeps the previous output. For example,
        // changed 4 gives 4 & 19 = 4, which is not 18, so the test passes.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Trace sections open only while a trace is being recorded, and they are closed at the
            // end of the body.
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1546332259, changed, -1,
                        "com.example.home.ui.screens.KonfettiEditorScreen.<anonymous> (KonfettiEditorScreen.kt:111)");
            final Context context2 = context;
            final List list = entries;
            final Function0 function0 = onNavigate;
            // The Box fills the screen, then applies the given padding and the system bar insets
            // on top of it.
            Modifier modifier = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), contentPadding));
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(companion.getTopStart(), false);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A missing applier is reported through invalidApplier before any node is emitted.
            if (composer.getApplier() == null)
                ComposablesKt.invalidApplier();
            // On first composition a new layout node is created. On later passes useNode reuses
            // the existing node, and the setters below write the measure policy, composition
            // locals, key hash and modifier into it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer);
            Updater.set_impl(composer2, policy, companion2.getSetMeasurePolicy());
            Updater.set_impl(composer2, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.set_impl(composer2, hashCode, companion2.getSetCompositeKeyHash());
            Updater.set_impl(composer2, materialized, companion2.getSetModifier());
            // The Column fills the Box, stacks its children from the top and aligns them to the
            // start.
            Modifier columnModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), companion.getStart(), composer, 0);
            int hashCode2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor2 = companion2.getConstructor();
            if (composer.getApplier() == null)
                ComposablesKt.invalidApplier();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer composer3 = Updater.constructor_impl(composer);
            Updater.set_impl(composer3, columnPolicy, companion2.getSetMeasurePolicy());
            Updater.set_impl(composer3, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
            Updater.set_impl(composer3, hashCode2, companion2.getSetCompositeKeyHash());
            Updater.set_impl(composer3, columnMaterialized, companion2.getSetModifier());
            ScreenHeader.Content(false, null, function0, composer, 6, 2);
            final ConfettiListener confettiListener = editor;
            final MutableState mutableState = uiState;
            final MutableState mutableState2 = pendingChange;
            final MutableState mutableState3 = showPreview;
            final MutableIntState mutableIntState = cursorPosition;
            final MutableState mutableState4 = uppercase;
            final MutableState mutableState5 = focusRequest;
            final MutableState mutableState6 = draft;
            final MutableState mutableState7 = previewColor;
            final MutableState mutableState8 = selectedColor;
            // The list gets 16 dp of horizontal padding and 12 dp of space between items.
            Modifier modifier2 = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    Dp.constructor_impl(16), 0.0F, 2, null);
            Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12));
            // The non-short-circuit | runs all three comparisons on every pass, which keeps the
            // composer's slot reads in step. The content lambda is rebuilt when the editor
            // instance, the entries list or the context changes, or on first composition when the
            // slot is empty. Otherwise the remembered object is reused, so the LazyColumn receives
            // the same lambda.
            boolean z = composer.changedInstance(confettiListener) | composer.changed(list)
                    | composer.changedInstance(context2);
            Object updatedRememberedValue = composer.rememberedValue();
            if (z || updatedRememberedValue == Composer.Companion.getEmpty()) {
                // The holder's fields take the state holders under their own names; for example,
                // pendingChange goes into viewModel and showPreview into likedState.
                HomeScreenContent holder = new HomeScreenContent(0);
                holder.item = confettiListener;
                holder.uiState = mutableState;
                holder.viewModel = mutableState2;
                holder.sectionList = list;
                holder.context = context2;
                holder.likedState = mutableState3;
                holder.volumeState = mutableIntState;
                holder.queueState = mutableState4;
                holder.historyState = mutableState5;
                holder.favoritesState = mutableState6;
                holder.searchState = mutableState7;
                holder.settingsState = mutableState8;
                // As in the other holders, the fence keeps the field writes ahead of the store
                // that remembers the object.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(holder);
                updatedRememberedValue = holder;
            }
            LazyDslKt.LazyColumn(modifier2, null, null, false, spacing, null, null, false, null,
                    (Function1) updatedRememberedValue, composer, 24582, 494);
            // This endNode closes the Column, so the preview below becomes a later child of the
            // Box and is drawn over the Column.
            composer.endNode();
            if ((Boolean) mutableState3.getValue()) {
                composer.startReplaceGroup(642832234);
                // Keying this movable group by cursorPosition means a new value starts a fresh
                // group, so the preview's composition begins again instead of continuing.
                composer.startMovableGroup(436379064, mutableIntState.getIntValue());
                if ((Boolean) mutableState4.getValue()) {
                    composer.startReplaceGroup(642893304);
                    // An empty text falls back to the letter 'A'. Otherwise the first character is
                    // upper-cased, so "party" gives 'P'.
                    Character character = StringsKt.firstOrNull(((GameKonfettiConfig) mutableState.getValue()).text);
                    char upperCase = character != null ? Character.toUpperCase(character.charValue()) : 'A';
                    KonfettiPresets presets = KonfettiPresets.INSTANCE;
                    String name = ((GameKonfettiConfig) mutableState.getValue()).typeName;
                    presets.getClass();
                    KonfettiType type = KonfettiPresets.fromName(name);
                    int formationMs = ((GameKonfettiConfig) mutableState.getValue()).formationMs;
                    long holdMs = ((GameKonfettiConfig) mutableState.getValue()).holdMs;
                    int particleCount = ((GameKonfettiConfig) mutableState.getValue()).particleCount;
                    // This callback is remembered without keys, so the object built on the first
                    // pass, holding showPreview and uppercase, is kept for as long as the movable
                    // group lives.
                    Object action = composer.rememberedValue();
                    if (action == Composer.Companion.getEmpty()) {
                        ResetStateAction resetAction = new ResetStateAction(6);
                        resetAction.first = mutableState3;
                        resetAction.second = mutableState4;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(resetAction);
                        action = resetAction;
                    }
                    LetterFormationBurstKt.LetterFormationBurst(upperCase, list, type, formationMs, holdMs, particleCount,
                            (Function0) action, composer, 1572864);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(643731699);
                    Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    // The editor creates the particle parties for the entries. It is given a
                    // letter shape for 'A' only when the config's useCharShape is set, and null
                    // otherwise.
                    List particles = confettiListener.createParties(list,
                            ((GameKonfettiConfig) mutableState.getValue()).getUseCharShape()
                                    ? KonfettiPresets.letterShape(context2, 'A')
                                    : null);
                    // Unlike the burst's callback, this one is built anew on every composition and
                    // holds only showPreview.
                    MutableStateResetEffect resetEffect = new MutableStateResetEffect(1);
                    resetEffect.resetState = mutableState3;
                    VarHandle.storeStoreFence();
                    KonfettiViewKt.KonfettiView(fillModifier, particles, resetEffect, composer, 6, 0);
                    composer.endReplaceGroup();
                }
                composer.endMovableGroup();
                composer.endReplaceGroup();
            } else {
                // An empty group stands in when no preview is shown, so the group structure stays
                // the same in both cases.
                composer.startReplaceGroup(644395781);
                composer.endReplaceGroup();
            }
            // The second endNode closes the Box.
            composer.endNode();
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
