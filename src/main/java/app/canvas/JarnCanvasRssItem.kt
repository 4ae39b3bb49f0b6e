package app.canvas

/** An RSS item shown on the canvas. */
data class JarnCanvasRssItem(

    val id: String,
    val title: String,

    val link: String,

    val hasAudio: Boolean,
)
