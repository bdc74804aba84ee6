// Stand-in for an R8 lambda holder placed in AppLovin's ExoPlayer package: a(holder) runs the
// task it holds (DispatchRunnable kind 7).
package com.applovin.exoplayer2.ui;

public final class d_2 {
    public final Runnable task;

    public d_2(Runnable task) {
        this.task = task;
    }

    public static void a(d_2 holder) {
        holder.task.run();
    }
}
