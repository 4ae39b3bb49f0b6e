package app.faq;

/** Load state of an app list: loaded once it holds the apps. */
public interface LoadState {
}
