package unnamed;

/**
 * Draws a living entity into a screen as a small turning figure (the horse screen's preview):
 * feet at x, y, scaled, its body and head turned toward the mouse offsets lookX, lookY.
 */
public class Sprites {

    public static void draw(int x, int y, int scale, float lookX, float lookY, ParticleEmitter entity) {
        RenderState.enableColorMaterial();
        GlState.pushMatrix();
        GlState.translate((float) x, (float) y, 50.0F);
        GlState.scale((float) (-scale), (float) scale, (float) scale);
        GlState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
        float bodyYaw = entity.bodyYaw;
        float yaw = entity.yaw;
        float pitch = entity.pitch;
        float headYaw = entity.headYaw;
        GlState.rotate(135.0F, 0.0F, 1.0F, 0.0F);
        LightingSetup.configureLights();
        GlState.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(-((float) Math.atan(lookY / 40.0F)) * 20.0F, 1.0F, 0.0F, 0.0F);
        entity.bodyYaw = (float) Math.atan(lookX / 40.0F) * 20.0F;
        entity.yaw = (float) Math.atan(lookX / 40.0F) * 40.0F;
        entity.pitch = -((float) Math.atan(lookY / 40.0F)) * 20.0F;
        entity.headYaw = entity.yaw;
        BoxOutlineRenderer renderer = AppBootstrap.getInstance().renderManager;
        renderer.setRotation(180.0F);
        renderer.invokeGuarded(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, true);
        entity.bodyYaw = bodyYaw;
        entity.yaw = yaw;
        entity.pitch = pitch;
        entity.headYaw = headYaw;
        GlState.popMatrix();
        LightingSetup.initLights();
        GlState.disableRescaleNormal();
    }
}
