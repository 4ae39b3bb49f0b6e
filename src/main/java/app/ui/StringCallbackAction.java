/*
 * Calls the captured one-argument callback with the captured text, or a string derived from it,
 * and chooses the derivation by variant. The callback's return value is discarded and invoke
 * always returns Unit. Both fields must be set before invoke is called. A null callback throws
 * NullPointerException in every branch.
 */
package app.ui;

import text.StringUtils;

public final class StringCallbackAction implements kotlin.jvm.functions.Function0 {
    public kotlin.jvm.functions.Function1 callback;
    public String text;
    /**
     * Values above 15, and negative values, reach the default branch, which passes text unchanged.
     */
    public final int variant;

    public StringCallbackAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.text);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.text);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.text);
                return kotlin.Unit.INSTANCE;
            // Variants 3, 5 and 9 append a space, 6 appends "@", and 4, 7 and 8 pass
            // StringUtils.truncate(1, text) (its first character). The rest pass text unchanged.
            case 3:
                // Java string concatenation turns a null text into "null " here, so this branch
                // does not fail on null.
                this.callback.invoke(this.text + " ");
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(StringUtils.truncate(1, this.text));
                return kotlin.Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.text + " ");
                return kotlin.Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.text + "@");
                return kotlin.Unit.INSTANCE;
            case 7:
                this.callback.invoke(StringUtils.truncate(1, this.text));
                return kotlin.Unit.INSTANCE;
            case 8:
                this.callback.invoke(StringUtils.truncate(1, this.text));
                return kotlin.Unit.INSTANCE;
            case 9:
                this.callback.invoke(this.text + " ");
                return kotlin.Unit.INSTANCE;
            case 10:
                kotlin.jvm.functions.Function1 callback4 = this.callback;
                String text4 = this.text;
                // Only this branch checks text for null, and it throws NullPointerException before
                // the callback runs. The other unchanged branches forward null to the callback as
                // it is.
                text4.getClass();
                callback4.invoke(text4);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.callback.invoke(this.text);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.callback.invoke(this.text);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.callback.invoke(this.text);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.callback.invoke(this.text);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.callback.invoke(this.text);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.text);
                return kotlin.Unit.INSTANCE;
        }
    }
}
