package unnamed;

/**
 * Getters only; nothing here changes a shape's values.
 */
public interface ShapeProperties {

    ResourceKey getId();

    boolean isVisible();

    int getIndex();

    float getWidth();

    float getHeight();

    float getAlpha();

    float getDepth();

    float getScale();

    Defaults2 getSettings();

}
