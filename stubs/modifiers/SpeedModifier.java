// Stand-in for the particle library's SpeedModifier (not served here); the stand-in particle
// keeps one speed, so the values are only held.
package modifiers;

public class SpeedModifier implements ParticleModifier {
    public final float from;
    public final float to;

    public SpeedModifier(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
