/*
 * Draws a burst of light rays for a CylinderCarver whose age is positive. The rays grow in number
 * over 200 ticks of age and lengthen and fade out in the last fifth. A fixed-seed Random sets each
 * ray's direction and size, so the rays look the same from frame to frame. Render state and the
 * matrix are changed for the rays and restored afterward.
 */
package unnamed;

import java.util.Random;

public class ParticleRenderer3 implements Painter {
    private static final String LOOKUP_ID = "CL_00002420";

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void render(ParticleEmitter ec, float x, float y, float z, float f, float g, float h, float i) {
        // The cast throws ClassCastException for any emitter that is not a CylinderCarver.
        this.render((CylinderCarver) ec, x, y, z, f, g, h, i);
    }

    public void render(CylinderCarver e, float f, float f1, float partialTicks, float f3, float f4, float f5, float f6) {
        if (e.age > 0) {
            IdRegistry er = IdRegistry.getInstance();
            VertexBufferWriter tessellator = er.getWriter();
            MatrixStack.pushMatrix();
            // Progress over 200 ticks: age 100 with partialTicks 0 gives 0.5.
            float f7 = (e.age + partialTicks) / 200.0f;
            float f8 = 0.0f;
            // Fade stays 0 until progress passes 0.8, then rises to 1 at progress 1.0, so 0.9
            // gives 0.5.
            if (f7 > 0.8f) {
                f8 = (f7 - 0.8f) / 0.2f;
            }
            Random random = new Random(432L);
            StateManager.disableLighting();
            StateManager.setShadeModel(7425);
            StateManager.enableBlend();
            StateManager.setBlendFunc(770, 1);
            StateManager.disableTexture();
            StateManager.disableAlpha();
            StateManager.setDepthMask(false);
            StateManager.disableCull();
            StateManager.translate(0.0f, -1.0f, -2.0f);
            // At progress 0.5 the bound is 22.5, which draws 23 rays. At 1.0 it draws 60.
            for (int i = 0; i < (f7 + f7 * f7) / 2.0f * 60.0f; ++i) {
                // Rotations add up with no push or pop, so each ray turns on from the last one.
                // The final f7 * 90 term slowly spins the whole burst.
                StateManager.rotate(random.nextFloat() * 360.0f, 1.0f, 0.0f, 0.0f);
                StateManager.rotate(random.nextFloat() * 360.0f, 0.0f, 1.0f, 0.0f);
                StateManager.rotate(random.nextFloat() * 360.0f, 0.0f, 0.0f, 1.0f);
                StateManager.rotate(random.nextFloat() * 360.0f, 1.0f, 0.0f, 0.0f);
                StateManager.rotate(random.nextFloat() * 360.0f, 0.0f, 1.0f, 0.0f);
                StateManager.rotate(random.nextFloat() * 360.0f + f7 * 90.0f, 0.0f, 0.0f, 1.0f);
                tessellator.setState(6);
                float f9 = random.nextFloat() * 20.0f + 5.0f + f8 * 10.0f;
                float f10 = random.nextFloat() * 2.0f + 1.0f + f8 * 2.0f;
                // The base alpha drops with the fade while the tip vertices have alpha 0, so each
                // ray fades along its length.
                tessellator.setPackedColor(16777215, (int) (255.0f * (1.0f - f8)));
                tessellator.addVertex(0.0, 0.0, 0.0);
                tessellator.setPackedColor(0xFF00FF, 0);
                // The values 0.866 and 0.5 place three points 120 degrees apart on radius f10.
                // Repeating the first point closes the ring.
                tessellator.addVertex(-0.866 * f10, f9, -0.5f * f10);
                tessellator.addVertex(0.866 * f10, f9, -0.5f * f10);
                tessellator.addVertex(0.0, f9, 1.0f * f10);
                tessellator.addVertex(-0.866 * f10, f9, -0.5f * f10);
                er.flush();
            }
            StateManager.enableLighting();
            StateManager.setDepthMask(true);
            StateManager.enableCull();
            StateManager.enableAlpha();
            StateManager.setShadeModel(7424);
            StateManager.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            StateManager.enableTexture();
            StateManager.disableBlend();
            MatrixStack.popMatrix();
        }
    }
}
