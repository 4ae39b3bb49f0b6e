package app.ui.dialog;

import app.library5.CardFileSlot;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * For kinds 0 to 17, runs $first and then $second and returns Unit. Every other kind treats $first
 * as a Boolean guard and $second as a CardFileSlot source, and returns a Float.
 */
public final class SequenceAction implements Function0 {
    public Function0 $first;
    public Function0 $second;
    public final int kind;

    public SequenceAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 17 are identical, so kind only tells instances apart for them. Changing one
        // case does not change the others.
        switch (kind) {
            case 0:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    // Order matters: $first always runs before $second. A null field throws
                    // NullPointerException, and if $first throws, $second never runs.
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 1:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 2:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 3:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 4:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 5:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 6:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 7:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 8:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 9:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 10:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 11:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 12:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 13:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 14:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 15:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 16:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 17:
                {
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            // Only this branch returns a value other than Unit. The boxed float reaches the caller
            // through invoke's Object return type.
            default:
                {
                    // $second is invoked only when the guard returns true, so the slot is read
                    // lazily. A false guard yields 0.0F, and a non-Boolean result throws
                    // ClassCastException.
                    Function0 first = this.$first;
                    Function0 second = this.$second;
                    // Yields the slot's value only while the first function reports true
                    return ((Boolean) first.invoke()).booleanValue() ? ((CardFileSlot) second.invoke()).value : 0.0F;
                }
        }
        // Reached only by kinds 0 to 17.
        return Unit.INSTANCE;
    }
}
