/*
 * Resolves a layout resource id plus the tag on the inflated root view into the binding class for
 * that layout's resource variant. The static table turns each known layout id into a case number,
 * and the tag then picks the default, landscape or sw600dp binding within that case. Unknown tags
 * throw, and unregistered layout ids give null. For the tablet three-dice layout the binding is
 * built field by field from the mapped views rather than through a single-view constructor.
 */
package com.elsalor.dicerollsns;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FiveDiceBindingImpl;
import app.databinding.FiveDiceBindingLandscapeImpl;
import app.databinding.FiveDiceBindingLargeImpl;
import app.databinding.FourDiceBindingImpl;
import app.databinding.FourDiceBindingLandscapeImpl;
import app.databinding.OneDiceBindingImpl;
import app.databinding.SixDiceBindingImpl;
import app.databinding.SixDiceLandscapeBindingImpl;
import app.databinding.SixDiceTabletBindingImpl;
import app.databinding.ThreeDiceAltBindingImpl;
import app.databinding.ThreeDiceBindingImpl;
import app.databinding.ThreeDiceInflatedBindingImpl;
import app.databinding.TwoDiceBindingImpl;
import app.databinding.TwoDiceBindingLandscapeImpl;
import app.viewbinding.ViewBindingHelper;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Unregistered ids read back as 0 from get, which skips the switch. The capacity of 6 matches
     * the six entries put below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_five, 1);
        layoutIds.put(R.layout.activity_four, 2);
        layoutIds.put(R.layout.activity_main, 3);
        layoutIds.put(R.layout.activity_one, 4);
        layoutIds.put(R.layout.activity_six, 5);
        layoutIds.put(R.layout.activity_three, 6);
    }

    /**
     * Adds the base adapters mapper as a dependency, so layouts from that library are resolved by
     * their own mapper rather than here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // For example, the id of activity_one maps to 4, while an id never put in the static block
        // maps to 0 and reaches the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        Object tag;
        if(localizedLayoutId > 0) {
            // The tag records which resource variant was inflated: "layout-land/activity_five_0"
            // and "layout/activity_five_0" share one layout id but need different binding classes.
            tag = view.getTag();
            if(tag == null) {
                // A registered layout whose root has no tag cannot be matched to a variant, so it
                // fails here rather than returning a guessed binding.
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case 1:
                        if("layout-land/activity_five_0".equals(tag)) {
                            return new FiveDiceBindingLandscapeImpl(view);
                        }

                        if("layout-sw600dp/activity_five_0".equals(tag)) {
                            return new FiveDiceBindingLargeImpl(view);
                        }

                        // The variant tags are tested before the default tag. Any tag matching
                        // none of them is rejected instead of falling back to the default binding.
                        if(!"layout/activity_five_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_five is invalid. Received: " + tag);
                        }

                        return new FiveDiceBindingImpl(view);
                    case 2:
                        if("layout-land/activity_four_0".equals(tag)) {
                            return new FourDiceBindingLandscapeImpl(view);
                        }

                        if(!"layout/activity_four_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_four is invalid. Received: " + tag);
                        }

                        return new FourDiceBindingImpl(view);
                    case 3:
                        // Here the order is reversed: the default tag is tested first, and the
                        // only other tag accepted is the landscape one.
                        if("layout/activity_main_0".equals(tag)) {
                            return new TwoDiceBindingImpl(view);
                        }

                        if(!"layout-land/activity_main_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                        }

                        return new TwoDiceBindingLandscapeImpl(view);
                    case 4:
                        if(!"layout/activity_one_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_one is invalid. Received: " + tag);
                        }

                        return new OneDiceBindingImpl(view);
                    case 5:
                        if("layout-land/activity_six_0".equals(tag)) {
                            return new SixDiceLandscapeBindingImpl(view);
                        }

                        if("layout-sw600dp/activity_six_0".equals(tag)) {
                            return new SixDiceTabletBindingImpl(view);
                        }

                        if(!"layout/activity_six_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_six is invalid. Received: " + tag);
                        }

                        return new SixDiceBindingImpl(view);
                    case 6:
                        if("layout-sw600dp/activity_three_0".equals(tag)) {
                            // mapBindings walks the view tree into an array of 18 slots, using the
                            // sViewsWithIds table to place views by id. Each index below is cast
                            // to the view type the binding constructor expects at that position.
                            Object[] bindings = ViewDataBinding.mapBindings(view, 18, ThreeDiceInflatedBindingImpl.sViewsWithIds);
                            AdView adView = (AdView) bindings[10];
                            // Cast but not passed on, as in the generated binding
                            LinearLayout adContainer = (LinearLayout) bindings[9];
                            Object includedView = bindings[1];
                            // Slot 1 holds an included layout, which is bound through
                            // ViewBindingHelper when present. When the slot is empty, null is
                            // passed instead.
                            ViewBindingHelper includedBinding = includedView != null ? ViewBindingHelper.bind((View) includedView) : null;
                            LinearLayout buttonRow = (LinearLayout) bindings[5];
                            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                            Button centerButton = (Button) bindings[7];
                            ImageView diceImage1 = (ImageView) bindings[2];
                            ImageView diceImage2 = (ImageView) bindings[3];
                            ImageView diceImage3 = (ImageView) bindings[4];
                            // Cast but not passed on, as in the generated binding
                            ImageView sideImage1 = (ImageView) bindings[13];
                            ImageView sideImage3 = (ImageView) bindings[15];
                            ImageView sideImage4 = (ImageView) bindings[16];
                            ImageView sideImage5 = (ImageView) bindings[17];
                            ImageView sideImage2 = (ImageView) bindings[14];
                            Button leftButton = (Button) bindings[6];
                            Button rightButton = (Button) bindings[8];
                            ConstraintLayout contentLayout = (ConstraintLayout) bindings[11];
                            TextView textView = (TextView) bindings[12];
                            // The arguments have to follow the constructor's parameter order. The
                            // side images go in the order 3, 4, 5, 2, not by slot number.
                            ThreeDiceInflatedBindingImpl binding = new ThreeDiceInflatedBindingImpl(view, adView,
                                    includedBinding, buttonRow, rootLayout, centerButton, diceImage1, diceImage2,
                                    diceImage3, sideImage3, sideImage4, sideImage5, sideImage2, leftButton,
                                    rightButton, contentLayout, textView);
                            // Every dirty bit stays set while the fields are wired. It is then
                            // narrowed to 1 under the binding's own monitor, matching how
                            // requestRebind-driven code reads it, before the first rebind is
                            // scheduled.
                            binding.dirtyFlags = -1L;
                            // The root's tag is cleared after mapping. The binding is then stored
                            // under R.id.dataBinding, so later lookups on this view find this
                            // instance.
                            binding.rootLayout.setTag(null);
                            view.setTag(R.id.dataBinding, binding);
                            synchronized (binding) {
                                binding.dirtyFlags = 1L;
                            }
                            binding.requestRebind();
                            return binding;
                        }

                        if("layout/activity_three_0".equals(tag)) {
                            return new ThreeDiceBindingImpl(view);
                        }

                        // Only the sw600dp, default and landscape tags are valid for
                        // activity_three. Anything else stops here.
                        if(!"layout-land/activity_three_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_three is invalid. Received: " + tag);
                        }

                        return new ThreeDiceAltBindingImpl(view);
                }
            }
        }

        // Reached when the layout id maps to no case number, such as a layout that was never
        // registered in the table above.
        return null;
    }
}
