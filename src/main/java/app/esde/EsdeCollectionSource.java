package app.esde;

import java.io.File;

/**
 * Source file for an ES-DE collection import.
 * 
 * @property name Collection name
 * @property file Collection file
 */
public final class EsdeCollectionSource {
	public String name;
	public File file;

	/**
	 * name and file must be non-null before equals or hashCode is called, since both methods
	 * dereference them.
	 */
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof EsdeCollectionSource) {
				EsdeCollectionSource that = (EsdeCollectionSource)other;
				if (this.name.equals(that.name) && this.file.equals(that.file)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		// Hashes the same two fields that equals compares.
		return this.name.hashCode() * 31 + this.file.hashCode();
	}

	public final String toString() {
		return "EsdeCollectionSource(name=" + this.name + ", file=" + this.file + ")";
	}
}
