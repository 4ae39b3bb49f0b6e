/*
 * Draws one row of an indexed lazy list. It takes the item scope, row index, composer and change
 * flags, looks up the FaqRowLabel at that index in entries, and passes its label and supporting
 * text to navigateRow. Only the row whose index equals selectedIndex gets focusRequester attached.
 * Each row's click handler is a remembered IndexedClickAction that forwards the row index to
 * onSelect.
 */
package app.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import app.editor.JarnRowsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.ArrayList;

public final class FaqItemContent implements Function4 {
    public ArrayList entries;
    public int selectedIndex;
    public FocusRequester focusRequester;
    public Function1 onSelect;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        Function1 function1 = this.onSelect;
        // The bits under mask 6 carry the scope's change state. When the caller left them unset,
        // the composer is asked and 4 (changed) or 2 (unchanged) is recorded. Mask 48 does the
        // same for the index, using 32 or 16.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            changedFlags |= composer.changed(index) ? 32 : 16;
        }
        // Skipping is possible only when the bits under mask 147 equal 146, for example both slots
        // marked unchanged (2 and 16) with bit 128 set.
        if (!composer.shouldExecute((changedFlags & 147) != 146, changedFlags & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, changedFlags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // An index outside entries makes ArrayList.get throw IndexOutOfBoundsException.
            FaqRowLabel faqRowLabel = (FaqRowLabel) this.entries.get(index);
            composer.startReplaceGroup(-1775249013);
            String label = faqRowLabel.getLabel();
            String supporting = faqRowLabel.getSupporting();
            Modifier modifier = Modifier.Companion;
            if (index == this.selectedIndex) {
                modifier = FocusRequesterModifierKt.focusRequester(modifier, this.focusRequester);
            }
            // The click handler is rebuilt when onSelect changed or the index slot means changed.
            // Flags 16 give (16 ^ 48) = 32, which is not above 32, and (16 & 48) != 32, so the
            // index counts as unchanged.
            boolean invalid = composer.changed(function1) | ((((changedFlags & 112) ^ 48) > 32 && composer.changed(index)) || (changedFlags & 48) == 32);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                IndexedClickAction indexedClickAction = new IndexedClickAction();
                indexedClickAction.onClick = function1;
                indexedClickAction.index = index;
                remembered = indexedClickAction;
                composer.updateRememberedValue(remembered);
            }
            JarnRowsKt.navigateRow(label, (Function0) remembered, modifier, supporting, false, false, composer, 0, 112);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
