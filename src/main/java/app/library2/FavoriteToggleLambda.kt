/*
 * Two function objects that hold their inputs in constructor fields and act when invoked: one
 * takes an SQLite connection and sets a game's favorite flag to 1 or 0 in one prepared UPDATE, the
 * other takes a DrawScope and strokes a chevron sized to the canvas.
 */
package app.library2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import app.editor.scaledPoint

class FavoriteToggleLambda(
    private val gameId: Long,
    private val favoriteAfterToggle: Boolean
) : (SQLiteConnection) -> Unit {
    override fun invoke(db: SQLiteConnection) {
        // The use block closes the statement even if binding or stepping throws; a gameId with no
        // matching row leaves the table unchanged.
        db.prepare("UPDATE games SET isFavorite = ? WHERE id = ?").use { st ->
            st.bindLong(1, if (favoriteAfterToggle) 1 else 0)
            st.bindLong(2, gameId)
            st.step()
        }
    }
}


/** Strokes a rounded chevron through three points scaled to the canvas size. */
class ChevronDrawLambda(
    private val color: Color,
    private val mirrored: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        // Top and bottom share x 0.36 and mirror each other about y 0.5, with the tip at 0.66,
        // 0.5.
        val top = scaledPoint(width, height, 0.36f, 0.2f, mirrored)
        val tip = scaledPoint(width, height, 0.66f, 0.5f, mirrored)
        val bottom = scaledPoint(width, height, 0.36f, 0.8f, mirrored)
        val path = Path()
        path.moveTo(top.x, top.y)
        path.lineTo(tip.x, tip.y)
        path.lineTo(bottom.x, bottom.y)
        // The 2 dp stroke becomes pixels through the scope's density, so the line is the same
        // thickness at any canvas size.
        scope.drawPath(
            path,
            color,
            style = Stroke(
                width = with(scope) { 2.dp.toPx() },
                cap = StrokeCap.Round,
                join = StrokeJoin.Round
            )
        )
    }
}
