/*
 * Scan result for a ROM that the given package could not read, holding the package name and the
 * ROM's Uri. Both fields must be set and non-null before equals or hashCode is called.
 */
package app.emulator;

import android.net.Uri;

public final class UnreadableRomResult implements ScanResult2 {
    public String packageName;
    public Uri uri;

    @Override
    public final boolean equals(Object other)
    {
        if(this != other)
        {
            if(other instanceof UnreadableRomResult)
            {
                UnreadableRomResult result = (UnreadableRomResult)other;
                if(this.packageName.equals(result.packageName))
                {
                    if(this.uri.equals(result.uri))
                    {
                        return true;
                    }

                }

                return false;
            }

            return false;
        }
        return true;
    }


    @Override
    public final int hashCode()
    {
        int hash = this.packageName.hashCode();
        int multiplier = 31;
        // Combines both hashes in the usual 31-based way, consistent with equals, which needs both
        // fields to match. A package hash of 5 and a Uri hash of 7 give 5 * 31 + 7 = 162.
        return hash * multiplier + this.uri.hashCode();
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UnreadableRom(packageName=");
        builder.append(this.packageName);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(")");
        return builder.toString();
    }
}
