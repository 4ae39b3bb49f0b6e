package app.dranenor

/** What a Back press does, as BackShortcutHelper resolves it: for example [RunAction] or [ChooseAction]. */
interface TrackpadAction
