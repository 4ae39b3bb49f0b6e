/*
 * Serves three callers from one Function1, chosen by kind: 0 paints an indicator sized to the draw
 * area, 1 sets a collection's position, and any other kind records a play-history duration.
 * Callers fill amount and rowId before invoke; for kind 0 rowId carries the color instead of an
 * id. Each SQL statement is prepared, bound, stepped and closed within the single call, and any
 * throwable escapes unchanged through sneakyThrow.
 */
package app.ui2;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

import app.animation3.LayoutModifiers;
import app.launcher.FrontendUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Merged Function1 lambdas: kind 0 draws on a DrawScope, the others run an SQL update and return the changed row count
public final class DrawLambda implements Function1 {
    public final int kind;

    /**
     * Kind 0 reads this as the indicator amount, kind 1 as the new position, and other kinds as
     * the duration in seconds.
     */
    public int amount;
    /**
     * Holds the color for kind 0 and the row id for the SQL kinds.
     */
    public long rowId;

    public DrawLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            int changes;
            switch (kind) {
                case 0:
                    {
                        long color = this.rowId;
                        int amount = this.amount;
                        DrawScope scope = (DrawScope) argument;
                        // Diameter is the smaller of the indicator size and the draw height, which
                        // is the low 32 bits of the packed size read as float bits; e.g. a 24px
                        // indicator in a 20px-high area gives 20.
                        float diameter = Math.min(scope.toPx_0680j_4(IndicatorPainter.indicatorSize),
                                Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL)));
                        float strokeWidth = scope.toPx_0680j_4(IndicatorDefaults.strokeWidth);
                        float freeSpace = (Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL)) - diameter) / 2;
                        // The stroke shrinks to the vertical room left around the circle; with
                        // height 30 and diameter 24 the free space is 3, so a 4px stroke becomes
                        // 3.
                        if (!(freeSpace > strokeWidth)) {
                            strokeWidth = freeSpace;
                        }
                        if (scope.getLayoutDirection() == LayoutDirection.Rtl) {
                            // Mirror horizontally around the center for right-to-left layouts
                            long center = scope.getCenter_F1C5BW0();
                            DrawContext drawContext = scope.getDrawContext();
                            long previousSize = drawContext.getSize_NH_jbRc();
                            // Saved before mirroring; the finally passes the earlier size to
                            // restoreDrawContext, so that step still runs if draw throws.
                            drawContext.getCanvas().save();
                            try {
                                drawContext.getTransform().scale_0AR0LA0(-1.0F, 1.0F, center);
                                IndicatorPainter.draw(scope, amount, color, diameter, strokeWidth);
                            } finally {
                                LayoutModifiers.restoreDrawContext(drawContext, previousSize);
                            }
                        } else {
                            IndicatorPainter.draw(scope, amount, color, diameter, strokeWidth);
                        }
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        int position = this.amount;
                        long id = this.rowId;
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        SQLiteStatement statement = connection.prepare("UPDATE collections SET position = ? WHERE id = ?");
                        long value = position;
                        try {
                            statement.bindLong(1, value);
                            statement.bindLong(2, id);
                            statement.step();
                            changes = FrontendUtils.getChangeCount(connection);
                        } finally {
                            // Closed in finally, so a failing bind or step still releases the
                            // statement.
                            statement.close();
                        }
                        break;
                    }
                default:
                    {
                        int durationSeconds = this.amount;
                        long id = this.rowId;
                        SQLiteConnection connection = (SQLiteConnection) argument;
                        // The IS NULL guard lets only the first write count: a repeated call for
                        // the same id changes no rows.
                        SQLiteStatement statement = connection.prepare("UPDATE play_history SET durationSeconds = ? WHERE id = ? AND durationSeconds IS NULL");
                        long value = durationSeconds;
                        try {
                            statement.bindLong(1, value);
                            statement.bindLong(2, id);
                            statement.step();
                            changes = FrontendUtils.getChangeCount(connection);
                        } finally {
                            statement.close();
                        }
                        break;
                    }
            }
            // The int count is boxed to an Integer for the Object return.
            return changes;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only lets the catch block end without a value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and checked exceptions pass
        // through undeclared.
        throw (T) thrown;
    }
}
