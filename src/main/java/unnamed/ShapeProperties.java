/*
 * Getter-only contract supplying a settings key, looping and fade timing, plus numeric and
 * attenuation values.
 */
package unnamed;

public interface ShapeProperties {

    ResourceKey getSettings();

    boolean isLooping();

    int getFadeTicks();

    float getVolume();

    float getHeight();

    float getAlpha();

    float getDepth();

    float getScale();

    Defaults2 getAttenuationType();

}
