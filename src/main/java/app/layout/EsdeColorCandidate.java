/*
 * Value holder for one candidate colour: the import view, the element key, a property name and its
 * value.
 */
package app.layout;

import app.animation3.LayoutModifiers;

public final class EsdeColorCandidate {
    public ImportTarget view;
    public EsdeElementKey element;
    public String property;
    public String value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EsdeColorCandidate) {
            EsdeColorCandidate esdeColorCandidate = (EsdeColorCandidate) obj;
            // view is compared by identity, while the other three fields use equals. All four must
            // be non-null, or equals and hashCode throw NullPointerException.
            return this.view == esdeColorCandidate.view && this.element.equals(esdeColorCandidate.element) && this.property.equals(esdeColorCandidate.property) && this.value.equals(esdeColorCandidate.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the view, element and property hashes with multiplier 31 through
        // combineStringHash, then adds the value's hash. The same fields that equals compares are
        // covered.
        return this.value.hashCode() + LayoutModifiers.combineStringHash((this.element.hashCode() + (this.view.hashCode() * 31)) * 31, 31, this.property);
    }

    @Override
    public final String toString() {
        ImportTarget importTarget = this.view;
        EsdeElementKey elementKey = this.element;
        String str = this.property;
        String str2 = this.value;
        StringBuilder sb = new StringBuilder();
        sb.append("EsdeColorCandidate(view=");
        sb.append(importTarget);
        sb.append(", element=");
        sb.append(elementKey);
        sb.append(", property=");
        return LayoutModifiers.appendAndBuild(sb, str, ", value=", str2, ")");
    }
}
