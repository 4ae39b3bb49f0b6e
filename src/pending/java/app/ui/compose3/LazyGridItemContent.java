/*
 * Draws one lazy-grid cell by calling SystemAppCard for the Map.Entry at the given index of
 * entries. The entry's key looks up a LaunchTrigger in the current PrefsState, defaulting to
 * NoAction, and decides enabled by whether it appears in systemTopScreenSet. Four callbacks are
 * remembered across recompositions and rebuilt only when the instances they capture change. The
 * card's modifier animates insertion, removal and change with spring specs. All fields must be set
 * before invoke.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

import app.animation.AnimationHelper;
import app.animation.OffsetProvider;
import app.animation.SpringSpec;
import app.talvivo.settings.ActionLambda;
import app.core2.SettingsStore;
import app.layout.GridItemScopeImpl;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import app.layout.anim.AnimatedModifier;
import app.prefs.LaunchTrigger;
import app.prefs.PrefsState;
import app.ui.compose.IndexedMapLambda;
import app.viewmodel.ContentState;
import esde.ui.components.SystemAppCardKt;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyGridItemContent implements Function4 {
    public ContentState scope;
    public SettingsStore viewModel;
    public State uiState;
    public List options;
    public List entries;
    public MutableState animationState;

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope $this$items = (LazyGridItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        ContentState contentState = this.scope;
        State uiState = this.uiState;
        SettingsStore viewModel = this.viewModel;
        // For each parameter whose two-bit slot is clear in the caller's flags (mask 6 for the
        // scope, 48 for the index), the composer is asked, and 4 or 32 marks a change while 2 or
        // 16 marks none.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed($this$items) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body runs unless dirty masked with 147 equals 146: for example 2|16|128 = 146 (scope
        // and index unchanged, 1 bit clear) skips, while a scope change (4 instead of 2) or a set
        // 1 bit runs it.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            List entryList = this.entries;
            // index must lie within entries, and each element must be a Map.Entry with a String
            // key and value, or get and the casts below throw.
            Map.Entry entry = (Map.Entry) entryList.get(index);
            // Must be closed by the endReplaceGroup below; the skip branch opens no group.
            composer.startReplaceGroup(-819683242);
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            List optionList = this.options;
            // A key missing from systemLaunchTriggerMap yields null, which falls back to NoAction.
            LaunchTrigger launchTrigger = (LaunchTrigger) ((PrefsState) uiState.getValue()).systemLaunchTriggerMap.get(entry.getKey());
            if (launchTrigger == null) {
                launchTrigger = LaunchTrigger.NoAction;
            }
            boolean enabled = !((PrefsState) uiState.getValue()).systemTopScreenSet.contains(entry.getKey());
            // Each remember block reads the next slot with rememberedValue, so the four blocks
            // must stay in this order; this one is rebuilt when viewModel or entry is a different
            // instance, or when the slot is still empty.
            boolean invalid$iv$iv = composer.changedInstance(viewModel) | composer.changedInstance(entry);
            Object it$iv$iv = composer.rememberedValue();
            if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                it$iv$iv = new IndexedMapLambda(8);
                ((IndexedMapLambda) it$iv$iv).mapper = viewModel;
                ((IndexedMapLambda) it$iv$iv).items = entry;
                // The fence orders the field writes before the lambda is stored in the composer.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(it$iv$iv);
            }
            Function1 entryCallback = (Function1) it$iv$iv;
            boolean invalid$iv$iv2 = composer.changedInstance(viewModel) | composer.changedInstance(entry);
            Object it$iv$iv2 = composer.rememberedValue();
            if (invalid$iv$iv2 || it$iv$iv2 == Composer.Companion.getEmpty()) {
                it$iv$iv2 = new ActionLambda(4);
                ((ActionLambda) it$iv$iv2).source = viewModel;
                ((ActionLambda) it$iv$iv2).payload = entry;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(it$iv$iv2);
            }
            Function0 viewModelAction = (Function0) it$iv$iv2;
            // Keyed only on entry: animationState is captured when the lambda is built, so a new
            // animationState alone does not rebuild it.
            boolean invalid$iv$iv3 = composer.changedInstance(entry);
            Object it$iv$iv3 = composer.rememberedValue();
            if (invalid$iv$iv3 || it$iv$iv3 == Composer.Companion.getEmpty()) {
                MutableState mutableState = this.animationState;
                it$iv$iv3 = new ActionLambda(5);
                ((ActionLambda) it$iv$iv3).source = entry;
                ((ActionLambda) it$iv$iv3).payload = mutableState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(it$iv$iv3);
            }
            Function0 stateAction = (Function0) it$iv$iv3;
            boolean invalid$iv$iv4 = composer.changedInstance(contentState) | composer.changedInstance(entry);
            Object it$iv$iv4 = composer.rememberedValue();
            if (invalid$iv$iv4 || it$iv$iv4 == Composer.Companion.getEmpty()) {
                it$iv$iv4 = new ActionLambda(6);
                ((ActionLambda) it$iv$iv4).source = contentState;
                ((ActionLambda) it$iv$iv4).payload = entry;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(it$iv$iv4);
            }
            Function0 scopeAction = (Function0) it$iv$iv4;
            Modifier modifier = Modifier.Companion;
            // Insertion and change use identical spring arguments; the removal spring differs in
            // its third argument and gets an explicit zero IntOffset.
            SpringSpec insertSpec$iv = AnimationHelper.createSpring$default(0.0f, 400.0f, 5, null);
            SpringSpec removeSpec$iv = AnimationHelper.createSpring$default(0.0f, 400.0f, 1, IntOffset.box_impl(OffsetProvider.zero()));
            SpringSpec changeSpec$iv = AnimationHelper.createSpring$default(0.0f, 400.0f, 5, null);
            Modifier animatedModifier = modifier.then(new AnimatedModifier(insertSpec$iv, removeSpec$iv, changeSpec$iv));
            ((GridItemScopeImpl) $this$items).getClass();
            // Passes key, value, options, trigger, enabled state, the four callbacks and the
            // animated modifier, with 0 as the changed flags; the GridItemScopeImpl cast above
            // throws if the scope is some other implementation.
            SystemAppCardKt.SystemAppCard(key, value, optionList, launchTrigger, enabled, entryCallback, viewModelAction, stateAction, scopeAction, animatedModifier, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the composer keeps what the previous run emitted for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
