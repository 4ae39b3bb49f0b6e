/*
 * Empty marker interface; AddChoose is one value that implements it.
 */
package app.systems2;

public interface ChoiceState {
}
