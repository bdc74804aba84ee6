// Stand-in for Material's ClearTextEndIconDelegate: animateIcon(show) fades the clear icon in or out.
package textfield;

import android.view.View;

public class ClearIconDelegate {
    public final View icon;

    public ClearIconDelegate(View icon) {
        this.icon = icon;
    }

    public void animateIcon(boolean show) {
        // This stub only fades the icon, unlike Material, which also scales it.
        icon.animate().alpha(show ? 1f : 0f);
    }
}
