/*
 * Combines two no-argument callbacks into one, so a single invoke runs them back to back and
 * discards both results. Callers build it with a kind, assign first and second, then call invoke.
 * The kind only decides whether invoke works at all, since every accepted kind does the same
 * thing.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * For kinds 0 to 17, runs first and then second and returns Unit.
 */
public final class SequenceAction implements Function0 {
    /**
     * Public and mutable with no default value; it must be assigned before invoke, and it can be
     * reassigned between calls to change what later invokes run.
     */
    public Function0 first;
    public Function0 second;
    /**
     * Fixed at construction; it selects a switch branch but does not change behaviour within the
     * accepted range.
     */
    public final int kind;

    /**
     * Any int is accepted here; an out-of-range kind only fails later, when invoke reaches the
     * default branch.
     */
    public SequenceAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Both fields are copied into locals before first runs, so if first reassigns
                    // this.second, the callback read here still runs as second and the new value
                    // waits for the next invoke.
                    Function0 first = this.first;
                    Function0 second = this.second;
                    // Order matters: first always runs before second. A null field throws
                    // NullPointerException, and if first throws, second never runs.
                    first.invoke();
                    second.invoke();
                    break;
                }
            // Kinds 1 to 17 repeat the kind 0 body line for line, so for example kind 9 and kind 0
            // make the same calls in the same order.
            case 1:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 2:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 3:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 4:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 5:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 6:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 7:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 8:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 9:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 10:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 11:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 12:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 13:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 14:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 15:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 16:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            case 17:
                {
                    Function0 first = this.first;
                    Function0 second = this.second;
                    first.invoke();
                    second.invoke();
                    break;
                }
            // Reached for any kind outside 0 to 17, for example 18, which gives the message
            // "SequenceAction has no kind 18"; neither callback is read or run.
            default:
                throw new IllegalArgumentException("SequenceAction has no kind " + this.kind);
        }
        // The values returned by first and second are dropped; the caller gets Unit when both
        // succeed, and an exception from either one propagates instead.
        return Unit.INSTANCE;
    }
}
