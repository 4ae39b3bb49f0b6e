/*
 * Hands out ContentSource's shared instance as this accessor's serializer.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemePaletteSerializers {
	public final KSerializer serializer() {
		return ContentSource.INSTANCE;
	}
}
