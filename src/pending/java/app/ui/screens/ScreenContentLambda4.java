/*
 * Restart callback that calls SettingsScreenKt.SettingsContent again with the items list, the
 * enabled flag and the many callbacks held in its fields, plus the three changed masks saved from
 * the original call. Arguments are positional and do not follow field declaration order: enabled
 * sits between onExport and onImport, so any reordering must match the callee's parameter list.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda4 implements Function2 {
    public ScreenContentLambda4() {
    }
    public List items;
    public Function0 onBack;
    public Function0 onSettings;
    public Function0 onAbout;
    public Function0 onRate;
    public Function0 onShare;
    public Function0 onLogout;
    public Function0 onToggleA, onToggleB;
    public Function0 onEdit, onClear, onSave, onReset;
    public Function0 onExport, onImport, onSync;
    public Function0 onHelp, onPrivacy, onTerms, onLicense;
    public Function0 onFeedback, onVersion, onDebug;
    public Function0 onDone;
    public boolean enabled;
    public int changedFlags1;
    public int changedFlags2;
    public int changedFlags3;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i12 = changedFlags1;
        int i13 = changedFlags2;
        int i14 = changedFlags3;
        // The call takes 25 arguments; at ten per mask int that needs three ints. Only the first
        // mask gets the force bit, and the other two are only adapted by updateChangedFlags.
        SettingsScreenKt.SettingsContent(
                items, onBack, onSettings, onAbout, onRate, onShare, onLogout,
                onToggleA, onToggleB, onEdit, onClear, onSave, onReset,
                onExport, enabled, onImport, onSync, onHelp, onPrivacy, onTerms,
                onLicense, onFeedback, onVersion, onDebug,
                onDone, composer,
                RecomposeScopeImplKt.updateChangedFlags(i12 | 1),
                RecomposeScopeImplKt.updateChangedFlags(i13),
                RecomposeScopeImplKt.updateChangedFlags(i14)
        );
        return Unit.INSTANCE;
    }
}
