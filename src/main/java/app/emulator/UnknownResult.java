/*
 * Scan result carrying the exception that ended a scan. Equality and hash are delegated to that
 * exception, so cause must be non-null.
 */
package app.emulator;

public final class UnknownResult implements ScanResult2 {
    public Exception cause;

    @Override
    public final boolean equals(Object other)
    {
        if(this != other)
        {
            if(other instanceof UnknownResult)
            {

                UnknownResult result = (UnknownResult)other;
                // Exception does not override equals. Unless cause's own class does, only results
                // holding the same exception instance are equal.
                return this.cause.equals(result.cause);
            }

            return false;
        }
        return true;
    }


    @Override
    public final int hashCode()
    {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Unknown(cause=");
        builder.append(this.cause);
        builder.append(")");
        return builder.toString();
    }
}
