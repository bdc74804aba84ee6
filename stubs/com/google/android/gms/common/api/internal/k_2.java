// Stand-in for Material's SideSheetBehavior.StateSettlingTracker (R8-moved to k_2): a(state)
// posts one settle pass (DispatchRunnable kind 10) on the sheet's view, which DispatchRunnable
// repeats until the drag helper stops and then applies the state.
package com.google.android.gms.common.api.internal;

import android.view.View;

import androidx.activity.DispatchRunnable;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class k_2 {
    /** The SideSheetBehavior. */
    public final Object b;
    /** Whether a settle pass is posted. */
    public boolean c;
    /** The state to settle at. */
    public int d;
    private final Runnable settle = new DispatchRunnable(this, 10);

    public k_2(SideSheetBehavior behavior) {
        this.b = behavior;
    }

    public void a(int targetState) {
        View view = ((SideSheetBehavior) b).view;
        if (view == null) {
            return;
        }
        d = targetState;
        if (!c) {
            view.postOnAnimation(settle);
            c = true;
        }
    }
}
