// Stand-in for Material's SideSheetBehavior: the sheet's view, its drag helper and its state
// (2 = settling), which DispatchRunnable kind 10 reads and sets.
package com.google.android.material.sidesheet;

import android.view.View;

import dragging.DragHelper;

public class SideSheetBehavior {
    public View view;
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
