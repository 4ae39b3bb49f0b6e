/*
 * Result of a theme translation that bundles the produced JarnThemeSpec, an asset list, the colour
 * candidates and a report. All four fields are final and set once by the constructor, and the
 * class offers value equality and a readable toString.
 */
package app.layout;

import app.theme5.JarnThemeSpec;

import app.library.ComposeHelpers;

import java.util.List;

public final class EsdeTranslation {
    public final JarnThemeSpec spec;
    public final List assets;
    public final List colorCandidates;
    public final EsdeTranslationReport report;

    /**
     * Keeps the caller's lists by reference rather than copying them, so later changes to those
     * lists show through this object and alter its equality and hash.
     */
    public EsdeTranslation(JarnThemeSpec spec, List list, List list2, EsdeTranslationReport esdeTranslationReport) {
        this.spec = spec;
        this.assets = list;
        this.colorCandidates = list2;
        this.report = esdeTranslationReport;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EsdeTranslation) {
            EsdeTranslation esdeTranslation = (EsdeTranslation) obj;
            // List.equals is order-sensitive, so the same assets or candidates in a different
            // order make two translations unequal.
            return this.spec.equals(esdeTranslation.spec) && this.assets.equals(esdeTranslation.assets) && this.colorCandidates.equals(esdeTranslation.colorCandidates) && this.report.equals(esdeTranslation.report);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashWithList folds spec, assets and colorCandidates with multiplier 31, then the
        // report's hash is added last; none of the fields may be null.
        return this.report.hashCode() + ComposeHelpers.hashWithList(ComposeHelpers.hashWithList(this.spec.hashCode() * 31, 31, this.assets), 31, this.colorCandidates);
    }

    @Override
    public final String toString() {
        JarnThemeSpec themeSpec = this.spec;
        List list = this.assets;
        List list2 = this.colorCandidates;
        EsdeTranslationReport esdeTranslationReport = this.report;
        StringBuilder sb = new StringBuilder();
        sb.append("EsdeTranslation(spec=");
        sb.append(themeSpec);
        sb.append(", assets=");
        sb.append(list);
        sb.append(", colorCandidates=");
        sb.append(list2);
        sb.append(", report=");
        sb.append(esdeTranslationReport);
        sb.append(")");
        return sb.toString();
    }
}
