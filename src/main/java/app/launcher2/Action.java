/*
 * Single-method callback interface; implementers run their work in perform().
 */
package app.launcher2;

public interface Action {
  public abstract void perform();
}
