/*
 * Outcome value that records which package was launched. Equality and hashing use only
 * packageName, and both call its methods, so a null packageName throws NullPointerException from
 * equals or hashCode.
 */
package app.emulator;

import app.text.HashCombinerKt;

public final class Launched implements AudioModeContent {

    public String packageName;

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Launched && this.packageName.equals(((Launched)other).packageName);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.packageName.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return HashCombinerKt.concat("Launched(packageName=", this.packageName, ")");
    }
}
