/*
 * Nested composable content for the now panel, chosen by kind. Kind 0 wraps a kind 1 instance
 * carrying the same three fields and hands it to LibraryNowPanels.NowFocusKeeper. Kind 1 in turn
 * hands a MultiLambda built from model and handler to SelectionNowReveal.NowRevealBox. Data
 * therefore flows from the focus keeper to the reveal box and then to the reveal content, and
 * state, model and handler must be set before the first call.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.search.MultiLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NowPanelContent implements Function2 {
    public ComposeSlot state;
    public Marker4 model;
    public JarnSystemNow handler;
    public final int kind;

    public NowPanelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final ComposeSlot selection;
        final Marker4 state;
        final JarnSystemNow onOpen;
        switch (this.kind) {
            case 0: {
                // The locals swap names: state holds the model field, and selection holds the
                // state field.
                state = this.model;
                selection = this.state;
                onOpen = this.handler;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2082124033, changed, -1, "com.example.calvivio.library.LibraryNowPanel.<anonymous>.<anonymous>.<anonymous> (LibraryNowPanel.kt:37)");
                    }
                    NowPanelContent revealContent = new NowPanelContent(1);
                    revealContent.state = selection;
                    revealContent.model = state;
                    revealContent.handler = onOpen;
                    // Only the model reaches NowFocusKeeper directly, while selection and handler
                    // travel inside the wrapped content. The remember key -1273651645 equals the
                    // trace key used by kind 1, the content wrapped here.
                    LibraryNowPanels.NowFocusKeeper(state, ComposableLambdaKt.rememberComposableLambda(-1273651645, true, revealContent, composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                state = this.model;
                selection = this.state;
                onOpen = this.handler;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // As in kind 0, the body is skipped only when the low two flag bits equal 2.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1273651645, changed, -1, "com.example.calvivio.library.LibraryNowPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryNowPanel.kt:38)");
                    }
                    // MultiLambda kind 25 gets the model as captured and the handler as extra;
                    // selection is not passed into it.
                    MultiLambda nowRevealContent = new MultiLambda(25);
                    nowRevealContent.captured = state;
                    nowRevealContent.extra = onOpen;
                    // NowRevealBox receives the state field, with the reveal content as its
                    // composable slot.
                    SelectionNowReveal.NowRevealBox(selection, ComposableLambdaKt.rememberComposableLambda(1592234521, true, nowRevealContent, composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
