// Stand-in for androidx.core.app.ActivityRecreator: the main-thread handler and the hidden
// framework members that DispatchRunnable kind 3 uses to relaunch an activity, looked up by
// reflection (each is null where the framework does not have it).
package compat;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method performStopActivity3ParamsMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method performStopActivity2ParamsMethod = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up on every API level; ActivityRecreator keeps this null except on API 26 and 27,
     * where it needs the relaunch call.
     */
    public static final Method requestRelaunchActivityMethod = method("requestRelaunchActivity", IBinder.class,
            List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class,
            boolean.class, boolean.class);

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        try {
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, parameterTypes);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
