package app.commandpanel

/** Where the check for the command panel's fonts stands, and what it found. */
interface FontAvailability
