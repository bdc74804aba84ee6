// Stand-in for Material's SideSheetBehavior: the sheet's view, its drag helper and its state
// (2 = settling), which DispatchRunnable kind 10 reads and sets.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.activity.DispatchRunnable;

import dragging.DragHelper;

public class SideSheetBehavior {
    public View view;
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        // Only stores the state; the real method also tells callbacks and updates accessibility.
        this.state = state;
    }

    /**
     * continueSettlingToState(state) posts one settle pass (DispatchRunnable kind 10) on the
     * sheet's view, which DispatchRunnable repeats until the drag helper stops and then applies
     * the state.
     */
    public static final class StateSettlingTracker {
        public final SideSheetBehavior behavior;
        public boolean isContinueSettlingRunnablePosted;
        public int targetState;
        private final Runnable continueSettlingRunnable = new DispatchRunnable(this, 10);

        public StateSettlingTracker(SideSheetBehavior behavior) {
            this.behavior = behavior;
        }

        public void continueSettlingToState(int targetState) {
            View view = behavior.view;
            if (view == null) {
                return;
            }
            this.targetState = targetState;
            if (!isContinueSettlingRunnablePosted) {
                view.postOnAnimation(continueSettlingRunnable);
                isContinueSettlingRunnablePosted = true;
            }
        }
    }
}
