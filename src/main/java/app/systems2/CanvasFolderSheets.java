package app.systems2;

/** Where the check of a picked game folder stands; {@link Checked} once it has a result. */
public interface CanvasFolderSheets {
}
