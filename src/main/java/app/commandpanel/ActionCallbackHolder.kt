package app.commandpanel

/**
 * What reading the command panel's fonts gave, as FontsProvider reports it: fresh fonts
 * ([FreshFonts]) or one of the states in which there are none to read.
 */
interface ActionCallbackHolder
