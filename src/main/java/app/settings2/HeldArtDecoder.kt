package app.settings2

/** Where an ES-DE import stands: still running (with its progress), or done with its summary. */
interface HeldArtDecoder
