package app.esde;

/**
 * Alternative emulator launch config for a single game.
 * key: default emulator key; esdeSystem: ES-DE system name; label: alternative emulator label; extension: file extension.
 */
public final class EsdeGameAltEmulator {
	public String key;
	public String esdeSystem;
	public String label;
	public String extension;

	/**
	 * All four fields must be non-null before equals or hashCode is called, since both dereference
	 * each field. Two instances are equal only when all four strings match.
	 */
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof EsdeGameAltEmulator) {
				EsdeGameAltEmulator that = (EsdeGameAltEmulator)other;
				if (this.key.equals(that.key) && this.esdeSystem.equals(that.esdeSystem) && this.label.equals(that.label) && this.extension.equals(that.extension)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		// Factor 31 folds the fields in declaration order.
		return ((this.key.hashCode() * 31 + this.esdeSystem.hashCode()) * 31 + this.label.hashCode()) * 31 + this.extension.hashCode();
	}

	public final String toString() {
		return "EsdeGameAltEmulator(key=" + this.key + ", esdeSystem=" + this.esdeSystem + ", label=" + this.label + ", extension=" + this.extension + ")";
	}
}
