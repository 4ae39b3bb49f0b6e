/*
 * Field-less singleton describing one fixed configuration: only preventOverflows is on, as both
 * the hash and the string show.
 */
package app.msgpack;

public final class MsgPackConfiguration {
    public static final MsgPackConfiguration INSTANCE = new MsgPackConfiguration();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MsgPackConfiguration)) {
            return false;
        }
        // Any other MsgPackConfiguration counts as equal, since there is no state to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        // Flags in order: rawCompatibility, strictTypes, strictTypeWriting,
        // preventOverflows, ignoreUnknownKeys, ordinalEnums.
        int result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(true);
        result = 31 * result + Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        // All inputs are constants, so every instance returns the same hash.
        return result;
    }

    @Override
    public final String toString() {
        return "MsgPackConfiguration(rawCompatibility=false, strictTypes=false, strictTypeWriting=false, preventOverflows=true, ignoreUnknownKeys=false, ordinalEnums=false)";
    }
}
