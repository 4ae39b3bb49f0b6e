package app.uwb;

public final class ClipPathNode extends FocusRequesterCallback implements AppsTabContentLambda {
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean enabled;

    @Override
    public final String tagName() {
        return "clipPath";
    }
}
