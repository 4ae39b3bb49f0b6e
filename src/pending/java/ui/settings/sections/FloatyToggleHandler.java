/*
 * Forwards a new value from a settings control to one setter on a FilterItem, chosen by the
 * constant kind. The target field must be assigned before invoke runs.
 */
package ui.settings.sections;

import kotlin.jvm.functions.Function1;

import app.launcher4.FilterItem;

import kotlin.Unit;

public final class FloatyToggleHandler implements Function1 {
    public final int kind;
    public FilterItem target;

    public FloatyToggleHandler(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                this.target.setEnabled((Boolean) obj);
                break;
            }
            case 1: {
                this.target.setShowLabels((Boolean) obj);
                break;
            }
            case 2: {
                this.target.setShowIcons((Boolean) obj);
                break;
            }
            case 3: {
                this.target.setAutoHide((Boolean) obj);
                break;
            }
            case 4: {
                // The float is truncated toward zero, so 42.9 sets 42 and anything below 1 sets 0.
                this.target.setOpacity((int) ((Float) obj).floatValue());
                break;
            }
            // Every kind other than 0 to 4 ends here.
            default: {
                this.target.setLocked((Boolean) obj);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
