/*
 * String adapter for a drop-down list that paints the entry equal to its owner's current text with
 * the owner's selected colour. That colour is wrapped in a ripple when a ripple colour exists.
 * updateTints computes both colour lists from the owner's selectedRippleColor and
 * selectedItemColor, and the constructor calls it. getView only reads the lists, so updateTints
 * must run again whenever the owner's colours change.
 */
package dropdown;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import graphics.ColorBlender;

public final class DropDownAdapter extends ArrayAdapter<String> {

    /**
     * Supplies the colours read by updateTints and the text compared in getView.
     */
    public final DropDownPopup owner;

    /**
     * Ripple colours for pressed items, or null when the owner has no selected ripple colour.
     */
    public ColorStateList rippleTint;
    /**
     * Tint of the selected item's background, blended from the selected colour and the ripple
     * colours.
     */
    public ColorStateList textTint;

    public DropDownAdapter(DropDownPopup dropDownPopup, Context context, int resource, String[] objects)
    {
        super(context, resource, objects);
        this.owner = dropDownPopup;
        updateTints();
    }

    /**
     * Updates {@link #rippleTint} and {@link #textTint} from the owner's selected colours.
     */
    public final void updateTints() {
        // Only the pressed state takes the ripple's pressed colour. The empty state set after it
        // matches everything else and gives 0. The order matters, because a ColorStateList uses
        // the first set that matches.
        rippleTint = owner.selectedRippleColor != null
                ? new ColorStateList(
                        new int[][] {
                                new int[] {android.R.attr.state_pressed},
                                new int[0]
                        },
                        new int[] {
                                owner.selectedRippleColor.getColorForState(
                                        new int[] {android.R.attr.state_pressed}, 0),
                                0
                        })
                : null;

        // Needs a non-zero selected colour and a ripple colour. A negative attribute means that
        // state must be absent. Selected or hovered rows that are not pressed get that state's
        // ripple colour blended with the selected colour, and every other state gets
        // selectedItemColor itself.
        textTint =
                owner
                        .selectedItemColor
                        == 0
                        || owner.selectedRippleColor == null
                ? null
                : new ColorStateList(
                        new int[][] {
                                new int[] {android.R.attr.state_selected, -android.R.attr.state_pressed},
                                new int[] {android.R.attr.state_hovered, -android.R.attr.state_pressed},
                                new int[] {}
                        },
                        new int[] {
                                ColorBlender.blend(
                                        owner.selectedRippleColor.getColorForState(
                                                new int[] {android.R.attr.state_selected,
                                                        -android.R.attr.state_pressed},
                                                0),
                                        owner.selectedItemColor),
                                ColorBlender.blend(
                                        owner.selectedRippleColor.getColorForState(
                                                new int[] {android.R.attr.state_hovered,
                                                        -android.R.attr.state_pressed},
                                                0),
                                        owner.selectedItemColor),
                                owner.selectedItemColor
                        });
    }

    // Highlights the item whose text matches the owner's current text.
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View item = super.getView(position, convertView, parent);
        if (item instanceof TextView) {
            TextView textElement = (TextView) item;
            // Only the row whose text equals the owner's text gets a background, and only when
            // selectedItemColor is not 0.
            Drawable background =
                    owner.getText().toString().contentEquals(textElement.getText())
                            ? owner.selectedItemColor == 0 ? null : new ColorDrawable(owner.selectedItemColor)
                            : null;

            // As long as the owner's colours are unchanged since updateTints, textTint is non-null
            // inside this branch. A non-null rippleTint implies a ripple colour, and a non-null
            // background implies a non-zero selectedItemColor.
            if (background != null && rippleTint != null) {
                background.setTintList(textTint);
                background = new RippleDrawable(rippleTint, background, null);
            }
            // Set on every call, null included, so a recycled view that was highlighted for
            // another row loses that background.
            textElement.setBackground(background);
        }
        return item;
    }
}
