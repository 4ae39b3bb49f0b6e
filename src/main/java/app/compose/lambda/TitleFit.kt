package app.compose.lambda

/** The size a title string renders at and the lines it breaks into. */
data class JarnTitleFit(
    val lines: List<Int?>,
    val fontSizeSp: Float
)
