// Stand-in for the Leonids ScaleModifier (not served here): the particles grow to finalScale.
package modifiers;

public class ScaleModifier implements ParticleModifier {
    /**
     * Fixed here, unlike Leonids, where constructor arguments set the scale range.
     */
    public final float finalScale = 1.5f;
}
