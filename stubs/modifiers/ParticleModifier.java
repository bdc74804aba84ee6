// Stand-in for the Leonids particle modifier interface (not served here).
package modifiers;

/**
 * Declares no apply method, unlike Leonids' ParticleModifier.
 */
public interface ParticleModifier {
}
