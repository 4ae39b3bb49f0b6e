package app.input;

/**
 * Where JarnInputState.route sends a key: to a layer's action (CompanionItem), or one of the
 * outcomes without an action (BoundsUtils, ArtworkType, ComposeItemHolder).
 */
public interface ChipResult {
}
