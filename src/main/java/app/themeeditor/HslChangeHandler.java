/*
 * Turns one incoming float into an updated target. The kind picks which of the four slots of hsl
 * takes the value, PieceEdges.copy builds the changed value, ComposeUiHelpers.transformBy applies
 * it to target, and onChange receives the result.
 */
package app.themeeditor;

import app.shell.util.ComposeUiHelpers;
import app.theme5.ThemeRect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HslChangeHandler implements Function1 {
    public Function1 onChange;
    public ThemeRect target;
    public PieceEdges hsl;
    public final int kind;

    public HslChangeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rect) {
        // Kinds 0, 1 and 2 fill the first, second and third slot, and any other kind fills the
        // fourth. Each mask (14, 13, 11, 7) has just one of its four low bits clear, at the slot
        // that carries the value. For example, 14 is 1110 in binary, clear at bit 0.
        switch (this.kind) {
            case 0:
                // The argument must be a Float or the cast throws, and onChange, target and hsl
                // must all be set before the first call.
                this.onChange.invoke(ComposeUiHelpers.transformBy(this.target, PieceEdges.copy(this.hsl, (Float) rect, 0.0F, 0.0F, 0.0F, 14)));
                break;
            case 1:
                this.onChange.invoke(ComposeUiHelpers.transformBy(this.target, PieceEdges.copy(this.hsl, 0.0F, (Float) rect, 0.0F, 0.0F, 13)));
                break;
            case 2:
                this.onChange.invoke(ComposeUiHelpers.transformBy(this.target, PieceEdges.copy(this.hsl, 0.0F, 0.0F, (Float) rect, 0.0F, 11)));
                break;
            default:
                this.onChange.invoke(ComposeUiHelpers.transformBy(this.target, PieceEdges.copy(this.hsl, 0.0F, 0.0F, 0.0F, (Float) rect, 7)));
                break;
        }
        return Unit.INSTANCE;
    }
}
