package app.datahost

/** The outcome of an update check, such as AvailableUpdate with the offer found. */
interface UpdateState
