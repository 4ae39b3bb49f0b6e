/*
 * Callbacks that a lifecycle-driven observer sends: start, stop and resume.
 */
package app.commandpanel;

public interface StartStopListener {
    void resume();

    void start();

    void stop();
}
