package app.esde;

/**
 * Where an ES-DE collection entry points: an absolute path or a path under a ROM folder.
 */
public interface CollectionSource {
}
