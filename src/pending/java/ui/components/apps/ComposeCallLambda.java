/*
 * One Function2 class stands in for eight composable restart callbacks, and kind, fixed at
 * construction, picks which one to call. Arguments travel in four untyped slots plus a float
 * dimension. Each branch casts the slots to the types its composable expects, so the slots must be
 * filled to match the kind or invoke throws ClassCastException. Every branch passes the captured
 * flags with the low bit set and returns Unit.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.launcher.model2.AppInfo;
import app.launcher4.ChangeEvent;
import app.library5.LibraryBrowseKt;
import app.library5.LibraryCollectionItemsKt;
import app.library5.LibraryPrimaryPins;
import app.library5.ScreenView;
import app.theme5.SyncStatus;
import app.theme5.ThemeProvider;
import app.ui.dialog.BadgeComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import model.badges.Badge;
import model.entries.ListEntry;
import app.backup.LibraryCollection;
import model.styles.CardStyle;
import ui.cards.CardComposables;
import ui.events.ChangeEventRowKt;
import ui.lists.TwoListLayoutKt;
import ui.text.LabelComposables;

import java.util.List;

public final class ComposeCallLambda implements Function2 {
    public final int kind;
    public float dimension;
    public int changed;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ComposeCallLambda(int kind) {
        this.kind = kind;
    }

    // Restarts the composable chosen by kind with the captured arguments.
    @Override
    public final Object invoke(Object p0, Object obj) {
        Composer composer = (Composer) p0;
        ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                // The dimension goes in second place here and in kinds 2, 3 and 5, right after the
                // first slot.
                FloatingAppItemKt.FloatingAppItem((AppInfo) this.first, this.dimension, (Function1) this.second, (Function0) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                // For entry cards the dimension comes fourth, after the status and style, and the
                // fourth slot must be a Function2.
                CardComposables.EntryCard((ListEntry) this.first, (SyncStatus) this.second, (CardStyle) this.third, this.dimension, (Function2) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                ChangeEventRowKt.ChangeEventRow((ChangeEvent) this.first, this.dimension, (Function1) this.second, (Function1) this.third, (Modifier) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                BadgeComposables.BadgeItem((Badge) this.first, this.dimension, (Function1) this.second, (Function0) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                // The dimension follows the two lists here, and the fourth slot must be a
                // Function3.
                TwoListLayoutKt.TwoListLayout((List) this.first, (List) this.second, this.dimension, (Modifier) this.third, (Function3) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 5:
                LabelComposables.ClickableLabel((String) this.first, this.dimension, (TextStyle) this.second, (Function0) this.third, (Modifier) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 6:
                // As with entry cards, the dimension goes in fourth place, after three slot
                // values.
                LibraryBrowseKt.LibraryBrowse((ThemeProvider) this.first, (LibraryPrimaryPins) this.second, (ScreenView) this.third, this.dimension, (androidx.lifecycle.w0_2) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Any kind outside 0 to 6, negative values included, ends up in this branch.
            default:
                // This variant keeps the modifier in second and the callback in third.
                LibraryCollectionItemsKt.LibraryCollectionItem((LibraryCollection) this.first, (Function0) this.third, (Modifier) this.second, this.dimension, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
