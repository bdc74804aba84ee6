// Stand-in for androidx.customview.widget.ViewDragHelper: continueSettling() moves the captured
// view one step along its scroller and tells whether it still moves.
package dragging;

import android.view.View;
import android.widget.OverScroller;

public class DragHelper {
    public final OverScroller scroller;
    public View capturedView;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    /**
     * Unlike ViewDragHelper, reports no position changes to a callback and keeps no drag state.
     */
    public boolean continueSettling() {
        if (capturedView == null) {
            return false;
        }
        boolean moving = scroller.computeScrollOffset();
        capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
        capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
        if (!moving) {
            capturedView = null;
        }
        return moving;
    }
}
