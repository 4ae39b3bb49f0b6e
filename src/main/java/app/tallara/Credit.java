/*
 * Wraps a number of seconds as a CreditAmount value that is equal and hashed by that count alone.
 */
package app.tallara;

public final class Credit implements CreditAmount {
    public int seconds;

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a Credit of 90 seconds hashes to 90.
        return Integer.hashCode(this.seconds);
    }

    @Override
    public String toString() {
        int seconds = this.seconds;
        return "Credit(seconds=" + seconds + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credit)) {
            return false;
        }
        Credit credit = (Credit) obj;
        return this.seconds == credit.seconds;
    }
}
