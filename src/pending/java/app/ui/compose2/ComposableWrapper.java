/*
 * Re-invocation lambda shared by three composables, with kind choosing the target. Kind 0 reruns
 * the RSS browser, kind 1 the back-shortcut editor, and any other value the card-file card view.
 * The seven Object slots are untyped and cast per branch, so the code that fills them must store
 * exactly the types that branch expects. A mismatch surfaces only as a ClassCastException when
 * Compose invokes this lambda. flag, onAction and flags are used by every branch, and flags gets
 * its force bit set before each call.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.library5.CardFileCardSize;
import app.library5.CardFileTab;
import app.library5.LibraryCardFileCard;
import app.dranenor.AppSlot;
import app.dranenor.BackShortcutsPanelKt;
import app.dranenor.JarnBackShortcuts;

public final class ComposableWrapper implements Function2 {

    /**
     * Holds a List for kinds 0 and 1 but a CardFileCardSize for the card view; every Object slot
     * changes meaning with kind in the same way.
     */
    public Object first;

    public boolean flag;

    public Function0 onAction;

    public int flags;

    public Object second;

    public Object third;

    public Object fourth;

    public Object fifth;

    public Object sixth;

    public Object seventh;

    public final int kind;

    public ComposableWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int i = (Integer) arg1;
        switch (kind) {
            case 0:
                // Browser slot mapping: second is the source, third the controller, first, fourth
                // and fifth the three lists, sixth the playback, and seventh the slot host.
                FeedsSource source = (FeedsSource) this.second;
                FocusController controller = (FocusController) this.third;
                List firstList = (List) this.first;
                List secondList = (List) this.fourth;
                List thirdList = (List) this.fifth;
                RssPlayback playback = (RssPlayback) this.sixth;
                boolean browserFlag = this.flag;
                SheetSlotHost slotHost = (SheetSlotHost) this.seventh;
                Function0 action = this.onAction;
                int browserFlags = this.flags;
                // The stored flags get the force bit before normalising, so the rerun browser does
                // not skip.
                RssRouteKt.RssBrowser(source, controller, firstList, secondList, thirdList, playback, browserFlag, slotHost, action, composer, RecomposeScopeImplKt.updateChangedFlags(browserFlags | 1));
                break;
            case 1:
                // Editor slot mapping: second is the shortcut set, first the list, third the app
                // slot, fourth to sixth the three Function1 callbacks, and seventh the modifier.
                JarnBackShortcuts item = (JarnBackShortcuts) this.second;
                List shortcutList = (List) this.first;
                AppSlot appSlot = (AppSlot) this.third;
                boolean editorFlag = this.flag;
                Function1 firstCallback = (Function1) this.fourth;
                Function1 secondCallback = (Function1) this.fifth;
                Function1 thirdCallback = (Function1) this.sixth;
                Function0 editorAction = this.onAction;
                Modifier modifier = (Modifier) this.seventh;
                int editorFlags = this.flags;
                BackShortcutsPanelKt.BackShortcutEditor(item, shortcutList, appSlot, editorFlag, firstCallback, secondCallback, thirdCallback, editorAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(editorFlags | 1));
                break;
            default:
                // Card slot mapping: second and sixth are strings, third the tab, first the size,
                // fourth an extra Function0, fifth the modifier, and seventh the Function3
                // content.
                String cardTitle = (String) this.second;
                boolean cardFlag = this.flag;
                CardFileTab tab = (CardFileTab) this.third;
                CardFileCardSize cardFileCardSize = (CardFileCardSize) this.first;
                Function0 cardAction = this.onAction;
                Function0 cardCallback = (Function0) this.fourth;
                Modifier cardModifier = (Modifier) this.fifth;
                String cardLabel = (String) this.sixth;
                Function3 cardContent = (Function3) this.seventh;
                int cardFlags = this.flags;
                LibraryCardFileCard.CardFileView(cardTitle, cardFlag, tab, cardFileCardSize, cardAction, cardCallback, cardModifier, cardLabel, cardContent, composer, RecomposeScopeImplKt.updateChangedFlags(cardFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
