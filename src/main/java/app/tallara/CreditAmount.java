package app.tallara;

/** An amount of play time credited to a session; {@link Credit} gives it in seconds. */
public interface CreditAmount {
}
