/*
 * Wraps the app bar's views in one object. bind takes the included bar's root view, treats it as
 * the Toolbar and looks up the four icons beneath it. The dice bindings hold the result as
 * appBarId. The constructor is private, so bind is the only way to get an instance.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.elsalor.dicerollsns.R;

/**
 * View binding of the included app bar (layout app_bar). Its root is the Toolbar; the icons on it
 * are found by their ids.
 */
public final class ViewBindingHelper {

    public final Toolbar root;
    public final Toolbar toolbar;
    public final ImageView soundId;
    public final ImageView effectBtnId;
    public final ImageView ivCaption;
    public final ImageView adsBtn;

    private ViewBindingHelper(Toolbar root, ImageView soundId, ImageView effectBtnId, ImageView ivCaption,
            ImageView adsBtn) {
        this.root = root;
        // root and toolbar are the same object, offered under both names.
        this.toolbar = root;
        this.soundId = soundId;
        this.effectBtnId = effectBtnId;
        this.ivCaption = ivCaption;
        this.adsBtn = adsBtn;
    }

    public static ViewBindingHelper bind(View view) {
        // The cast throws ClassCastException unless the view passed is itself a Toolbar;
        // findViewById gives null for an id not under it, and that null is stored as is.
        return new ViewBindingHelper((Toolbar) view, view.findViewById(R.id.sound_id),
                view.findViewById(R.id.effect_btn_id), view.findViewById(R.id.iv_caption),
                view.findViewById(R.id.ads_btn));
    }
}
