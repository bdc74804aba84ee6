// Stand-in for an R8 lambda holder placed in AppLovin's ExoPlayer package. Kind 1 (the one
// DispatchRunnable kind 13 queues) is the installations client's follow-up: registering the new id.
package com.applovin.exoplayer2.b;

import installations.InstallationsClient;

public final class a0_2 implements Runnable {
    private final int kind;
    private final Object target;
    private final boolean flag;

    public a0_2(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((InstallationsClient) target).doNetworkCallIfNecessary(flag);
        }
    }
}
