package app.talvivo.settings;

import f8.y_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the current value, or a stepped value within bounds, to the callback depending on variant.
public final class StepActionLambda implements Function0 {
    public Function1 callback;
    public int value;
    public final int variant;

    public StepActionLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 2:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 3:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 4:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 5: {
                int current = this.value;
                Function1 callback = this.callback;
                if (current > 40) {
                    callback.invoke(Integer.valueOf(current - 10));
                }
                return y_2.a;
            }
            case 6: {
                int current = this.value;
                Function1 callback = this.callback;
                if (current < 600) {
                    callback.invoke(Integer.valueOf(current + 10));
                }
                return y_2.a;
            }
            case 7: {
                int current = this.value;
                Function1 callback = this.callback;
                if (current > 40) {
                    callback.invoke(Integer.valueOf(current - 10));
                }
                return y_2.a;
            }
            case 8: {
                int current = this.value;
                Function1 callback = this.callback;
                if (current < 600) {
                    callback.invoke(Integer.valueOf(current + 10));
                }
                return y_2.a;
            }
            case 9:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 10:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 11:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 12: {
                int current = this.value;
                Function1 callback = this.callback;
                if (current > 1) {
                    callback.invoke(Integer.valueOf(current - 1));
                }
                return y_2.a;
            }
            case 13:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 14:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 15:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 16:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 17:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 18:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 19:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 20:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 21:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 22:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 23:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 24:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 25:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            case 26:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return y_2.a;
        }
    }
}
