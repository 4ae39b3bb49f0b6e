/*
 * Immutable value holder for an animation option: a name, a tag, a description and a raw
 * two-argument function kept as modifier. equals, hashCode and toString all use these same four
 * fields, so two presets are interchangeable exactly when all four match.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function2;

import helpers.ComposeNodeHelpers;

public final class AnimationPreset {
    public final String name;
    public final String tag;
    public final String description;
    public final Function2 modifier;

    public AnimationPreset(String name, String tag, String description, Function2 modifier) {
        this.name = name;
        this.tag = tag;
        this.description = description;
        this.modifier = modifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AnimationPreset)) return false;
        AnimationPreset other = (AnimationPreset) obj;
        return this.name.equals(other.name) && this.tag.equals(other.tag) && this.description.equals(other.description) && this.modifier.equals(other.modifier);
    }

    @Override
    public final int hashCode() {
        // The three strings are folded through ComposeNodeHelpers.combine with a factor of 31, and
        // the modifier's hash is added last. Every field is dereferenced here and in equals, so
        // all four must be non-null.
        return this.modifier.hashCode() + ComposeNodeHelpers.combine(ComposeNodeHelpers.combine(this.name.hashCode() * 31, 31, this.tag), 31, this.description);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimationPreset(name=");
        sb.append(this.name);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", modifier=");
        sb.append(this.modifier);
        sb.append(")");
        return sb.toString();
    }
}
