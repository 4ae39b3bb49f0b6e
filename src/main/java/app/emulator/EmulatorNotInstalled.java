/*
 * Scan result naming an app package that is not installed. Two results are equal exactly when
 * their package names are equal, and the hash follows the same name.
 */
package app.emulator;

public final class EmulatorNotInstalled implements ScanResult2 {
    /**
     * Assigned after construction. It must be non-null before equals or hashCode is called, or
     * they throw NullPointerException.
     */
    public String packageName;

    @Override
    public final boolean equals(Object other)
    {
        if(this != other)
        {
            if(other instanceof EmulatorNotInstalled)
            {
                EmulatorNotInstalled result = (EmulatorNotInstalled)other;
                return this.packageName.equals(result.packageName);
            }

            return false;
        }
        return true;
    }


    @Override
    public final int hashCode()
    {
        return packageName.hashCode();
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("EmulatorNotInstalled(packageName=");
        builder.append(this.packageName);
        builder.append(")");
        return builder.toString();
    }
}
