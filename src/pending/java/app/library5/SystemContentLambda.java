/*
 * Calls LibraryLanes.libraryLanes again with the stored ShelfViewState, Lanes, SafTreeScanner and
 * changed flags. Both kinds follow the same path, and the Integer argument is only null-checked.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bridge.SafTreeScanner;
import app.theme5.Lanes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SystemContentLambda implements Function2 {
    public ShelfViewState content;
    public Lanes state;
    public SafTreeScanner config;
    public int flags;
    /**
     * Set once by the constructor; both branches are identical, so kind only tells instances
     * apart.
     */
    public final int kind;

    public SystemContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        switch (this.kind) {
            case 0:
                ShelfViewState viewModel = this.content;
                Lanes lanes = this.state;
                SafTreeScanner scanner = this.config;
                int flags = this.flags;
                ((Integer) i).getClass();
                // Bit 0 is ORed into the stored flags before updateChangedFlags.
                LibraryLanes.libraryLanes(viewModel, lanes, scanner, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ShelfViewState viewModel2 = this.content;
                Lanes lanes2 = this.state;
                SafTreeScanner scanner2 = this.config;
                int flags2 = this.flags;
                ((Integer) i).getClass();
                LibraryLanes.libraryLanes(viewModel2, lanes2, scanner2, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return Unit.INSTANCE;
        }
    }
}
