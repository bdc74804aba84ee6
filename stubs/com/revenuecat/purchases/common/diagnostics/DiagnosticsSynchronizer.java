// Stand-in for RevenueCat's DiagnosticsSynchronizer (billing is not rebuilt here): this stand-in
// keeps no diagnostics to upload, so a(callback), its sync task, ends at once.
package com.revenuecat.purchases.common.diagnostics;

import sync.SyncCallback;

public final class DiagnosticsSynchronizer {
    public static void a(SyncCallback callback) {
        callback.onSyncFinished();
    }
}
