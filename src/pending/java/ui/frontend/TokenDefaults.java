package ui.frontend;

public abstract class TokenDefaults {
    /**
     * Holds the instance read from u.w_2.a when the class is initialized.
     */
    public static final u.q_2 defaultToken = u.w_2.a;
}
