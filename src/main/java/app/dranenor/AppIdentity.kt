package app.dranenor

/** What a Back shortcut resolves to: an [App] to open, or one of the built-in panels and actions. */
interface AppIdentity
