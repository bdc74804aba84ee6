// Stand-in for an R8 lambda holder placed in AppLovin's ExoPlayer package: a(holder) runs the
// task it holds (DispatchRunnable kind 6).
package com.applovin.exoplayer2.m.a;

public final class i_2 {
    public final Runnable task;

    public i_2(Runnable task) {
        this.task = task;
    }

    public static void a(i_2 holder) {
        holder.task.run();
    }
}
