/*
 * A no-argument click callback that passes item to onItemAction and returns Unit; every tag value,
 * 0 to 6 or any other, runs the same call. The three-argument constructor fills both fields. The
 * int constructor sets only $tag, leaving the callback null until it is assigned.
 */
package ui.components.apps;

import app.launcher.model2.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ItemClickAction implements Function0 {

    public final int $tag;

    /**
     * Public and mutable so that an instance made with the int constructor can be filled in before
     * it is invoked.
     */
    public AppInfo item;
    public Function1 onItemAction;

    public ItemClickAction(Function1 onItemAction, AppInfo item, int tag) {
        this.$tag = tag;
        this.onItemAction = onItemAction;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The tag changes nothing about the result; it only picks one of several identical
        // branches.
        switch (this.$tag) {
            case 0:
                this.onItemAction.invoke(this.item);
                return Unit.INSTANCE;
            case 1: {
                this.onItemAction.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 2: {
                this.onItemAction.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 3: {
                this.onItemAction.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 4: {
                this.onItemAction.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 5: {
                this.onItemAction.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 6: {
                this.onItemAction.invoke(this.item);
                return Unit.INSTANCE;
            }
            default: {
                this.onItemAction.invoke(this.item);
                return Unit.INSTANCE;
            }
        }
    }

    public ItemClickAction(int i) {
        this.$tag = i;
    }
}
