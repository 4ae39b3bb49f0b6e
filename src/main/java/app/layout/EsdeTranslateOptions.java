/*
 * Options for translating a theme: fallback colours and a fallback name, plus two fixed values
 * that appear only in toString.
 */
package app.layout;

import app.theme5.ThemeColors;

import app.animation3.LayoutModifiers;

import app.nodes.NodeHelpers;

public final class EsdeTranslateOptions {
    public ThemeColors fallbackColors;
    public String fallbackName;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EsdeTranslateOptions) {
            EsdeTranslateOptions esdeTranslateOptions = (EsdeTranslateOptions) obj;
            // The two float comparisons are between identical constants, so equality depends only
            // on fallbackColors and fallbackName, and both must be non-null.
            return this.fallbackColors.equals(esdeTranslateOptions.fallbackColors) && this.fallbackName.equals(esdeTranslateOptions.fallbackName) && Float.compare(0.2f, 0.2f) == 0 && Float.compare(0.9f, 0.9f) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constants shift every hash by the same amount, so they do not change which options
        // collide.
        return Float.hashCode(0.9f) + NodeHelpers.combineFloatHash(0.2f, LayoutModifiers.combineStringHash(this.fallbackColors.hashCode() * 31, 31, this.fallbackName), 31);
    }

    @Override
    public final String toString() {
        return "EsdeTranslateOptions(fallbackColors=" + this.fallbackColors + ", fallbackName=" + this.fallbackName + ", systemsTopClear=0.2, safeBottom=0.9)";
    }
}
