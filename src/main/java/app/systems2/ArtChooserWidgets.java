package app.systems2;

/** What checking a picked game folder found; {@link FoundResult} carries the number of games. */
public interface ArtChooserWidgets {
}
