package app.datahost

/** A step of an update download: Progress while the bytes arrive, StateHolder once they are stored. */
interface AudioModeContent
