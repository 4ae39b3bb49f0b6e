/*
 * Recomposes one of four list-based screens chosen by id. It passes the stored list, the stored
 * back or click action and the stored changed flags with the lowest bit set through
 * updateChangedFlags. The incoming int argument is only unboxed or null-checked, and the stored
 * flags are what the target receives.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import backbutton.BackButtonShortcutScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.esde2.AppUtils;
import app.ui.search.SystemAppsScreenKt;

public final class ListContentLambda3 implements Function2 {
    /**
     * Element type depends on the target screen and is not checked here; the list is passed on as
     * it is.
     */
    public List items;
    public Function0 onBack;
    /**
     * Flags from the original call: 4 becomes 5 after ORing in 1.
     */
    public int changed;
    public final int id;

    public ListContentLambda3(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (id) {
            case 0: {
                List groupItems = this.items;
                Function0 onNavigateBack = this.onBack;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppDockSettingsScreenKt.AppDockSettingsScreen(groupItems, onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 1: {
                List description = this.items;
                Function0 onClick = this.onBack;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                BackButtonShortcutScreenKt.BackButtonShortcutScreen(description, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 2: {
                List shortcuts = this.items;
                Function0 onBackClick = this.onBack;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The list goes to the marquee press shortcut screen as its shortcuts.
                AppUtils.MarqueePressShortcutScreen(shortcuts, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            // Any id other than 0, 1 and 2 shows the system apps screen.
            default: {
                List apps = this.items;
                Function0 onBackClick = this.onBack;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SystemAppsScreenKt.SystemAppsScreen(apps, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
