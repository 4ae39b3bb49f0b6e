/*
 * Declares a serializable theme source that exposes frame, alpha, style, order and id;
 * SerializerProvider reads its serializer's descriptor.
 */
package app.theme5;
import kotlinx.serialization.Serializable;

@Serializable
public interface ThemeSource {
	ThemeSourceCompanion Companion = ThemeSourceCompanion.INSTANCE;

	ThemeFrame getFrame();

	float getAlpha();

	ThemeStyle getStyle();

	int getOrder();

	String getId();
}
