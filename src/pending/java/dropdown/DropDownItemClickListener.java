/*
 * Item click handler for two kinds of popup list: kind 0 serves a DropDownPopup and any other kind
 * serves a SpinnerPopup. The popup is held in owner, which must be assigned before the first
 * click.
 */
package dropdown;

import android.view.View;
import android.widget.AdapterView;

import widget.ListPopupWindow;
import widget.SpinnerPopup;

public final class DropDownItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;
    public Object owner;

    public DropDownItemClickListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int index, long id)
    {
        switch(this.kind)
        {
            case 0:
                DropDownPopup dropDownHelper = (DropDownPopup) this.owner;

                ListPopupWindow dropDownList = dropDownHelper.listPopup;

                // A negative index means no row position was given. The item then comes from the
                // list's current selection while the popup is showing, and is null otherwise.
                final Object selectedItem = index < 0 ? (!dropDownList.popup.isShowing() ? null
                        : dropDownList.listView.getSelectedItem()) : dropDownHelper.getAdapter()
                        .getItem(index);

                // The text is set before the owner's own listener runs, so that listener already
                // sees the new text.
                dropDownHelper.setText(DropDownPopup.selectionText(dropDownHelper, selectedItem), false);


                final AdapterView.OnItemClickListener innerItemClickListener =
                        (AdapterView.OnItemClickListener) dropDownHelper.getOnItemClickListener();

                if (innerItemClickListener != null) {
                    // A missing view or index is filled from the list's selection while the popup
                    // shows. Otherwise the view, index and id become null, -1 and Long.MIN_VALUE.
                    if (itemView == null || index < 0) {
                        itemView = !dropDownList.popup.isShowing() ? null :
                                dropDownList.listView.getSelectedView();

                        index = !dropDownList.popup.isShowing() ? -1
                                : dropDownList.listView.getSelectedItemPosition();

                        id = !dropDownList.popup.isShowing() ? Long.MIN_VALUE
                                : dropDownList.listView.getSelectedItemId();

                    }
                    innerItemClickListener.onItemClick(dropDownList.listView, itemView, index, id);
                }

                // Dismissed last, so the isShowing checks above still find the popup open.
                dropDownList.dismiss();

            break;

            default:
                SpinnerPopup popup = (SpinnerPopup) this.owner;
                AdapterView parentSpinner = popup.spinner;

                parentSpinner.setSelection(index);
                // setSelection always happens, but performItemClick runs only when the spinner has
                // a click listener.
                if (parentSpinner.getOnItemClickListener() != null) {
                    parentSpinner.performItemClick(itemView, index, popup.adapter.getItemId(index));
                }
                popup.dismiss();
        }
    }
}
