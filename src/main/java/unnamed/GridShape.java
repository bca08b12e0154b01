/*
 * Gives a LineRenderer one shared ResourceKey for every feature, and an animation offset built
 * from a DecorationFeature's phase and amplitude fields, each blended between previous and current
 * values by partialTick. The overridden hooks cast their general arguments to DecorationFeature
 * and delegate to these overloads.
 */
package unnamed;

public class GridShape extends LineRenderer {
    private static final ResourceKey sharedShape = new ResourceKey(StringDecoder.decode("OGU2ZDg2MDA0YmZhYTNkZjEwYzlmZTI5NjJmYzY2Mjg3ZGVkSOSC"));
    private static final String classId = "CL_00000983";

    public GridShape(BoxOutlineRenderer renderer, ModelBase model, float scale) {
        super(renderer, model, scale);
    }

    protected ResourceKey createShape(DecorationFeature feature) {
        return sharedShape;
    }

    protected float computeOffset(DecorationFeature feature, float partialTick) {
        // With partialTick 0.5, prevWingPhase 0, wingPhase 2, wingRotation 0 and wingAngle 4, the
        // phase is 1 and the amplitude is 2, so the result is (MathUtil.sin(1) + 1) * 2.
        float animationPhase = feature.prevWingPhase + (feature.wingPhase - feature.prevWingPhase) * partialTick;
        float amplitude = feature.wingRotation + (feature.wingAngle - feature.wingRotation) * partialTick;
        return (MathUtil.sin(animationPhase) + 1.0F) * amplitude;
    }

    // Delegates to the DecorationFeature overload.
    @Override
    protected float getAnimationOffset(ParticleEmitter feature, float partialTick) {
        // Throws ClassCastException for any other ParticleEmitter.
        return computeOffset((DecorationFeature) feature, partialTick);
    }

    // Delegates to the DecorationFeature overload.
    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget feature) {
        return createShape((DecorationFeature) feature);
    }
}
