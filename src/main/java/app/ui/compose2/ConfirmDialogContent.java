/*
 * Renders a confirmation dialog as a composable lambda. The caller fills title, message, detail
 * and the two callbacks, then Compose invokes it with a Composer and a changed-bits mask. The kind
 * set at construction only chooses which cancel-label string resource is looked up. Both branches
 * pass the same stored values to ModalsKt's dialog composable, with true as its first argument.
 * Each call is wrapped in optional trace start and end events, and the whole body is skipped when
 * the composer allows it.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.editor.ModalsKt;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {

    public String title;

    public String message;

    public String detail;

    public Function0 onConfirm;

    public Function0 onDismiss;

    /**
     * 0 selects the RSS cancel label; every other value falls into the default branch, which uses
     * the systems cancel label.
     */
    public final int kind;

    public ConfirmDialogContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int mask = (Integer) arg2;
        switch (kind) {
            case 0:
                String rssTitle = this.title;
                String rssMessage = this.message;
                String rssDetail = this.detail;
                Function0 rssOnConfirm = this.onConfirm;
                Function0 rssOnDismiss = this.onDismiss;
                // (mask & 3) != 2 is true unless the low bits say no parameter changed, and mask &
                // 1 is the force bit. For example, mask 2 lets a skipping composer skip, while
                // mask 3 makes the body run.
                if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1877996881, mask, -1, "com.example.calvivio.rss.RssConfirmDialog.<anonymous> (JarnRssSheets.kt:304)");
                    }
                    // The label is resolved inside the composition, so it follows the current
                    // resources rather than a value fixed when the lambda was built.
                    String cancel = StringResources_androidKt.stringResource(R.string.calvivio_rss_cancel, composer, 0);
                    ModalsKt.JarnDialog(true, rssTitle, rssMessage, rssDetail, cancel, rssOnConfirm, rssOnDismiss, null, true, null, composer, 100663302, 640);
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When nothing has to run, skipToGroupEnd keeps the previously emitted dialog
                    // in place instead of leaving its group empty.
                    composer.skipToGroupEnd();
                }
                break;
            default:
                String systemTitle = this.title;
                String systemMessage = this.message;
                String systemDetail = this.detail;
                Function0 systemOnConfirm = this.onConfirm;
                Function0 systemOnDismiss = this.onDismiss;
                // Same skip test as the first branch, written as a conditional expression.
                boolean shouldExecute = composer.shouldExecute((mask & 3) == 2 ? false : true, mask & 1);
                {
                    if (shouldExecute) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1345346766, mask, -1, "com.example.calvivio.systems.SystemConfirmDialog.<anonymous> (SystemEditorPage.kt:310)");
                        }
                        String cancel = StringResources_androidKt.stringResource(R.string.calvivio_systems_cancel, composer, 0);
                        ModalsKt.JarnDialog(true, systemTitle, systemMessage, systemDetail, cancel, systemOnConfirm, systemOnDismiss, null, true, null, composer, 100663302, 640);
                        if(ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Returns from inside the block with the same Unit result as the shared return
                    // at the end.
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
