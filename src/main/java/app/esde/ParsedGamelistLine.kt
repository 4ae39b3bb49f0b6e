package app.esde

/**
 * One parsed line of an ES-DE gamelist.
 */
interface ParsedGamelistLine
