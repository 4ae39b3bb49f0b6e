/*
 * Hands out DataSheetData's shared instance as this accessor's serializer.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeRootSerializers2 {
	public final KSerializer serializer() {
		return DataSheetData.INSTANCE;
	}
}
