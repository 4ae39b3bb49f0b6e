package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * holder is null until assigned; calling invoke before that throws NullPointerException.
 */
public final class StateValueGetter implements Function0 {
    public final int caseIndex;
    public c1.k6_2 holder;

    public StateValueGetter(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return (c1.l6_2) holder.d.g.getValue();
            default:
                return holder.c;
        }
    }
}
