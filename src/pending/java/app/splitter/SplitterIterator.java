/*
 * Lazily splits a CharSequence into string pieces, either at a single-char matcher or at a literal
 * string separator. hasNext computes one piece ahead, and next hands it out. state records whether
 * a piece is ready, consumed or exhausted, and 4 marks a computation in progress. offset is where
 * the next search starts, with -1 meaning the last piece has been produced. Each piece is trimmed
 * with trimmer, and once limit reaches 1 the current piece takes the rest of the input.
 */
package app.splitter;

import app.library.EsdeImporter;
import compose.lambda.ImportJob;
import reporting.ErrorReporter;
import states.StateMapper;

import java.util.Iterator;

public final class SplitterIterator implements Iterator {
    public String nextValue;
    public final SplitStrategy splitter;
    public int state;
    public int offset;
    public final NoneMatcher trimmer;
    public final int separatorType;
    public int limit;
    public final CharSequence input;

    @Override
    public final boolean hasNext() {
        // Fails the state check if an earlier computation did not finish, because state stays 4
        // until a result is stored.
        EsdeImporter.checkState(this.state != 4);
        switch (StateMapper.ordinal(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;
                int start = this.offset;
                String value;
                while (true) {
                    int end = this.offset;
                    if (end == -1) {
                        this.state = 3;
                        value = null;
                        break;
                    }
                    // Find the next separator position at or after the current offset.
                    separatorSearch:
                    switch (this.separatorType) {
                        case 0:
                            // separatorType 0 requires the strategy to be an ImportJob whose
                            // matcher is a SingleCharMatcher; any other value requires a
                            // StringSeparator, or these casts fail.
                            end = ((SingleCharMatcher) ((ImportJob) this.splitter).matcher).indexFrom(this.input, end);
                            break;
                        default: {
                            String str = ((StringSeparator) this.splitter).separator;
                            int length = str.length();
                            int lastStart = this.input.length() - length;
                            positions:
                            while (end <= lastStart) {
                                for (int i = 0; i < length; i++) {
                                    if (this.input.charAt(i + end) != str.charAt(i)) {
                                        end++;
                                        continue positions;
                                    }
                                }
                                break separatorSearch;
                            }
                            end = -1;
                            break;
                        }
                    }
                    // No separator is left, so this piece runs to the end of the input and offset
                    // -1 ends the iteration after it.
                    if (end == -1) {
                        end = this.input.length();
                        this.offset = -1;
                    } else {
                        int next;
                        switch (this.separatorType) {
                            case 0:
                                next = end + 1;
                                break;
                            default:
                                next = end + ((StringSeparator) this.splitter).separator.length();
                                break;
                        }
                        this.offset = next;
                    }
                    int offset = this.offset;
                    // Reached only with an empty separator, which matches where the piece starts;
                    // offset is advanced and the search repeats with the same start. For example,
                    // "ab" split on "" yields "a" and then "b", and the final step past the input
                    // length sets offset to -1.
                    if (offset == start) {
                        offset++;
                        this.offset = offset;
                        if (offset > this.input.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    while (start < end && this.trimmer.matches(this.input.charAt(start))) {
                        start++;
                    }
                    while (end > start && this.trimmer.matches(this.input.charAt(end - 1))) {
                        end--;
                    }
                    // With limit 1, this piece takes the rest of the input; for example, "a,b,c"
                    // split on ',' with limit 2 yields "a" and then "b,c".
                    if (this.limit == 1) {
                        end = this.input.length();
                        this.offset = -1;
                        while (end > start && this.trimmer.matches(this.input.charAt(end - 1))) {
                            end--;
                        }
                    } else {
                        this.limit--;
                    }
                    // Adjacent or trailing separators give empty pieces: "a,,b" yields "a", "",
                    // "b", and "a," yields "a", "".
                    value = this.input.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = value;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resets state so that the following hasNext computes a new piece, and clears
            // nextValue.
            this.state = 2;
            String str = this.nextValue;
            this.nextValue = null;
            return str;
        }
        ErrorReporter.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public SplitterIterator(SplitStrategy splitStrategy, Splitter splitter, CharSequence charSequence, int separatorType) {
        this.separatorType = separatorType;
        this.splitter = splitStrategy;
        // Starts in the same state that next leaves behind, so the first hasNext computes the
        // first piece; an empty input still yields one empty piece.
        this.state = 2;
        this.offset = 0;
        this.trimmer = splitter.trimmer;
        this.limit = splitter.limit;
        this.input = charSequence;
    }
}
