/*
 * Holds a report's two counts and two lists and treats them as a value: equals, hashCode and
 * toString all use the same four fields.
 */
package app.settings2;

import java.util.List;

import app.animation3.LayoutModifiers;
import app.library.ComposeHelpers;
import app.text.StringConcat;

public final class ReportSummary {
    public int cameOver;
    public List changed;
    public List leftOut;
    public int total;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportSummary)) {
            return false;
        }
        ReportSummary other = (ReportSummary) obj;
        // Both lists are compared with equals, so they must be non-null here. Two summaries with
        // equal counts and element-wise equal lists count as equal.
        if (this.cameOver != other.cameOver || this.total != other.total || !this.changed.equals(other.changed) || !this.leftOut.equals(other.leftOut)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds cameOver, then total, then changed into one value and adds leftOut's hash, reading
        // only the fields that equals compares.
        int i = LayoutModifiers.hashWithInt(this.total, Integer.hashCode(this.cameOver) * 31, 31);
        return this.leftOut.hashCode() + ComposeHelpers.hashWithList(i, 31, this.changed);
    }

    @Override
    public final String toString() {
        int i = this.cameOver;
        int i2 = this.total;
        List<String> list = this.changed;
        List<String> list2 = this.leftOut;
        StringBuilder sb = StringConcat.build("EsdeReportSummary(cameOver=", i, ", total=", i2, ", changed=");
        sb.append(list);
        sb.append(", leftOut=");
        sb.append(list2);
        sb.append(")");
        return sb.toString();
    }
}
