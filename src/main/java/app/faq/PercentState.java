package app.faq;

/** A CPU load reading, or its loading state. */
public interface PercentState {
}
