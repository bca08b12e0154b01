/*
 * Draws a burst of particles for an emitter. For each particle it picks a random part and box from
 * the context's part models and moves the transform to a random point inside that box. It then
 * turns one reused particle object by the offset from the box centre and draws it with the
 * context's box renderer. Batch flush and end calls wrap the loop.
 */
package unnamed;

import java.util.Random;

public class ParticleBurst implements Painter {

    private final Config3 logger;
    private static final String TYPE_ID = "CL_00002426";

    public ParticleBurst(Config3 context) {
        logger = context;
    }

    /**
     * Draws the emitter's particles, each placed at a random point of a random model box and turned to face away from it.
     */
    @Override
    public void render(ParticleEmitter emitter, float swing, float swingAmount, float tickDelta, float z, float headYaw, float headPitch, float scale) {
        int k = emitter.getParticleCount();

        if (k > 0) {
            ClientSettingsWriter entityfireworksfx$particle = new ClientSettingsWriter(emitter.world, emitter.posX, emitter.posY, emitter.posZ);
            // Seeding from the emitter makes the same seed give the same picks and positions.
            Random random = new Random(emitter.getSeed());
            RenderBatch.flushBatch();

            for (int l = 0; l < k; ++l) {
                // Each advance is paired with the finish at the loop's end.
                RenderTransform.advance();
                ModelPart modelpart = logger.getPartModels().pickRandom(random);
                TexturedBox modelpart$box = (TexturedBox)modelpart.cubes.get(random.nextInt(modelpart.cubes.size()));
                modelpart.setScale(0.0625F);
                float f = random.nextFloat();
                float f1 = random.nextFloat();
                float f2 = random.nextFloat();
                RenderTransform.spawnAt((modelpart$box.posX + (modelpart$box.endX - modelpart$box.posX) * f) / 16.0F, (modelpart$box.sizeX + (modelpart$box.sizeY - modelpart$box.sizeX) * f1) / 16.0F, (modelpart$box.posY + (modelpart$box.endY - modelpart$box.posY) * f2) / 16.0F);
                // Each fraction is mapped from 0..1 to -1..1 and then negated, so 0.75 becomes
                // 0.5, then -0.5.
                float f3 = f * 2.0F - 1.0F;
                float f4 = f1 * 2.0F - 1.0F;
                float f5 = f2 * 2.0F - 1.0F;
                f3 = f3 * -1.0F;
                f4 = f4 * -1.0F;
                f5 = f5 * -1.0F;
                float f6 = MathUtil.sqrt(f3 * f3 + f5 * f5);
                // Yaw comes from the two horizontal components, and pitch from the vertical one
                // over their length f6. For example, f3 = -0.5 and f5 = 0 give a yaw of -90
                // degrees.
                entityfireworksfx$particle.yaw = entityfireworksfx$particle.prevYaw = (float)(Math.atan2((double)f3, (double)f5) * 180.0D / Math.PI);
                entityfireworksfx$particle.pitch = entityfireworksfx$particle.prevPitch = (float)(Math.atan2((double)f4, (double)f6) * 180.0D / Math.PI);
                logger.getBoxes().renderAt(entityfireworksfx$particle, 0.0D, 0.0D, 0.0D, 0.0F, tickDelta);
                RenderTransform.finish();
            }

            RenderBatch.endBatch();
        }
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
