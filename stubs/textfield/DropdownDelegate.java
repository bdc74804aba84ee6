// Stand-in for Material's DropdownMenuEndIconDelegate: the dropdown's text view, its end icon
// (checked while the popup shows) and the cached popup flag that DispatchRunnable kind 12
// refreshes.
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public final View endIcon;
    public boolean popupShowing;

    public DropdownDelegate(AutoCompleteTextView autoCompleteTextView, View endIcon) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.endIcon = endIcon;
    }

    public void setIconChecked(boolean checked) {
        endIcon.setActivated(checked);
    }
}
