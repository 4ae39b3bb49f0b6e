/*
 * Re-invocation lambda for a confirmation dialog. It keeps the title, message, detail, both
 * callbacks and changed flags. When Compose calls it again, it reruns the RSS confirm dialog for
 * kind 0, or the system-editor confirm dialog for any other kind, with the same values.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.systems2.SystemEditorRows;

public final class StyledContentWrapper implements Function2 {

    public String title;

    public String message;

    public String detail;

    public Function0 onConfirm;

    public Function0 onDismiss;

    public int flags;

    public final int kind;

    public StyledContentWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The incoming mask is only unboxed. The dialog gets the stored flags with the force bit
        // set and normalised by updateChangedFlags, so stored 0 becomes 1.
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        switch (kind) {
            case 0:
                String rssTitle = this.title;
                String rssMessage = this.message;
                String rssDetail = this.detail;
                Function0 rssOnConfirm = this.onConfirm;
                Function0 rssOnDismiss = this.onDismiss;
                int rssFlags = this.flags;
                RssSheetsKt.confirmDialog(rssTitle, rssMessage, rssDetail, rssOnConfirm, rssOnDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(rssFlags | 1));
                break;
            default:
                String systemTitle = this.title;
                String systemMessage = this.message;
                String systemDetail = this.detail;
                Function0 systemOnConfirm = this.onConfirm;
                Function0 systemOnDismiss = this.onDismiss;
                int systemFlags = this.flags;
                SystemEditorRows.systemConfirmDialog(systemTitle, systemMessage, systemDetail, systemOnConfirm, systemOnDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(systemFlags | 1));
                break;
        }

        Unit unitballs = Unit.INSTANCE;
        return unitballs;
    }
}
