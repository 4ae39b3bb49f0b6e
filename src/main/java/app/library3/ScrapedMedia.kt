/*
 * One found artwork item: kind, URL and optional extension.
 */
package app.library3

data class ScrapedMedia(val kind: ArtKind, val url: String, val extensionHint: String?)
