package app.esde

/**
 * One parsed line of an ES-DE gamelist or collection file (a collection's line that names no path, too).
 */
interface ParsedGamelistLine : CollectionSource
