/*
 * A ChoiceState value that holds one tree URI string. equals, hashCode and toString all read only
 * that string, so two instances with the same URI are interchangeable.
 */
package app.systems2;

public final class AddChoose implements ChoiceState {
    public String treeUri;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AddChoose) {
                AddChoose that = (AddChoose) other;
                // treeUri must be set before comparing or hashing, because a null here throws
                // NullPointerException.
                if (this.treeUri.equals(that.treeUri)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.treeUri.hashCode();
    }

    @Override
    public final String toString() {
        return app.text.HashCombinerKt.concatThree("AddChoose(treeUri=", this.treeUri, ")");
    }
}
