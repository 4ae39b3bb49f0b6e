/*
 * Forwards one boxed value to setBoolean or setInt on target, which must be set before invoke.
 * Kind 0 takes a Boolean; kinds 1, 2 and every other value take an Integer and make the same
 * setInt call, so they behave alike. A null argument fails on unboxing and a value of the other
 * type fails on its cast.
 */
package app.ui;

import app.launcher4.AppearanceStores;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Passes a single value on to the target; {@code kind} selects the setter.
 */
public final class ValueSetter implements Function1 {

    public final int kind;
    public AppearanceStores target;

    public ValueSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                Boolean value = (Boolean) argument;
                target.setBoolean(value.booleanValue());
                return Unit.INSTANCE;
            }
            case 1: {
                Integer value3 = (Integer) argument;
                target.setInt(value3.intValue());
                return Unit.INSTANCE;
            }
            case 2: {
                Integer value2 = (Integer) argument;
                target.setInt(value2.intValue());
                return Unit.INSTANCE;
            }
            default: {
                Integer value4 = (Integer) argument;
                target.setInt(value4.intValue());
                return Unit.INSTANCE;
            }
        }
    }


}
