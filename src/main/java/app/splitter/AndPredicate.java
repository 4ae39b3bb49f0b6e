/*
 * Conjunction over a list of ObjectPredicate components, tested in list order.
 */
package app.splitter;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements ObjectPredicate, Serializable {
    public List components;

    @Override
    public final boolean apply(Object obj) {
        List components = this.components;
        // Stops at the first component that rejects the input, so later components are not called;
        // an empty list accepts every input.
        for (int i = 0; i < components.size(); i++) {
            if (!((ObjectPredicate) components.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.components.equals(((AndPredicate) obj).components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived only from the component list, matching equals, plus a fixed offset.
        return this.components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        List list = this.components;
        boolean first = true;
        // Joins the components with a bare comma, so components p and q print as
        // Predicates.and(p,q).
        for (Object component : list) {
            if (!first) {
                sb.append(',');
            }
            sb.append(component);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
