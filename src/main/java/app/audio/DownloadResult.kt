package app.audio

/** How a jingle repo download ended, as DownloadNotifier reports it. */
enum class DownloadResult {
    /** The download finished. */
    Done,

    /** The download was not started (the repo path was invalid). */
    Rejected,

    /** The download failed. */
    Failed,
}
