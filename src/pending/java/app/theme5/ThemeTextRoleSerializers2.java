/*
 * Hands out GameFoldersSectionUpdate's shared instance as this accessor's serializer.
 */
package app.theme5;
import kotlinx.serialization.KSerializer;

public final class ThemeTextRoleSerializers2 {
	public final KSerializer serializer() {
		return GameFoldersSectionUpdate.INSTANCE;
	}
}
