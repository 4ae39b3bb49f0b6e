package app.ui.shape

/** The border shape that CornerShapes.allCorners makes, as the effect border's callers name it. */
typealias BorderStroke = RoundedShape
