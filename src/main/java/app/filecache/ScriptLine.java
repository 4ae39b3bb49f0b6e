/*
 * Holds one numbered line of the generated script with its code text and explanation, as a value.
 * equals checks number, then code, then explanation, and hashCode mixes all three so that equal
 * lines hash alike. toString prints them as JarnScriptLine(number=…, code=…, explanation=…).
 */
package app.filecache;

import app.animation3.LayoutModifiers;
import app.library.ComposeHelpers;

/** One line of the generated script, with its number and explanation. */
public final class ScriptLine {
    public int number;
    public String code;
    public String explanation;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ScriptLine)) {
            return false;
        }

        final ScriptLine other = (ScriptLine) obj;

        if (number != other.number) {
            return false;
        }

        if (!code.equals(other.code)) {
            return false;
        }

        return explanation.equals(other.explanation);
    }

    @Override
    public final int hashCode() {
        // The number's hash and code are combined first through LayoutModifiers.combineHash, and
        // explanation's hash is added last.
        int result = LayoutModifiers.combineHash(Integer.hashCode(number) * 31, 31, code);
        return explanation.hashCode() + result;
    }

    @Override
    public final String toString() {
        final int number = this.number;
        final String code = this.code;
        final String explanation = this.explanation;
        return ComposeHelpers.appendClose(new StringBuilder("JarnScriptLine(number=").append(number)
                .append(", code=").append(code)
                .append(", explanation="), explanation, ")");
    }
}
