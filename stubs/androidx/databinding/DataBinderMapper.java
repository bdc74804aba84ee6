// Stand-in for androidx.databinding.DataBinderMapper (the data binding runtime is not served here):
// makes the binding object for an inflated layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Unlike AndroidX, getDataBinder takes no DataBindingComponent here.
 */
public abstract class DataBinderMapper {

    /** The binding for a root view inflated from layoutId, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** Mappers of the libraries this one depends on, asked when this one knows no layout. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
