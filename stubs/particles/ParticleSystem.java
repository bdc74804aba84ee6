// Stand-in for the Leonids particle system (not served here): emit shows the particle image over
// the emitting view for a moment, turning, growing and fading as set up, then removes it.
package particles;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import modifiers.ParticleModifier;
import modifiers.ScaleModifier;

public class ParticleSystem {
    /**
     * Fixed here, unlike Leonids, which takes the time to live as a constructor argument.
     */
    public static final long TIME_TO_LIVE = 800;

    private final Activity activity;
    private final int drawableRes;
    private boolean speed;
    private boolean rotation;
    private boolean fade;
    private float scale = 1f;

    public ParticleSystem(Activity activity, int drawableRes) {
        this.activity = activity;
        this.drawableRes = drawableRes;
    }

    public ParticleSystem setupSpeed() {
        speed = true;
        return this;
    }

    public ParticleSystem setupRotation() {
        rotation = true;
        return this;
    }

    public ParticleSystem setupFade() {
        fade = true;
        return this;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        // Only a ScaleModifier takes effect, and only its final scale, unlike Leonids, which
        // applies every added modifier to each particle over its life.
        if (modifier instanceof ScaleModifier) {
            scale = ((ScaleModifier) modifier).finalScale;
        }
        return this;
    }

    /** Shows one image of the particle over emitter for TIME_TO_LIVE ms; count is not drawn. */
    public void emit(int count, View emitter) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int[] at = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(at);
        content.getLocationInWindow(origin);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                emitter.getWidth() > 0 ? emitter.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                emitter.getHeight() > 0 ? emitter.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = at[0] - origin[0];
        params.topMargin = at[1] - origin[1];
        ImageView particle = new ImageView(activity);
        particle.setImageResource(drawableRes);
        content.addView(particle, params);
        particle.animate()
                .translationY(speed ? -emitter.getHeight() / 2f : 0f)
                .rotation(rotation ? 180f : 0f)
                .scaleX(scale).scaleY(scale)
                .alpha(fade ? 0f : 1f)
                .setDuration(TIME_TO_LIVE);
        content.postDelayed(() -> content.removeView(particle), TIME_TO_LIVE);
    }
}
