// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is not served here):
// inflates a layout, collects its bound views by id and runs the bindings' pending pass.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** The app's mapper, which the data binding build registers for the app's layouts. */
    private static final DataBinderMapper MAPPER = new com.elsalor.dicerollsns.DataBinderMapperImpl();

    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Inflates the layout without a parent and returns the binding that a mapper makes for it. */
    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId) {
        // Always inflates without a parent, unlike AndroidX, which takes the parent and attach
        // flag from the caller.
        View root = inflater.inflate(layoutId, null, false);
        ViewDataBinding binding = MAPPER.getDataBinder(root, layoutId);
        for (DataBinderMapper mapper : MAPPER.collectDependencies()) {
            if (binding == null) {
                binding = mapper.getDataBinder(root, layoutId);
            }
        }
        return binding;
    }

    /**
     * Slot 0 is the layout root; each view under it whose id is a key of viewsWithIds goes to that
     * key's slot. Slots of ids the layout lacks stay null.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        // Views are matched by id only; AndroidX also maps binding_N tags and included layouts.
        int index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Runs the pending bindings once the root's message queue gets to them. */
    public void requestRebind() {
        // Posts to the root's queue; AndroidX waits for the next Choreographer frame on newer
        // Android.
        mRoot.post(() -> {
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
