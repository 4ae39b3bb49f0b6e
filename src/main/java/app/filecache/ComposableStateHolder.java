package app.filecache;

/** Where an ES-DE theme import stands; {@link Done} with the imported theme, {@link Failed} with its problem. */
public interface ComposableStateHolder {
}
