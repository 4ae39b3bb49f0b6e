/*
 * Selects the left pager side for kind 0 and the right side for any other kind; owner must be set
 * before invoke runs.
 */
package ui.components.settings;

import app.launcher.PagerController;
import app.launcher.Side;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SideSelectAction implements Function0 {
    /**
     * Any nonzero value means the right side.
     */
    public final int kind;
    public PagerController owner;

    public SideSelectAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.selectSide(Side.LEFT);
                break;
            default:
                this.owner.selectSide(Side.RIGHT);
                break;
        }
        return Unit.INSTANCE;
    }
}
