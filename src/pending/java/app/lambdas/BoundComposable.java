/*
 * Recomposition callback: when Compose passes a Composer to invoke, it calls DownloadingContent
 * again with the captured kind, flags and two long values.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls {@code UpdateDialogContentsKt.DownloadingContent}
 * again with the captured arguments.
 */
public final class BoundComposable implements Function2 {
    /**
     * With no constructor, the four fields stay zero until assigned.
     */
    public int kind;
    public long firstValue;
    public long secondValue;
    public int changedFlags;

    @Override
    public Object invoke(Object a, Object b) {
        int kind = this.kind;
        long firstValue = this.firstValue;
        long secondValue = this.secondValue;
        int changedFlags = this.changedFlags;
        Composer s = (Composer) a;
        int c = (Integer) b;
        // The captured flags get their lowest bit set before updateChangedFlags. The flags go
        // second, before the two longs, which differs from the field order.
        UpdateDialogContentsKt.DownloadingContent(kind, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), firstValue, secondValue, s);
        return Unit.INSTANCE;
    }
}
