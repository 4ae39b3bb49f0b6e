/*
 * Pairs a button with the string resource of its hint label, with value equality so that equal
 * pairs compare and hash alike.
 */
package app.input;

import app.editor.DrawerState;

public final class JarnInputHint {
    public final DrawerState key;
    public final int labelRes;

    public JarnInputHint(DrawerState key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JarnInputHint)) {
            return false;
        }
        JarnInputHint jarnInputHint = (JarnInputHint) other;
        // Keys are compared by reference.
        if (this.key != jarnInputHint.key) {
            return false;
        }
        return this.labelRes == jarnInputHint.labelRes;
    }

    @Override
    public final int hashCode() {
        // The key's hash times 31 plus the hash of labelRes, consistent with equals.
        int result = this.key.hashCode() * 31;
        return Integer.hashCode(this.labelRes) + result;
    }

    @Override
    public final String toString() {
        return "JarnInputHint(key=" + this.key + ", labelRes=" + this.labelRes + ")";
    }
}
