/*
 * Holds three lists, named translated, adjusted and notUsed, with value equality and a readable
 * toString.
 */
package app.layout;

import java.util.List;

import app.library.ComposeHelpers;

public final class EsdeTranslationReport {
    public final List translated;
    public final List adjusted;
    public final List notUsed;

    /**
     * Stores the given lists directly. None may be null, because equals, hashCode and toString use
     * them without checks.
     */
    public EsdeTranslationReport(List list, List list2, List list3) {
        this.translated = list;
        this.adjusted = list2;
        this.notUsed = list3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EsdeTranslationReport) {
            EsdeTranslationReport esdeTranslationReport = (EsdeTranslationReport) obj;
            // Each list is compared in order, so a report with the same entries arranged
            // differently is unequal.
            return this.translated.equals(esdeTranslationReport.translated) && this.adjusted.equals(esdeTranslationReport.adjusted) && this.notUsed.equals(esdeTranslationReport.notUsed);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The translated hash times 31 is folded with adjusted through hashWithList, then the
        // notUsed hash is added.
        return this.notUsed.hashCode() + ComposeHelpers.hashWithList(this.translated.hashCode() * 31, 31, this.adjusted);
    }

    @Override
    public final String toString() {
        List list = this.translated;
        List list2 = this.adjusted;
        List list3 = this.notUsed;
        StringBuilder sb = new StringBuilder();
        sb.append("EsdeTranslationReport(translated=");
        sb.append(list);
        sb.append(", adjusted=");
        sb.append(list2);
        sb.append(", notUsed=");
        sb.append(list3);
        sb.append(")");
        return sb.toString();
    }
}
