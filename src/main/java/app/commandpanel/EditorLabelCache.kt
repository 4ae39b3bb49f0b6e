package app.commandpanel

/**
 * What reading the command panel's palette gave, as PaletteProvider reports it: a fresh palette
 * ([FreshPalette]) or one of the states in which there is none to read.
 */
interface EditorLabelCache
