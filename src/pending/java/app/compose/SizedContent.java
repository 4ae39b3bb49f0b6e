/*
 * Re-invokes UpdateDialogContents.downloadingContent from stored fields, passing the percent, the
 * byte counts and the stored change mask with its low bit set. The flags argument the runtime
 * supplies is not used.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContent implements Function2 {
    public int percent;
    public long downloadedBytes;
    public long totalBytes;
    public int changed;

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int percent = this.percent;
        long downloadedBytes = this.downloadedBytes;
        long totalBytes = this.totalBytes;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        // The argument order differs from the field order: the adjusted mask sits between percent
        // and the two byte counts.
        UpdateDialogContents.downloadingContent(percent, RecomposeScopeImplKt.updateChangedFlags(changed | 1), downloadedBytes, totalBytes, composer);
        return Unit.INSTANCE;
    }
}
