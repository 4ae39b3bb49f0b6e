package app.graphics

/**
 * One command of parsed SVG path data: its letter ([type]) and the numbers that follow it
 * ([params]). JarnHelpers.parsePathNodes builds them; deepCopyPathNodes starts from an empty node
 * and sets both fields.
 */
class PathNode(
    var type: Char,
    var params: FloatArray,
) {
    /** An empty node: no command letter yet and no numbers. */
    constructor() : this(' ', FloatArray(0))
}
