/*
 * Joins elements into text with a fixed separator between them, converting each element that is
 * not a CharSequence through toString.
 */
package app.splitter;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class Joiner {
    public String separator;

    public Joiner() {
    }

    public Joiner(String separator) {
        separator.getClass();
        this.separator = separator;
    }

    public static CharSequence toCharSequence(Object obj) {
        // A null element throws NullPointerException here.
        Objects.requireNonNull(obj);
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    public final void appendTo(StringBuilder sb, Iterator it) {
        try {
            if (it.hasNext()) {
                // The separator goes before each element after the first, so [a, b, c] with ", "
                // becomes a, b, c, and an empty iterator appends nothing.
                Appendable appendable = sb.append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    appendable.append(this.separator);
                    appendable.append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            // Appendable.append declares IOException, but the target here is a StringBuilder, so
            // this branch is treated as unreachable.
            throw new AssertionError(e);
        }
    }

    public final String join(List list) {
        Iterator it = list.iterator();
        StringBuilder sb = new StringBuilder();
        appendTo(sb, it);
        return sb.toString();
    }
}
