package app.launcher4;

import app.launcher.model2.AppPosition;
import kotlin.jvm.functions.Function1;

/**
 * Writes a position as the "package,x,y,size" entry that the positions_ preferences hold; the
 * settings loader reads the same four fields back.
 */
public final class AppPositionFormatter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AppPosition position = (AppPosition) obj;
        return position.getPackageName() + "," + position.getX() + "," + position.getY() + "," + position.getIconSize();
    }
}
