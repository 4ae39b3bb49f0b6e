/*
 * Re-runs one of four composables that take a title, a message and a modifier, using the stored
 * values, when a composer invokes it with itself and an ignored flags value. Variant 0 calls
 * InfoCard, 1 calls rowLabels, 2 calls tileCaption, and any other value calls metadataCell.
 */
package esde.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.editor.JarnRowsKt;
import app.compose.lambda.MetadataPlateKt;
import app.compose.lambda.LibraryTilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composer callback that calls one of four title/message composables again
 * with the stored arguments, chosen by {@code variant}.
 */
public final class ComposableInvokeAdapterE implements Function2 {

    public String title;
    public String message;
    public Modifier modifier;
    /**
     * These are the flags recorded from the earlier call. Each branch ORs in 1 so the re-run is
     * forced to execute.
     */
    public int changedFlags;
    public final int variant;

    public ComposableInvokeAdapterE(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The default branch catches every value above 2, so an unexpected variant renders a
        // metadata cell instead of failing.
        switch (variant) {
            case 0: {
                InfoCards.InfoCard((String) title, (String) message, (Modifier) modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                JarnRowsKt.rowLabels((String) title, (String) message, (Modifier) modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                LibraryTilesKt.tileCaption((String) title, (String) message, (Modifier) modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                MetadataPlateKt.metadataCell((String) title, (String) message, (Modifier) modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
