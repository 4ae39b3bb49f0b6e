package app.datahost

/** What a restore does to one backed-up area, as the restore preview lists it (AddingState and the rest). */
interface ProgressState
