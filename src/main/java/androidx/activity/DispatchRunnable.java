/*
 * Runs one of about twenty unrelated small tasks from a single Runnable type, choosing the task by
 * the integer kind fixed at construction and casting the stored target to the type that task
 * needs. Most kinds make one call on the target or pass it to a static method. A few carry real
 * logic: recreating an activity through a reflected relaunch on API 26 and 27, delayed pause and
 * stop dispatch for the process lifecycle, side sheet settling, and installation id generation
 * under a static monitor plus a store lock. The dice kinds all follow one pattern. They stop the
 * animation of each die that is not held, then give every die a face, either restored from
 * preferences or freshly drawn, shown and saved, and finally show the sum. The caller decides on
 * which thread and when run() executes.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.exoplayer2.b.a0_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.revenuecat.purchases.common.Dispatcher;
import com.revenuecat.purchases.common.diagnostics.DiagnosticsSynchronizer;
import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

import compat.ActivityRecreator;
import compat.RecreateLifecycleCallback;

import core.AppHandle;

import app.databinding.ActivityBinding;
import app.databinding.ActivityBinding2;
import app.databinding.DiceBinding;
import app.databinding.FourDiceBindingBase;
import app.databinding.SixDiceBinding;
import app.databinding.ThreeDiceBinding;

import dragging.DragHelper;

import entries.InstallationEntry;
import entries.RegistrationStatus;

import executors.SerialRunner;

import installations.InstallationsClient;

import java.lang.reflect.Method;
import java.util.Random;
import java.util.concurrent.Future;

import app.clicklisteners.AppPreferences;

import util.RandomUtil;

import scheduling.ScheduledJob;

import storage.EntryStore;

import support.EntryBuilder;
import support.PairedRunnable;

import sync.SyncCallback;

import tasks.IndexedTask;

import textfield.ClearIconDelegate;
import textfield.DropdownDelegate;

/**
 * Runnable that dispatches on an integer kind to one of many unrelated targets, so a single class
 * can stand in for many small tasks. The kind and target must agree, because each branch casts the
 * target to the type it expects.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Fixed at construction.
     */
    public final int kind;
    /**
     * Target object. Each branch casts it, so a kind paired with the wrong type fails with
     * ClassCastException only when run() executes, not at construction.
     */
    public final Object target;

    /**
     * The target comes first and the kind second. Neither is checked here.
     */
    public DispatchRunnable(Object target, int kind) {
        // Both fields are final and set only here, so one instance always repeats the same branch
        // on the same target, however many times it is posted or run.
        this.kind = kind;
        // The target is held by a strong reference for as long as this runnable is reachable, for
        // instance while it waits in a handler or executor queue, which keeps an activity target
        // alive until then.
        this.target = target;
    }

    /**
     * Each branch ends in its own return, so no case falls through into the next. Exceptions from
     * a cast or a target call propagate to whoever executes the runnable. Only the relaunch path
     * of case 3 catches them.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // There is no case 9. Kind 9, negative kinds and kinds above 20 all reach the default
        // branch, so they must carry a MainActivity target.
        switch (this.kind) {
            // Marks the options menu as changed so the framework rebuilds it on its next menu
            // preparation. No menu is built inside this branch.
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 1:
                // The reporter goes to a static method of its own class instead of an instance
                // call. Any check on whether reporting is due is made there, and this branch adds
                // none.
                FullyDrawnReporter.reportIfDone((FullyDrawnReporter) this.target);
                return;
            // Replays a back press through the dispatcher, so the callbacks registered with it
            // handle this the same way as a back action coming from the system.
            case 2:
                ((OnBackPressedDispatcher) this.target).onBackPressed();
                return;
            // The cast accepts any Activity subclass. The branch uses only Activity methods and
            // the static members held by ActivityRecreator.
            case 3: {
                // Recreates the activity. On API 26 and 27 it relaunches through a reflected
                // method when one is available. Every failure or missing piece falls back to
                // Activity.recreate().
                Activity activity = (Activity) this.target;
                // An activity that is already finishing is left alone, so it is not brought back.
                if (activity.isFinishing()) {
                    // Returning here also skips registration and posting, so a finishing activity
                    // leaves no callback or queued runnable behind.
                    return;
                }
                // From API 28 onward, plain recreate() is used and the reflection below never
                // runs.
                if (Build.VERSION.SDK_INT >= 28) {
                    // This path registers no callback and posts nothing, so none of the follow-up
                    // runnables further down are queued on API 28 and later.
                    activity.recreate();
                    return;
                }
                // API 26 and 27 relaunch the activity through the reflected method
                boolean needsRelaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                // Example: on API 27 with this field null, the check below fails and execution
                // goes to the final recreate(). On API 25 with it null, the check passes and the
                // performStopActivity test still runs.
                Method method = ActivityRecreator.requestRelaunchActivityMethod;
                // Only API 26 and 27 need the reflected method. If it could not be found on those
                // versions, the code drops to the plain recreate() at the bottom. Other versions
                // continue even when the method is null, because they never invoke it.
                if (!needsRelaunchMethod || method != null) {
                    // Proceeds only when at least one of the two performStopActivity methods is
                    // found. Otherwise it goes straight to the plain recreate() at the end.
                    if (ActivityRecreator.performStopActivity2ParamsMethod != null
                            || ActivityRecreator.performStopActivity3ParamsMethod != null) {
                        // The catch below takes any Throwable raised in this block and turns it
                        // into a plain recreate(). That includes an exception from a reflected
                        // field read or one wrapped by invoke.
                        try {
                            // Without a token there is nothing to relaunch by, so plain recreate()
                            // is used and no callback is registered.
                            Object token = ActivityRecreator.tokenField.get(activity);
                            if (token == null) {
                                activity.recreate();
                                return;
                            }
                            // A null value here also means plain recreate() with no callback
                            // registered. Both lookups happen before registration, so an early
                            // return leaves nothing registered.
                            Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                            if (activityThread == null) {
                                activity.recreate();
                                return;
                            }
                            // Fetched once, so the same Application instance registers the
                            // callback and is handed to the runnable posted in finally.
                            Application application = activity.getApplication();
                            // The callback is registered before the relaunch so that it sees the
                            // activity's lifecycle events during the relaunch itself.
                            RecreateLifecycleCallback recreateLifecycleCallback = new RecreateLifecycleCallback(activity);
                            // A new callback object is created and registered on every pass
                            // through here, so running this instance twice registers two separate
                            // callbacks.
                            application.registerActivityLifecycleCallbacks(recreateLifecycleCallback);
                            // This is posted to the main handler, so it runs after this method
                            // returns and not inline with the relaunch.
                            ActivityRecreator.mainHandler.post(new PairedRunnable(recreateLifecycleCallback, token, 2));
                            // Both posts go to the same handler with no delay, so the kind-2
                            // runnable posted above is queued ahead of the kind-3 runnable posted
                            // in finally.
                            try {
                                // Versions below 26 that reach this point still call recreate(),
                                // but with the callback registered and both posts queued.
                                if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                                    // The nine arguments must match the parameter list of the
                                    // reflected method on API 26 and 27. Booleans are passed boxed
                                    // because Method.invoke takes Object arguments.
                                    method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    // The return still passes through finally first, so the
                                    // follow-up runnable is queued before run() exits.
                                    return;
                                } else {
                                    // Only versions below 26 reach this call, since 28 and above
                                    // returned earlier. It recreates with the callback already
                                    // registered and the kind-2 runnable queued.
                                    activity.recreate();
                                    return;
                                }
                            } finally {
                                // Runs whether invoke returns or throws, so the follow-up runnable
                                // for this application and callback is always queued once the
                                // callback has been registered.
                                ActivityRecreator.mainHandler.post(new PairedRunnable(application, recreateLifecycleCallback, 3));
                            }
                        } catch (Throwable ignored) {
                            // A failure after registration arrives here with the finally post
                            // already made, so this recreate() runs with the callback registered.
                            // A failure in the token or thread read arrives here with nothing
                            // registered.
                            activity.recreate();
                            return;
                        }
                    }
                }
                // Reached when the relaunch method is needed but missing, or when neither
                // performStopActivity method is found.
                activity.recreate();
                return;
            }
            // Both counters and both flags are read and written directly on the owner, and this
            // branch holds no lock while doing so.
            case 4: {
                // Delayed pause/stop check for the process-wide lifecycle. It acts on the counters
                // as they stand when the runnable runs, not when it was posted.
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                // ON_PAUSE is sent only if no activity was resumed in the meantime. A resume
                // before this runs suppresses both events.
                if (owner.resumedCounter == 0) {
                    // The flag is set before dispatch, so observers that run inside
                    // handleLifecycleEvent already see pauseSent as true.
                    owner.pauseSent = true;
                    // Example: the last resumed activity paused and none has resumed since, so
                    // resumedCounter is 0. pauseSent becomes true and ON_PAUSE is dispatched. If
                    // startedCounter is 0 as well, ON_STOP follows in this same run.
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // The started count is read after ON_PAUSE has been dispatched, so an observer
                // that changes it during that dispatch affects the ON_STOP decision.
                int startedCount = owner.startedCounter;
                // ON_STOP requires both zero started activities and a pause already sent. This way
                // this path never emits ON_STOP ahead of ON_PAUSE.
                if (startedCount == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    // stopSent is set after dispatch, the reverse of the pause order above, so
                    // observers of ON_STOP still read it as false.
                    owner.stopSent = true;
                    return;
                }
                return;
            }
            // The target is cast and passed to a static method of its own class. The cast is the
            // only check this branch makes before the call.
            case 5:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) this.target);
                return;
            // Same shape as kind 5 for a different target class. A failed cast throws
            // ClassCastException before the static call runs.
            case 6:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) this.target);
                return;
            // Again only a cast and a single static call. Whatever that call does with the target
            // happens on the thread running this runnable.
            case 7:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) this.target);
                return;
            case 8: {
                // The job is needed here only for its runner. The job itself goes whole into the
                // new task.
                ScheduledJob job = (ScheduledJob) this.target;
                // The job is not run here. It is wrapped as a kind-9 IndexedTask and queued on the
                // job's own runner, so it executes in that runner's order.
                IndexedTask task = new IndexedTask(job, 9);
                // The job's runner must be a SerialRunner. Any other type throws
                // ClassCastException at this cast.
                SerialRunner runner = (SerialRunner) job.runner;
                // This branch returns right after handing the task to post() and does not wait for
                // the job to run.
                runner.post(task);
                return;
            }
            case 10: {
                // One tracker carries both the behavior and the target state, so each pass reads
                // targetState afresh from it.
                SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker) this.target;
                // The flag is cleared before anything else, so the call to
                // continueSettlingToState() below, or a later caller, can schedule the next pass.
                tracker.isContinueSettlingRunnablePosted = false;
                // The helper is read from the behavior on each pass, not kept in the tracker, so a
                // helper cleared in the meantime ends the loop on this pass.
                DragHelper dragHelper = tracker.behavior.viewDragHelper;
                // While the drag helper still reports movement, the code calls
                // continueSettlingToState() again with the same target state instead of settling
                // now. A null helper counts as finished.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    // Example: while the sheet is still moving, continueSettling() returns true
                    // and this reschedules with targetState unchanged. Once it returns false, the
                    // pass falls through to the state check below.
                    tracker.continueSettlingToState(tracker.targetState);
                    return;
                }
                SideSheetBehavior sideSheetBehavior = tracker.behavior;
                // The final state is applied only if the sheet is still in state 2. If the state
                // changed while this runnable was queued, that newer state is kept.
                if (sideSheetBehavior.state == 2) {
                    // The state applied is whatever targetState holds at this moment, not a value
                    // computed in this branch.
                    sideSheetBehavior.setStateInternal(tracker.targetState);
                    return;
                }
                return;
            }
            // The icon is always animated with true here. This branch never passes the opposite
            // value.
            case 11:
                ((ClearIconDelegate) this.target).animateIcon(true);
                return;
            case 12: {
                DropdownDelegate dropdown = (DropdownDelegate) this.target;
                // The icon and the cached flag are both taken from the live popup, so they match
                // even when the popup was opened or closed without going through this delegate.
                boolean isPopupShowing = dropdown.autoCompleteTextView.isPopupShowing();
                // The icon is updated before the cached flag changes, so code inside
                // setIconChecked that reads popupShowing still sees the previous value.
                dropdown.setIconChecked(isPopupShowing);
                dropdown.popupShowing = isPopupShowing;
                return;
            }
            case 13: {
                InstallationsClient installationsClient = (InstallationsClient) this.target;
                // Declared outside the lock so that the value left by the locked section,
                // generated or as read, is the one passed to onEntryReady after both locks are
                // released.
                InstallationEntry entry;
                // The static lock serialises generation across all clients in this process, so two
                // clients cannot both see NOT_GENERATED and each create an id.
                synchronized (InstallationsClient.generateFidLock) {
                    AppHandle app = installationsClient.app;
                    // If this check throws, only the static monitor is held, and leaving the
                    // synchronized block releases it. Nothing has been read or written yet.
                    app.checkNotDeleted();
                    // acquireLock may return null. The read and write then proceed under the
                    // static lock alone.
                    EntryStore lock = EntryStore.acquireLock(app.context);
                    // The try starts after acquireLock, so the finally runs only once the lock
                    // lookup has returned, whether its result is null or not.
                    try {
                        // The store is read once per run, and that single read decides whether an
                        // id is generated.
                        entry = installationsClient.store.read();
                        // Only these two statuses get a new id. Any other stored status is passed
                        // on below unchanged.
                        if (entry.status == RegistrationStatus.NOT_GENERATED || entry.status == RegistrationStatus.ATTEMPT_MIGRATION) {
                            // For ATTEMPT_MIGRATION the existing entry is handed over, so
                            // readOrCreateFid can take an id from it instead of creating a fresh
                            // one.
                            String fid = installationsClient.readOrCreateFid(entry);
                            EntryStore store = installationsClient.store;
                            EntryBuilder builder = entry.toBuilder();
                            builder.fid = fid;
                            builder.setStatus(RegistrationStatus.UNREGISTERED);
                            // Example: a stored entry in NOT_GENERATED leaves here with the new
                            // fid and status UNREGISTERED. That rebuilt entry is what both the
                            // store and onEntryReady receive.
                            entry = builder.build();
                            // The entry is written before either lock is released, so the next
                            // reader already sees UNREGISTERED and skips generation.
                            store.write(entry);
                        }
                    } finally {
                        // Released in finally, so a failure in read, readOrCreateFid or write does
                        // not leave the lock held. The static monitor is released as the
                        // synchronized block exits.
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                // Listeners are notified and the follow-up task is queued outside both locks, so
                // their work cannot block other id generation.
                installationsClient.onEntryReady(entry);
                // If onEntryReady throws, this line is never reached and no follow-up task is
                // queued. Otherwise the task gets the client and false, and run() returns without
                // waiting for it.
                installationsClient.executor.execute(new a0_2(1, installationsClient, false));
                return;
            }
            // The target must implement Future. The cast uses the raw type, so a Future of any
            // result type passes.
            case 14:
                Dispatcher.a((Future) this.target);
                return;
            // The target must implement SyncCallback. As in kinds 5 to 7, the branch only casts
            // and calls one static method.
            case 15:
                DiagnosticsSynchronizer.a((SyncCallback) this.target);
                return;
            case 16: {
                // Finishes a five-dice roll. Dice that are not held stop animating and get a new
                // value. Held dice keep their stored value. The total is then shown.
                ActivityFive activityFive = (ActivityFive) this.target;
                // All animations are stopped before any face is set, so setImageResource below is
                // not overwritten by a running frame animation.
                if (!activityFive.isFirstHeld()) {
                    // A held die's animation is left untouched. Only unheld dice have theirs
                    // stopped, and only they get a new face below.
                    AnimationDrawable animation = activityFive.firstDiceAnimation;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        // This helper throws with the given name. The following throw null is
                        // never reached and only ends the branch for the compiler. The name is the
                        // one reported in the exception, not the Java field name.
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation1");
                        throw null;
                    }
                }
                // Held state is asked through the accessor each time, here and again when the face
                // is chosen, rather than cached in a local.
                if (!activityFive.isSecondHeld()) {
                    AnimationDrawable animation = activityFive.secondDiceAnimation;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation2");
                        throw null;
                    }
                }
                // Third die: same stop step. A missing animation throws before the fourth and
                // fifth dice are looked at.
                if (!activityFive.isThirdHeld()) {
                    AnimationDrawable animation = activityFive.thirdDiceAnimation;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation3");
                        throw null;
                    }
                }
                // Fourth die: an exception here leaves the first three animations already stopped
                // and no face changed yet.
                if (!activityFive.isFourthHeld()) {
                    AnimationDrawable animation = activityFive.fourthDiceAnimation;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation4");
                        throw null;
                    }
                }
                // Fifth die: this is the last stop step. After it every unheld animation is
                // stopped and face selection begins.
                if (!activityFive.isFifthHeld()) {
                    AnimationDrawable animation = activityFive.fifthDiceAnimation;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation5");
                        throw null;
                    }
                }
                // A held die is restored from preferences instead of from the field. If nothing is
                // stored, it defaults to its position: 1 for the first die, 2 for the second, and
                // so on.
                if (activityFive.isFirstHeld()) {
                    AppPreferences settings = activityFive.settings;
                    // checkNotNull throws NullPointerException on a null settings object before
                    // any preference is read.
                    Intrinsics.checkNotNull(settings);
                    // The stored value is used as it is, with no range check, so whatever was last
                    // saved under this key is drawn and summed.
                    int stored = settings.prefs.getInt(settings.lastNumDice51Key, 1);
                    // Storing the restored value in firstValue keeps the held die in the sum at
                    // the end.
                    activityFive.firstValue = stored;
                    ImageView view = activityFive.firstDiceView;
                    // The view is checked only after firstValue has been set, so a missing view
                    // throws with the field already changed.
                    if (view != null) {
                        view.setImageResource(ActivityFive.faceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage");
                        throw null;
                    }
                } else {
                    // A draw of 0 is turned into 6. With draws of 0 to 5 this gives faces 1 to 6
                    // with equal weight: 0 becomes 6, 3 stays 3.
                    int roll = RandomUtil.nextInt(6);
                    // The field first receives the raw draw and then the adjusted one, so after
                    // this block it holds the face from 1 to 6.
                    activityFive.reservedW = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityFive.reservedW = roll;
                    // firstValue receives the adjusted face, so the sum and the save both see the
                    // face and not the raw 0.
                    activityFive.firstValue = roll;
                    ImageView view = activityFive.firstDiceView;
                    // The fields are already updated when this check runs, so a missing view
                    // throws with firstValue changed and nothing saved for this die.
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage");
                        throw null;
                    }
                    view.setImageResource(ActivityFive.faceDrawable(roll));
                    AppPreferences settings = activityFive.settings;
                    Intrinsics.checkNotNull(settings);
                    // The value saved is read back from firstValue, which equals roll at this
                    // point.
                    int value = activityFive.firstValue;
                    // Every fresh roll is saved, so a later roll with this die held restores
                    // exactly this face. apply() writes asynchronously, but the in-memory value is
                    // visible to the next getInt at once.
                    settings.prefs.edit().putInt(settings.lastNumDice51Key, value).apply();
                }
                // Second die: restore with a default of 2 when held, otherwise roll, show and save
                // under its own key.
                if (activityFive.isSecondHeld()) {
                    AppPreferences settings = activityFive.settings;
                    Intrinsics.checkNotNull(settings);
                    // Example: with nothing stored under this key and the die held, secondValue
                    // becomes 2 and face 2 is shown.
                    int stored = settings.prefs.getInt(settings.lastNumDice52Key, 2);
                    activityFive.secondValue = stored;
                    ImageView view = activityFive.secondDiceView;
                    if (view != null) {
                        view.setImageResource(ActivityFive.faceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage2");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    // reservedX ends up holding the same adjusted face that secondValue gets on
                    // the following lines.
                    activityFive.reservedX = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityFive.reservedX = roll;
                    activityFive.secondValue = roll;
                    ImageView view = activityFive.secondDiceView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage2");
                        throw null;
                    }
                    view.setImageResource(ActivityFive.faceDrawable(roll));
                    AppPreferences settings = activityFive.settings;
                    Intrinsics.checkNotNull(settings);
                    int value = activityFive.secondValue;
                    // Saved under the second key, so a held second die restores this face on a
                    // later roll.
                    settings.prefs.edit().putInt(settings.lastNumDice52Key, value).apply();
                }
                // Third die: default 3 when held and nothing is stored.
                if (activityFive.isThirdHeld()) {
                    AppPreferences settings = activityFive.settings;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice53Key, 3);
                    activityFive.thirdValue = stored;
                    ImageView view = activityFive.thirdDiceView;
                    if (view != null) {
                        view.setImageResource(ActivityFive.faceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage3");
                        throw null;
                    }
                } else {
                    // The third die's face is drawn on its own. No draw depends on another die's
                    // value.
                    int roll = RandomUtil.nextInt(6);
                    activityFive.reservedY = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityFive.reservedY = roll;
                    activityFive.thirdValue = roll;
                    ImageView view = activityFive.thirdDiceView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage3");
                        throw null;
                    }
                    view.setImageResource(ActivityFive.faceDrawable(roll));
                    AppPreferences settings = activityFive.settings;
                    Intrinsics.checkNotNull(settings);
                    int value = activityFive.thirdValue;
                    settings.prefs.edit().putInt(settings.lastNumDice53Key, value).apply();
                }
                // Fourth die: default 4 when held and nothing is stored.
                if (activityFive.isFourthHeld()) {
                    AppPreferences settings = activityFive.settings;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice54Key, 4);
                    activityFive.fourthValue = stored;
                    ImageView view = activityFive.fourthDiceView;
                    if (view != null) {
                        view.setImageResource(ActivityFive.faceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage4");
                        throw null;
                    }
                } else {
                    // Each unheld die makes exactly one draw, so a roll with two of the five dice
                    // held makes three draws in all.
                    int roll = RandomUtil.nextInt(6);
                    activityFive.reservedZ = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityFive.reservedZ = roll;
                    activityFive.fourthValue = roll;
                    ImageView view = activityFive.fourthDiceView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage4");
                        throw null;
                    }
                    view.setImageResource(ActivityFive.faceDrawable(roll));
                    AppPreferences settings = activityFive.settings;
                    Intrinsics.checkNotNull(settings);
                    int value = activityFive.fourthValue;
                    settings.prefs.edit().putInt(settings.lastNumDice54Key, value).apply();
                }
                // Fifth die: default 5 when held and nothing is stored.
                if (activityFive.isFifthHeld()) {
                    AppPreferences settings = activityFive.settings;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice55Key, 5);
                    activityFive.fifthValue = stored;
                    ImageView view = activityFive.fifthDiceView;
                    if (view != null) {
                        view.setImageResource(ActivityFive.faceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage5");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activityFive.reservedR0 = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityFive.reservedR0 = roll;
                    activityFive.fifthValue = roll;
                    ImageView view = activityFive.fifthDiceView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage5");
                        throw null;
                    }
                    view.setImageResource(ActivityFive.faceDrawable(roll));
                    AppPreferences settings = activityFive.settings;
                    Intrinsics.checkNotNull(settings);
                    int value = activityFive.fifthValue;
                    // This is the last save of the branch. Every unheld die has now written its
                    // new face.
                    settings.prefs.edit().putInt(settings.lastNumDice55Key, value).apply();
                }
                // The total is built from the value fields, which now hold held and rolled faces
                // alike.
                int first = activityFive.firstValue;
                int second = activityFive.secondValue;
                int third = activityFive.thirdValue;
                int fourth = activityFive.fourthValue;
                int fifth = activityFive.fifthValue;
                ActivityBinding activityBinding = activityFive.binding;
                // Every save above has already been requested, so a missing binding throws with
                // the new faces stored in preferences and no total shown.
                if (activityBinding != null) {
                    // The total of five faces from 1 to 6 lies between 5 and 30. For example,
                    // 3+1+6+2+4 gives 16.
                    activityBinding.titleId.setText(String.valueOf(first + second + third + fourth + fifth));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Same roll completion as the five-dice case, for four dice with their own preference
            // keys and defaults 1 to 4.
            case 17: {
                // The four-dice screen uses its own field names for animations, views and
                // preferences, but each step matches the five-dice branch.
                ActivityFour activityFour = (ActivityFour) this.target;
                // Only unheld dice have their animations stopped. A missing animation throws and
                // ends the branch before any face changes.
                if (!activityFour.isDice1Held()) {
                    AnimationDrawable animation = activityFour.diceImageAnimation1;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation1");
                        throw null;
                    }
                }
                if (!activityFour.isDice2Held()) {
                    AnimationDrawable animation = activityFour.diceImageAnimation2;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation2");
                        throw null;
                    }
                }
                if (!activityFour.isDice3Held()) {
                    AnimationDrawable animation = activityFour.diceImageAnimation3;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation3");
                        throw null;
                    }
                }
                if (!activityFour.isDice4Held()) {
                    AnimationDrawable animation = activityFour.diceImageAnimation4;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation4");
                        throw null;
                    }
                }
                // Held dice read back the value saved by the last unheld roll under the same key.
                if (activityFour.isDice1Held()) {
                    // The four-dice screen keeps its settings in prefs. checkNotNull throws on
                    // null before the read.
                    AppPreferences prefs = activityFour.prefs;
                    Intrinsics.checkNotNull(prefs);
                    int stored = prefs.prefs.getInt(prefs.lastNumDice41Key, 1);
                    // The restored value is stored in dice1Value so the total below includes it.
                    activityFour.dice1Value = stored;
                    ImageView view = activityFour.diceImage;
                    if (view != null) {
                        view.setImageResource(ActivityFour.diceDrawableFor(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage");
                        throw null;
                    }
                } else {
                    // A draw of 0 is turned into 6, so the faces run from 1 to 6.
                    int roll = RandomUtil.nextInt(6);
                    // spare1 receives the raw draw and then the adjusted face, ending equal to
                    // dice1Value.
                    activityFour.spare1 = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityFour.spare1 = roll;
                    activityFour.dice1Value = roll;
                    ImageView view = activityFour.diceImage;
                    // This view check runs after dice1Value is set, so a missing view leaves the
                    // field changed and nothing saved.
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage");
                        throw null;
                    }
                    view.setImageResource(ActivityFour.diceDrawableFor(roll));
                    AppPreferences prefs = activityFour.prefs;
                    Intrinsics.checkNotNull(prefs);
                    // The saved value is dice1Value, which equals the adjusted roll.
                    int value = activityFour.dice1Value;
                    prefs.prefs.edit().putInt(prefs.lastNumDice41Key, value).apply();
                }
                // Second die: default 2 when held and no value is stored under its key.
                if (activityFour.isDice2Held()) {
                    AppPreferences prefs = activityFour.prefs;
                    Intrinsics.checkNotNull(prefs);
                    int stored = prefs.prefs.getInt(prefs.lastNumDice42Key, 2);
                    activityFour.dice2Value = stored;
                    ImageView view = activityFour.diceImage2;
                    if (view != null) {
                        view.setImageResource(ActivityFour.diceDrawableFor(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage2");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activityFour.spare2 = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityFour.spare2 = roll;
                    activityFour.dice2Value = roll;
                    ImageView view = activityFour.diceImage2;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage2");
                        throw null;
                    }
                    view.setImageResource(ActivityFour.diceDrawableFor(roll));
                    AppPreferences prefs = activityFour.prefs;
                    Intrinsics.checkNotNull(prefs);
                    int value = activityFour.dice2Value;
                    prefs.prefs.edit().putInt(prefs.lastNumDice42Key, value).apply();
                }
                // Third die: default 3 when held and no value is stored.
                if (activityFour.isDice3Held()) {
                    AppPreferences prefs = activityFour.prefs;
                    Intrinsics.checkNotNull(prefs);
                    int stored = prefs.prefs.getInt(prefs.lastNumDice43Key, 3);
                    activityFour.dice3Value = stored;
                    ImageView view = activityFour.diceImage3;
                    if (view != null) {
                        view.setImageResource(ActivityFour.diceDrawableFor(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage3");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activityFour.spare3 = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityFour.spare3 = roll;
                    activityFour.dice3Value = roll;
                    ImageView view = activityFour.diceImage3;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage3");
                        throw null;
                    }
                    view.setImageResource(ActivityFour.diceDrawableFor(roll));
                    AppPreferences prefs = activityFour.prefs;
                    Intrinsics.checkNotNull(prefs);
                    int value = activityFour.dice3Value;
                    prefs.prefs.edit().putInt(prefs.lastNumDice43Key, value).apply();
                }
                // Fourth die: default 4 when held and no value is stored.
                if (activityFour.isDice4Held()) {
                    AppPreferences prefs = activityFour.prefs;
                    Intrinsics.checkNotNull(prefs);
                    int stored = prefs.prefs.getInt(prefs.lastNumDice44Key, 4);
                    activityFour.dice4Value = stored;
                    ImageView view = activityFour.diceImage4;
                    if (view != null) {
                        view.setImageResource(ActivityFour.diceDrawableFor(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage4");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activityFour.spare4 = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityFour.spare4 = roll;
                    activityFour.dice4Value = roll;
                    ImageView view = activityFour.diceImage4;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage4");
                        throw null;
                    }
                    view.setImageResource(ActivityFour.diceDrawableFor(roll));
                    AppPreferences prefs = activityFour.prefs;
                    Intrinsics.checkNotNull(prefs);
                    int value = activityFour.dice4Value;
                    prefs.prefs.edit().putInt(prefs.lastNumDice44Key, value).apply();
                }
                // The total uses the four value fields after every die is resolved, held or
                // rolled.
                int first = activityFour.dice1Value;
                int second = activityFour.dice2Value;
                int third = activityFour.dice3Value;
                int fourth = activityFour.dice4Value;
                // Every unheld face has already been saved by now, so a null binding throws after
                // the preference writes were requested.
                FourDiceBindingBase fourDiceBindingBase = activityFour.binding;
                if (fourDiceBindingBase != null) {
                    // The total of four faces lies between 4 and 24. For example, 2+5+6+1 gives
                    // 14.
                    fourDiceBindingBase.summText.setText(String.valueOf(first + second + third + fourth));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Single-die roll. There is no hold check, so the animation is always stopped and the
            // die is always rerolled.
            case 18: {
                // The single-die screen has no hold, so this branch follows one fixed path: stop,
                // roll, show, save, then show the total.
                ActivityOne activityOne = (ActivityOne) this.target;
                AnimationDrawable animation = activityOne.diceImageAnimation1;
                if (animation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation1");
                    throw null;
                }
                // Stopping comes first here too, ahead of the face change below.
                animation.stop();
                // A new Random is created on every roll. nextInt(6) yields 0 to 5, and 0 becomes 6
                // below, so the faces are 1 to 6.
                int roll = new Random().nextInt(6);
                // rolledValue first gets the raw draw from 0 to 5, then the adjusted face two
                // lines down.
                activityOne.rolledValue = roll;
                if (roll == 0) {
                    roll = 6;
                }
                activityOne.rolledValue = roll;
                // firstDice holds the face that is saved, and rolledValue holds the one shown as
                // the total. Both end equal.
                activityOne.firstDice = roll;
                DiceBinding diceBinding = activityOne.binding;
                if (diceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The face is set through the binding's image view, not through a separate view
                // field as on the other dice screens.
                diceBinding.dice1Id.setImageResource(ActivityOne.diceFace(roll));
                AppPreferences settings = activityOne.appPreferences;
                Intrinsics.checkNotNull(settings);
                int value = activityOne.firstDice;
                // The face is saved under the one-die key. This branch never reads that key back.
                settings.prefs.edit().putInt(settings.lastNumDice11Key, value).apply();
                // The displayed total is rolledValue, which holds the same adjusted face as
                // firstDice. A draw of 0 therefore shows 6, not 0.
                int rolled = activityOne.rolledValue;
                // The binding is fetched and checked a second time before the total is set. Both
                // reads see the same field.
                DiceBinding sumBinding = activityOne.binding;
                if (sumBinding != null) {
                    sumBinding.sumText.setText(String.valueOf(rolled));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Same roll completion for six dice, with their own keys and defaults 1 to 6.
            case 19: {
                // The six-dice screen names its animations rollAnimation1 to 6, while the
                // exception messages still use the diceImageAnimation names.
                ActivitySix activitySix = (ActivitySix) this.target;
                // Stop steps for dice one to six run in order. An exception on any of them leaves
                // the earlier dice stopped and no face changed.
                if (!activitySix.isDice1Held()) {
                    AnimationDrawable animation = activitySix.rollAnimation1;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation1");
                        throw null;
                    }
                }
                if (!activitySix.isDice2Held()) {
                    AnimationDrawable animation = activitySix.rollAnimation2;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation2");
                        throw null;
                    }
                }
                if (!activitySix.isDice3Held()) {
                    AnimationDrawable animation = activitySix.rollAnimation3;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation3");
                        throw null;
                    }
                }
                if (!activitySix.isDice4Held()) {
                    AnimationDrawable animation = activitySix.rollAnimation4;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation4");
                        throw null;
                    }
                }
                if (!activitySix.isDice5Held()) {
                    AnimationDrawable animation = activitySix.rollAnimation5;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation5");
                        throw null;
                    }
                }
                if (!activitySix.isDice6Held()) {
                    AnimationDrawable animation = activitySix.rollAnimation6;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation6");
                        throw null;
                    }
                }
                if (activitySix.isDice1Held()) {
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    // Example: die one held with nothing stored gives diceValue1 of 1. With 4
                    // stored it gives 4.
                    int stored = settings.prefs.getInt(settings.lastNumDice61Key, 1);
                    activitySix.diceValue1 = stored;
                    ImageView view = activitySix.diceView1;
                    if (view != null) {
                        view.setImageResource(ActivitySix.diceFaceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage");
                        throw null;
                    }
                } else {
                    // A draw of 0 is turned into 6. The field receives the raw draw first and the
                    // adjusted face second.
                    int roll = RandomUtil.nextInt(6);
                    // tickCount plays the same role here as reservedW in the five-dice branch: it
                    // ends equal to the new face of die one.
                    activitySix.tickCount = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activitySix.tickCount = roll;
                    activitySix.diceValue1 = roll;
                    ImageView view = activitySix.diceView1;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage");
                        throw null;
                    }
                    view.setImageResource(ActivitySix.diceFaceDrawable(roll));
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int value = activitySix.diceValue1;
                    // Saved under the die-one key of the six-dice screen, which is separate from
                    // the keys of the other screens.
                    settings.prefs.edit().putInt(settings.lastNumDice61Key, value).apply();
                }
                // Second die: default 2 when held, and spareCounter1 follows the new face when
                // rolled.
                if (activitySix.isDice2Held()) {
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice62Key, 2);
                    activitySix.diceValue2 = stored;
                    ImageView view = activitySix.diceView2;
                    if (view != null) {
                        view.setImageResource(ActivitySix.diceFaceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage2");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activitySix.spareCounter1 = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activitySix.spareCounter1 = roll;
                    activitySix.diceValue2 = roll;
                    ImageView view = activitySix.diceView2;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage2");
                        throw null;
                    }
                    view.setImageResource(ActivitySix.diceFaceDrawable(roll));
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int value = activitySix.diceValue2;
                    settings.prefs.edit().putInt(settings.lastNumDice62Key, value).apply();
                }
                // Third die: default 3 when held, and spareCounter2 tracks the new face when
                // rolled.
                if (activitySix.isDice3Held()) {
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice63Key, 3);
                    activitySix.diceValue3 = stored;
                    ImageView view = activitySix.diceView3;
                    if (view != null) {
                        view.setImageResource(ActivitySix.diceFaceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage3");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activitySix.spareCounter2 = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activitySix.spareCounter2 = roll;
                    activitySix.diceValue3 = roll;
                    ImageView view = activitySix.diceView3;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage3");
                        throw null;
                    }
                    view.setImageResource(ActivitySix.diceFaceDrawable(roll));
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int value = activitySix.diceValue3;
                    settings.prefs.edit().putInt(settings.lastNumDice63Key, value).apply();
                }
                // Fourth die: default 4 when held, and spareCounter3 tracks the new face when
                // rolled.
                if (activitySix.isDice4Held()) {
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice64Key, 4);
                    activitySix.diceValue4 = stored;
                    ImageView view = activitySix.diceView4;
                    if (view != null) {
                        view.setImageResource(ActivitySix.diceFaceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage4");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activitySix.spareCounter3 = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activitySix.spareCounter3 = roll;
                    activitySix.diceValue4 = roll;
                    ImageView view = activitySix.diceView4;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage4");
                        throw null;
                    }
                    view.setImageResource(ActivitySix.diceFaceDrawable(roll));
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int value = activitySix.diceValue4;
                    settings.prefs.edit().putInt(settings.lastNumDice64Key, value).apply();
                }
                // Fifth die: default 5 when held, and spareCounter4 tracks the new face when
                // rolled.
                if (activitySix.isDice5Held()) {
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice65Key, 5);
                    activitySix.diceValue5 = stored;
                    ImageView view = activitySix.diceView5;
                    if (view != null) {
                        view.setImageResource(ActivitySix.diceFaceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage5");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activitySix.spareCounter4 = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activitySix.spareCounter4 = roll;
                    activitySix.diceValue5 = roll;
                    ImageView view = activitySix.diceView5;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage5");
                        throw null;
                    }
                    view.setImageResource(ActivitySix.diceFaceDrawable(roll));
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int value = activitySix.diceValue5;
                    settings.prefs.edit().putInt(settings.lastNumDice65Key, value).apply();
                }
                // Sixth die: default 6 when held, and spareCounter5 tracks the new face when
                // rolled.
                if (activitySix.isDice6Held()) {
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice66Key, 6);
                    activitySix.diceValue6 = stored;
                    ImageView view = activitySix.diceView6;
                    if (view != null) {
                        view.setImageResource(ActivitySix.diceFaceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage6");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activitySix.spareCounter5 = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activitySix.spareCounter5 = roll;
                    activitySix.diceValue6 = roll;
                    ImageView view = activitySix.diceView6;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage6");
                        throw null;
                    }
                    view.setImageResource(ActivitySix.diceFaceDrawable(roll));
                    AppPreferences settings = activitySix.settings;
                    Intrinsics.checkNotNull(settings);
                    int value = activitySix.diceValue6;
                    settings.prefs.edit().putInt(settings.lastNumDice66Key, value).apply();
                }
                // All six value fields are read after every die is resolved, so the total covers
                // held and rolled faces alike.
                int first = activitySix.diceValue1;
                int second = activitySix.diceValue2;
                int third = activitySix.diceValue3;
                int fourth = activitySix.diceValue4;
                int fifth = activitySix.diceValue5;
                int sixth = activitySix.diceValue6;
                // The binding is checked last, so a null binding throws after all six saves have
                // been requested.
                SixDiceBinding sixDiceBinding = activitySix.binding;
                if (sixDiceBinding != null) {
                    // The total of six faces lies between 6 and 36. For example, 1+2+3+4+5+6 gives
                    // 21.
                    sixDiceBinding.tvSum.setText(String.valueOf(first + second + third + fourth + fifth + sixth));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Same roll completion for three dice, with their own keys and defaults 1 to 3.
            case 20: {
                // The three-dice screen keeps its settings in mSettings and its values in
                // firstDice, secondDice and thirdDice. Otherwise the steps match the five-dice
                // branch.
                ActivityThree activityThree = (ActivityThree) this.target;
                // The stop steps for all three dice run before any face is chosen.
                if (!activityThree.isDice1Held()) {
                    AnimationDrawable animation = activityThree.diceImageAnimation1;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation1");
                        throw null;
                    }
                }
                if (!activityThree.isDice2Held()) {
                    AnimationDrawable animation = activityThree.diceImageAnimation2;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation2");
                        throw null;
                    }
                }
                if (!activityThree.isDice3Held()) {
                    AnimationDrawable animation = activityThree.diceImageAnimation3;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation3");
                        throw null;
                    }
                }
                if (activityThree.isDice1Held()) {
                    AppPreferences settings = activityThree.mSettings;
                    Intrinsics.checkNotNull(settings);
                    // Example: die one held with nothing stored under lastNumDice31Key shows face
                    // 1.
                    int stored = settings.prefs.getInt(settings.lastNumDice31Key, 1);
                    activityThree.firstDice = stored;
                    ImageView view = activityThree.diceImage;
                    if (view != null) {
                        view.setImageResource(ActivityThree.getDiceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage");
                        throw null;
                    }
                } else {
                    // A draw of 0 is turned into 6, so the faces run from 1 to 6.
                    int roll = RandomUtil.nextInt(6);
                    // spareCountA ends equal to firstDice after the adjustment.
                    activityThree.spareCountA = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityThree.spareCountA = roll;
                    activityThree.firstDice = roll;
                    ImageView view = activityThree.diceImage;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage");
                        throw null;
                    }
                    view.setImageResource(ActivityThree.getDiceDrawable(roll));
                    AppPreferences settings = activityThree.mSettings;
                    Intrinsics.checkNotNull(settings);
                    int value = activityThree.firstDice;
                    // Saved under the three-dice key for die one, so a held first die restores it
                    // on a later roll.
                    settings.prefs.edit().putInt(settings.lastNumDice31Key, value).apply();
                }
                // Second die: default 2 when held, and spareCountB follows the new face when
                // rolled.
                if (activityThree.isDice2Held()) {
                    AppPreferences settings = activityThree.mSettings;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice32Key, 2);
                    activityThree.secondDice = stored;
                    ImageView view = activityThree.diceImage2;
                    if (view != null) {
                        view.setImageResource(ActivityThree.getDiceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage2");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activityThree.spareCountB = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityThree.spareCountB = roll;
                    activityThree.secondDice = roll;
                    ImageView view = activityThree.diceImage2;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage2");
                        throw null;
                    }
                    view.setImageResource(ActivityThree.getDiceDrawable(roll));
                    AppPreferences settings = activityThree.mSettings;
                    Intrinsics.checkNotNull(settings);
                    int value = activityThree.secondDice;
                    settings.prefs.edit().putInt(settings.lastNumDice32Key, value).apply();
                }
                // Third die: default 3 when held, and spareCountC follows the new face when
                // rolled.
                if (activityThree.isDice3Held()) {
                    AppPreferences settings = activityThree.mSettings;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice33Key, 3);
                    activityThree.thirdDice = stored;
                    ImageView view = activityThree.diceImage3;
                    if (view != null) {
                        view.setImageResource(ActivityThree.getDiceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage3");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    activityThree.spareCountC = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    activityThree.spareCountC = roll;
                    activityThree.thirdDice = roll;
                    ImageView view = activityThree.diceImage3;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage3");
                        throw null;
                    }
                    view.setImageResource(ActivityThree.getDiceDrawable(roll));
                    AppPreferences settings = activityThree.mSettings;
                    Intrinsics.checkNotNull(settings);
                    int value = activityThree.thirdDice;
                    settings.prefs.edit().putInt(settings.lastNumDice33Key, value).apply();
                }
                // The total reads the three fields after all dice are resolved.
                int first = activityThree.firstDice;
                int second = activityThree.secondDice;
                int third = activityThree.thirdDice;
                ThreeDiceBinding threeDiceBinding = activityThree.binding;
                if (threeDiceBinding != null) {
                    // The total of three faces lies between 3 and 18. For example, 6+6+1 gives 13.
                    threeDiceBinding.resultText.setText(String.valueOf(first + second + third));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Two-dice roll. This branch also handles kind 9 and every kind not matched above.
            // Unlike the other dice branches, the faces are saved after both dice are resolved,
            // not inside each unheld branch.
            default: {
                // A target of any other type fails at this cast with ClassCastException before any
                // die is touched.
                MainActivity mainActivity = (MainActivity) this.target;
                // As in the other dice branches, only unheld dice have their animation stopped.
                if (!mainActivity.isDice1Held()) {
                    AnimationDrawable animation = mainActivity.diceAnimation1;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation1");
                        throw null;
                    }
                }
                if (!mainActivity.isDice2Held()) {
                    AnimationDrawable animation = mainActivity.diceAnimation2;
                    if (animation != null) {
                        animation.stop();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImageAnimation2");
                        throw null;
                    }
                }
                // A held die is restored from preferences, with defaults 1 and 2 when nothing is
                // stored.
                if (mainActivity.isDice1Held()) {
                    AppPreferences settings = mainActivity.prefs;
                    Intrinsics.checkNotNull(settings);
                    // Example: die one held with 5 stored under lastNumDice21Key gives
                    // firstDiceValue of 5 and face 5.
                    int stored = settings.prefs.getInt(settings.lastNumDice21Key, 1);
                    mainActivity.firstDiceValue = stored;
                    ImageView view = mainActivity.diceImage;
                    if (view != null) {
                        view.setImageResource(MainActivity.getDiceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage");
                        throw null;
                    }
                } else {
                    // A draw of 0 is turned into 6. No save happens here, because both values are
                    // written together below.
                    int roll = RandomUtil.nextInt(6);
                    // pendingValueA gets the raw draw and then the adjusted face, ending equal to
                    // firstDiceValue.
                    mainActivity.pendingValueA = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    mainActivity.pendingValueA = roll;
                    mainActivity.firstDiceValue = roll;
                    ImageView view = mainActivity.diceImage;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage");
                        throw null;
                    }
                    // Only the image changes here. The value waits in firstDiceValue until the
                    // shared save below.
                    view.setImageResource(MainActivity.getDiceDrawable(roll));
                }
                // Second die: default 2 when held, and pendingValueB follows the new face when
                // rolled.
                if (mainActivity.isDice2Held()) {
                    AppPreferences settings = mainActivity.prefs;
                    Intrinsics.checkNotNull(settings);
                    int stored = settings.prefs.getInt(settings.lastNumDice22Key, 2);
                    mainActivity.secondDiceValue = stored;
                    ImageView view = mainActivity.diceImage2;
                    if (view != null) {
                        view.setImageResource(MainActivity.getDiceDrawable(stored));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage2");
                        throw null;
                    }
                } else {
                    int roll = RandomUtil.nextInt(6);
                    mainActivity.pendingValueB = roll;
                    if (roll == 0) {
                        roll = 6;
                    }
                    mainActivity.pendingValueB = roll;
                    mainActivity.secondDiceValue = roll;
                    ImageView view = mainActivity.diceImage2;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diceImage2");
                        throw null;
                    }
                    // After this line both value fields hold final faces, which the saves below
                    // depend on.
                    view.setImageResource(MainActivity.getDiceDrawable(roll));
                }
                // Both values are written whether or not the dice are held. A held die writes back
                // the value it just read, so its stored face does not change. The two writes are
                // independent, so their order does not matter.
                AppPreferences secondSettings = mainActivity.prefs;
                // A null prefs object throws here, after both faces are already shown but before
                // either is saved.
                Intrinsics.checkNotNull(secondSettings);
                // The second die's value is written first. The first die's follows on the next
                // lines.
                secondSettings.prefs.edit().putInt(secondSettings.lastNumDice22Key, mainActivity.secondDiceValue).apply();
                AppPreferences firstSettings = mainActivity.prefs;
                Intrinsics.checkNotNull(firstSettings);
                // Each save opens its own editor and applies it, so the two keys are written in
                // two separate apply() calls.
                firstSettings.prefs.edit().putInt(firstSettings.lastNumDice21Key, mainActivity.firstDiceValue).apply();
                // Only the first value is copied into a local. The second is read from its field
                // inside the sum.
                int first = mainActivity.firstDiceValue;
                ActivityBinding2 activityBinding2 = mainActivity.binding;
                // A null binding throws after both saves have been requested, which leaves the
                // faces stored and no total shown.
                if (activityBinding2 != null) {
                    // The total of two faces lies between 2 and 12. For example, 4 and 6 give 10.
                    activityBinding2.resultText.setText(String.valueOf(mainActivity.secondDiceValue + first));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
