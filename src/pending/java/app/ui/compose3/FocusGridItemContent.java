/*
 * Builds the content of one lazy-grid cell from its index. It looks up the GameEntry, remembers a
 * FocusRequester per cell, and hands it with the index and focusKeys to a DisposableEffect keyed
 * on the index. It then remembers three callbacks (focus and drag, long press, scroll) that share
 * focusedState, selectedState, hoverState and scrollIndexState, and draws the cell with
 * gameGridItem. Each remembered object is rebuilt only when the inputs it captures report a
 * change.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import app.setup.GameEntry;
import app.prefs.AppSortOrder;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;

public final class FocusGridItemContent implements Function4 {
    public List<GameEntry> items;
    public Function1<GameEntry, Boolean> isSelected;
    public AppSortOrder defaultFocusTarget;
    public Function1<GameEntry, AppSortOrder> focusTargetSelector;
    public Map<Integer, FocusRequester> focusKeys;
    public Function1<Integer, Unit> onFocusEnter;
    public Function1<Integer, Unit> onFocusExit;
    public Function1<Integer, Unit> onScroll;
    public Function1<Integer, Unit> onDragStart;
    public Function1<Integer, Unit> onDragEnd;
    public Function1<Integer, Unit> onLongPress;
    public MutableState<Integer> focusedState;
    public MutableState<Integer> selectedState;
    public MutableState<Integer> hoverState;
    public MutableIntState scrollIndexState;
    public Function0<Unit> emptyContent;
    public boolean reverseLayout;
    public int spanCount;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and the changed flags, then delegates to the typed overload.
        invoke((LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(LazyGridItemScope lazyGridItemScope, int i, Composer composer, int i2) {
        int i3;
        int i4 = i2;
        // When the caller gives no change information for the scope, it is checked here: 4 means
        // changed and 2 means unchanged. The index uses bits 4-5 the same way, with 32 for changed
        // and 16 for unchanged.
        if ((i2 & 6) == 0) {
            i3 = i4 | (composer.changed(lazyGridItemScope) ? 4 : 2);
        } else {
            i3 = i4;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        int i5 = i3;
        // If the flags show no relevant change and the composer allows skipping, the previous
        // output for this group is kept.
        if (!composer.shouldExecute((i5 & 147) != 146, i5 & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1942245546, i5, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)");
        }
        // items must have an entry for every index the grid asks for; otherwise get throws.
        GameEntry gameEntry = this.items.get(i);
        composer.startReplaceGroup(1510524187);
        // Remembered slots are matched by call order inside this group, so the rememberedValue
        // calls must keep the same sequence on every composition.
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new FocusRequester();
            composer.updateRememberedValue(rememberedValue);
        }
        FocusRequester focusRequester = (FocusRequester) rememberedValue;
        Map<Integer, FocusRequester> map = this.focusKeys;
        // The index counts as changed if its flags say 32, or, when the flags are uncertain, if
        // composer.changed reports it.
        boolean changedInstance = composer.changedInstance(map) | ((((i5 & 112) ^ 48) > 32 && composer.changed(i)) || (i5 & 48) == 32);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == companion.getEmpty()) {
            DisposableEffectResult disposableEffectResult = new DisposableEffectResult();
            disposableEffectResult.focusKeys = map;
            disposableEffectResult.index = i;
            disposableEffectResult.focusRequester = focusRequester;
            rememberedValue2 = disposableEffectResult;
            composer.updateRememberedValue(rememberedValue2);
        }
        // Keyed on the index, so the effect is disposed and set up again whenever this cell's
        // index changes.
        EffectsKt.DisposableEffect(Integer.valueOf(i), (Function1) rememberedValue2, composer, (i5 >> 3) & 14);
        AppSortOrder invoke = this.focusTargetSelector.invoke(gameEntry);
        if (invoke == null) {
            // A null from focusTargetSelector falls back to defaultFocusTarget.
            invoke = this.defaultFocusTarget;
        }
        boolean booleanValue = this.isSelected.invoke(gameEntry).booleanValue();
        // isSelected is evaluated twice, and each result fills a different gameGridItem parameter.
        boolean booleanValue2 = this.isSelected.invoke(gameEntry).booleanValue();
        // Only the entry and the four focus and drag callbacks trigger a rebuild. The state
        // objects are captured but not checked.
        boolean changed3 = composer.changed(gameEntry) | composer.changed(this.onFocusEnter) | composer.changed(this.onFocusExit) | composer.changed(this.onDragStart) | composer.changed(this.onDragEnd);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed3 || rememberedValue3 == companion.getEmpty()) {
            ClearIconPackContinuation clearIconPackContinuation = new ClearIconPackContinuation();
            clearIconPackContinuation.item = gameEntry;
            clearIconPackContinuation.onFocusEnter = this.onFocusEnter;
            clearIconPackContinuation.onFocusExit = this.onFocusExit;
            clearIconPackContinuation.onDragStart = this.onDragStart;
            clearIconPackContinuation.onDragEnd = this.onDragEnd;
            clearIconPackContinuation.selectedState = this.selectedState;
            clearIconPackContinuation.focusedState = this.focusedState;
            clearIconPackContinuation.hoverState = this.hoverState;
            rememberedValue3 = clearIconPackContinuation;
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 function0 = (Function0) rememberedValue3;
        boolean changed4 = composer.changed(gameEntry) | composer.changed(this.onLongPress);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed4 || rememberedValue4 == companion.getEmpty()) {
            // Case 0 of ThemeActionRunner is used with the entry, the long-press callback and
            // selectedState.
            ThemeActionRunner themeActionRunner = new ThemeActionRunner(0);
            themeActionRunner.target = gameEntry;
            themeActionRunner.callback = this.onLongPress;
            themeActionRunner.state = this.selectedState;
            rememberedValue4 = themeActionRunner;
            composer.updateRememberedValue(rememberedValue4);
        }
        Function0 function02 = (Function0) rememberedValue4;
        // Rebuilds when the index, onScroll or the entry changes.
        boolean changed5 = ((((i5 & 112) ^ 48) > 32 && composer.changed(i)) || (i5 & 48) == 32) | composer.changed(this.onScroll) | composer.changed(gameEntry);
        Object rememberedValue5 = composer.rememberedValue();
        if (changed5 || rememberedValue5 == companion.getEmpty()) {
            IntStateUpdater intStateUpdater = new IntStateUpdater();
            intStateUpdater.index = i;
            intStateUpdater.onScroll = this.onScroll;
            intStateUpdater.item = gameEntry;
            intStateUpdater.scrollIndexState = this.scrollIndexState;
            rememberedValue5 = intStateUpdater;
            composer.updateRememberedValue(rememberedValue5);
        }
        // Arguments are positional. reverseLayout fills two slots and the two selection results
        // fill two others, so any change to gameGridItem's parameter order must be matched here.
        AppPreferenceImpl.gameGridItem(gameEntry, function0, function02, (Function0) rememberedValue5, focusRequester, this.emptyContent, invoke, this.reverseLayout, booleanValue, this.reverseLayout, booleanValue2, this.spanCount, composer, 24576, 0);
        // Closes the group opened by startReplaceGroup and must pair with it on every path past
        // the skip check.
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
