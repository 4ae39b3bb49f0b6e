/*
 * Builds the FAQ list in two nested composable steps chosen by kind. Kind 0 copies its fields into
 * a kind-1 instance, wraps it as a remembered composable lambda, and hands it to revealLazyItems
 * together with the list options. Kind 1 lays out a LazyListHost column that fills its modifier
 * fully. That column uses theme spacing for padding and between items, and a remembered
 * SheetActionLambda as its content builder. All fields other than kind are plain public state and
 * must be set before invoke; both branches read them once into locals at entry.
 */
package app.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.canvas.SheetActionLambda;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.refresh.indicator.BringIntoViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.Arrangements;
import layout.EdgePadding;
import layout.SizeModifiers;
import androidx.compose.foundation.layout.Arrangement;
import specs.LayoutSpec;
import ui.lazy.Dimensions;
import ui.lazy.LazyListHost;

import java.util.ArrayList;

public final class FaqListContent implements Function2 {
    public Modifier modifier;
    /**
     * Fixed at construction: 0 selects the outer wrapper step, and any other value selects the
     * column step.
     */
    public final int kind;
    public Dimensions options;
    public String title;
    public ArrayList entries = null;
    public int selectedIndex = 0;
    public Function1 onSelect = null;
    public FocusRequester focusRequester = null;

    public FaqListContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                int changedFlags = ((Integer) obj2).intValue();
                Dimensions listOptions = this.options;
                Modifier listModifier = this.modifier;
                String sectionTitle = this.title;
                ArrayList sectionEntries = this.entries;
                int selected = this.selectedIndex;
                Function1 selectCallback = this.onSelect;
                FocusRequester requester = this.focusRequester;
                Composer composer = (Composer) obj;
                // Runs unless the low two flag bits equal 2; when skipped, the composer jumps to
                // the group end and nothing is emitted.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1021099383, changedFlags, -1, "com.example.calvivio.utilities.FaqList.<anonymous> (JarnFaqPanel.kt:87)");
                    }
                    // The inner step receives copies of every field, so later changes to this
                    // instance do not reach a lambda that has already been built.
                    FaqListContent faqListContent = new FaqListContent(1);
                    faqListContent.modifier = listModifier;
                    faqListContent.options = listOptions;
                    faqListContent.title = sectionTitle;
                    faqListContent.entries = sectionEntries;
                    faqListContent.selectedIndex = selected;
                    faqListContent.onSelect = selectCallback;
                    faqListContent.focusRequester = requester;
                    // The lambda key equals the key that the kind-1 branch traces, tying the
                    // remembered lambda to that group.
                    BringIntoViewKt.revealLazyItems(listOptions, ComposableLambdaKt.rememberComposableLambda(1976906327, true, faqListContent, composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int changedFlags = ((Integer) obj2).intValue();
                Modifier listModifier = this.modifier;
                Dimensions listOptions = this.options;
                String sectionTitle = this.title;
                ArrayList sectionEntries = this.entries;
                int selected = this.selectedIndex;
                Function1 selectCallback = this.onSelect;
                FocusRequester requester = this.focusRequester;
                Composer composer = (Composer) obj;
                // Uses the same skip rule as the outer step: only a low-bit value of 2 allows
                // skipping.
                if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1976906327, changedFlags, -1, "com.example.calvivio.utilities.FaqList.<anonymous>.<anonymous> (JarnFaqPanel.kt:88)");
                    }
                    // A fraction of 1.0 makes the column take the full extent the modifier allows.
                    Modifier fillModifier = SizeModifiers.fillFraction(listModifier, 1.0f);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    ProvidableCompositionLocal localSpacing = JarnTheme.LocalDimens;
                    // Spacing is read from the JarnTheme.LocalDimens composition local; every read
                    // is bracketed by trace start and end only while tracing is on.
                    Spacing paddingSpacing = (Spacing) composer.consume(localSpacing);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    float padding = paddingSpacing.getContentPadding_D9Ej5fM();
                    // The same content padding value is applied on every side.
                    EdgePadding contentPadding = new EdgePadding(padding, padding, padding, padding);
                    LayoutSpec defaultSpec = Arrangements.defaultSpec;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    // The spacing local is consumed a second time here to get the gap between
                    // items.
                    Spacing arrangementSpacing = (Spacing) composer.consume(localSpacing);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    Arrangement.HorizontalOrVertical arrangement = Arrangements.spaced(arrangementSpacing.getItemSpacing_D9Ej5fM());
                    // The content builder is rebuilt when the title, entries instance, selection
                    // or callback changes. A new focusRequester alone does not rebuild it, so the
                    // remembered one keeps the requester it was created with.
                    boolean invalid = composer.changed(sectionTitle) | composer.changedInstance(sectionEntries) | composer.changed(selected) | composer.changed(selectCallback);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        SheetActionLambda sheetActionLambda = new SheetActionLambda(3);
                        sheetActionLambda.state = sectionEntries;
                        sheetActionLambda.session = sectionTitle;
                        sheetActionLambda.index = selected;
                        sheetActionLambda.target = requester;
                        sheetActionLambda.callback = selectCallback;
                        remembered = sheetActionLambda;
                        composer.updateRememberedValue(sheetActionLambda);
                    }
                    // The remembered SheetActionLambda is passed as the column's content, carrying
                    // entries, title, selected index, requester and callback.
                    LazyListHost.column(fillModifier, listOptions, contentPadding, arrangement, null, null, false, null, (Function1) remembered, composer, 0, 488);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
