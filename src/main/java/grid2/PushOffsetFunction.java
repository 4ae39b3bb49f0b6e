/*
 * Maps a grid item to one coordinate of its EntryMatcher: the entry's value or the Pair's second
 * component is cast to EntryMatcher, and the ordinal of the direction field picks row or column,
 * with the mode deciding which ordinal gets which. Only ordinals 0 and 1 are handled. The
 * constructor does not set direction, so it must be assigned before invoke, since every mode reads
 * its ordinal.
 */
package grid2;

import kotlin.NoWhenBranchMatchedException;

import app.launcher.model.EntryMatcher;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

/**
 * The mode picks the input shape: modes 0 and 1 take a Map.Entry, and every other mode takes a Pair
 * and reads its c field.
 */
public final class PushOffsetFunction implements Function1 {

    /**
     * Read on each call; leaving it null makes invoke throw NullPointerException at ordinal().
     */
    public Direction direction;
    /**
     * Fixed at construction; any value other than 0, 1 and 2 takes the default branch.
     */
    public final int mode;

    public PushOffsetFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object entry) {
        switch (mode) {
            // Modes 0 and 2 return the row for ordinal 0 and the column for ordinal 1. Modes 1 and
            // all others return the reverse.
            case 0: {
                Map.Entry entry2 = (Map.Entry) entry;
                // getClass acts as a null check: a null entry throws NullPointerException before
                // its value is read.
                entry2.getClass();
                // A value that is not an EntryMatcher throws ClassCastException, and a null value
                // fails the check on the next line.
                EntryMatcher bounds = (EntryMatcher) entry2.getValue();
                bounds.getClass();
                int i = direction.ordinal();
                // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
                if (i != 0) {
                    if (i != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return bounds.column;
                }
                return bounds.row;
            }

            case 1: {

                Map.Entry entry2 = (Map.Entry) entry;
                entry2.getClass();
                EntryMatcher bounds = (EntryMatcher) entry2.getValue();
                bounds.getClass();
                int i = direction.ordinal();
                if (i != 0) {
                    if (i != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return bounds.row;
                }
                return bounds.column;
            }

            case 2: {
                Pair pair = (Pair) entry;
                pair.getClass();
                // Only the Pair's second component is read; its first is ignored.
                EntryMatcher bounds = (EntryMatcher) pair.getSecond();
                bounds.getClass();
                int ordinal = direction.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return bounds.column;
                }
                return bounds.row;
            }

            default: {
                Pair pair = (Pair) entry;
                pair.getClass();

                EntryMatcher bounds = (EntryMatcher) pair.getSecond();
                bounds.getClass();

                int ordinal = direction.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {

                        return bounds.row;
                    }
                    throw new NoWhenBranchMatchedException();

                }
                return bounds.column;
            }
        }
    }
}
