/*
 * Widget-like wrapper around one JarnCanvasRom. Its equality, hash and string form all delegate to
 * that rom.
 */
package app.canvas;

public final class LibraryRom implements WidgetLike {
    public JarnCanvasRom rom;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryRom)) {
            return false;
        }
        LibraryRom libraryRom = (LibraryRom) obj;
        // Rom must be non-null for equals and hashCode. Only toString tolerates null, which
        // StringBuilder prints as null.
        return this.rom.equals(libraryRom.rom);
    }

    @Override
    public final int hashCode() {
        return this.rom.hashCode();
    }

    @Override
    public final String toString() {
        JarnCanvasRom jarnCanvasRom = this.rom;
        StringBuilder sb = new StringBuilder("LibraryRom(rom=");
        sb.append(jarnCanvasRom);
        sb.append(")");
        return sb.toString();
    }
}
