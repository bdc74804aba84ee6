// Stand-in for an R8 lambda holder placed in AppLovin's ExoPlayer package: b0(holder) runs the
// task it holds (DispatchRunnable kind 5).
package com.applovin.exoplayer2.a;

public final class a_2 {
    public final Runnable task;

    public a_2(Runnable task) {
        this.task = task;
    }

    public static void b0(a_2 holder) {
        holder.task.run();
    }
}
