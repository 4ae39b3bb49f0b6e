/*
 * Read-only view of a stage card that exposes its layout status and index.
 */
package app.canvas;

public interface StageCardModel {

    UndoStatus getLayout();

    int getIndex();
}
