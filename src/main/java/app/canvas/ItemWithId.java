/*
 * Stage card model that also exposes a string item id.
 */
package app.canvas;

public interface ItemWithId extends StageCardModel {
    String getItemId();
}
