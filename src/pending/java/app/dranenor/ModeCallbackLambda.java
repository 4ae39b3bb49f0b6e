/*
 * Function0 that calls a stored one-argument callback with a fixed value picked by kind, so one
 * class can stand for many click handlers that take no arguments. callback must be set before
 * invoke, and whatever callback returns is dropped in favor of Unit.
 */
package app.dranenor;

import app.keyboard2.CustomizableKeysMode;
import app.keyboard2.EmojiMode;
import app.keyboard2.MiscKeysMode;
import app.keyboard2.StandardMode;
import app.launcher.model.Orientation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModeCallbackLambda implements Function0 {
    public Function1 callback;
    public final int kind;

    public ModeCallbackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Several kinds pass the same value: 0 and 2 pass AppSlot.Primary, 1 and 3 pass
        // AppSlot.Secondary, and many of 6 to 21 pass the same Boolean. Distinct kinds therefore
        // do not imply distinct arguments.
        switch(kind) {
        case 0: {
          callback.invoke(AppSlot.Primary);
          break;
        }
        case 1: {
          callback.invoke(AppSlot.Secondary);
          break;
        }
        case 2: {
          callback.invoke(AppSlot.Primary);
          break;
        }
        case 3: {
          callback.invoke(AppSlot.Secondary);
          break;
        }
        case 4: {
          // Kinds 4 and 5 pass a ComposeItemData entry rather than a slot.
          callback.invoke(ComposeItemData.Trackpad);
          break;
        }
        case 5: {
          callback.invoke(ComposeItemData.BackShortcuts);
          break;
        }
        case 6: {
          callback.invoke(Boolean.FALSE);
          break;
        }
        case 7: {
          callback.invoke(Boolean.TRUE);
          break;
        }
        case 8: {
          callback.invoke(Boolean.TRUE);
          break;
        }
        case 9: {
          callback.invoke(Boolean.FALSE);
          break;
        }
        case 10: {
          callback.invoke(Boolean.TRUE);
          break;
        }
        case 11: {
          callback.invoke(Boolean.FALSE);
          break;
        }
        case 12: {
          callback.invoke(Boolean.TRUE);
          break;
        }
        case 13: {
          callback.invoke(Boolean.TRUE);
          break;
        }
        case 14: {
          callback.invoke(Boolean.TRUE);
          break;
        }
        case 15: {
          callback.invoke(Boolean.TRUE);
          break;
        }
        case 16: {
          callback.invoke(Boolean.TRUE);
          break;
        }
        case 17: {
          callback.invoke(Boolean.TRUE);
          break;
        }
        case 18: {
          callback.invoke(Boolean.FALSE);
          break;
        }
        case 19: {
          // Kind 19 is the only one that passes an Orientation value.
          callback.invoke(Orientation.HORIZONTAL);
          break;
        }
        case 20: {
          callback.invoke(Boolean.TRUE);
          break;
        }
        case 21: {
          callback.invoke(Boolean.FALSE);
          break;
        }
        case 22: {
          // Kinds 22 and 23 pass null, so the callback must accept a null argument.
          callback.invoke(null);
          break;
        }
        case 23: {
          callback.invoke(null);
          break;
        }
        case 24: {
          // Kinds 24 and 25 pass -1 and 1, which autoboxing turns into Integer.
          callback.invoke(-1);
          break;
        }
        case 25: {
          callback.invoke(1);
          break;
        }
        case 26: {
          // Kinds 26 to 28 pass keyboard mode singletons. Any kind past 28, and any negative one,
          // falls to the default and passes CustomizableKeysMode.
          callback.invoke(MiscKeysMode.INSTANCE);
          break;
        }
        case 27: {
          callback.invoke(StandardMode.INSTANCE);
          break;
        }
        case 28: {
          callback.invoke(EmojiMode.INSTANCE);
          break;
        }
        default: {
          callback.invoke(CustomizableKeysMode.INSTANCE);
          break;
        } }
        return Unit.INSTANCE;
    }
}
