/*
 * Draws a living entity through the parent line renderer with a winged body model. When the entity
 * has a particle emitter, it then draws a glowing beam from the entity to that emitter. The
 * visibility check accepts an entity if the parent accepts it, or if a ray from the entity to its
 * emitter passes the selector. renderLiving rebuilds the model before drawing whenever its segment
 * count has changed. Each overridden parent entry point casts its argument to LivingEntity and
 * forwards to the matching method here.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ElytraLayer extends LineRenderer
{
    /**
     * Decoded once when the class loads. getTexture picks between the first two by gliding state,
     * and the beam always binds glowTexture.
     */
    private static final ResourceKey
            elytraTexture = new ResourceKey(StringDecoder.decode("YjAwZTBjM2ZjZjI3MzdhZjA5MDQ4NDJhZDUzMzFiZjQ5SOSC")),
            capeTexture = new ResourceKey(StringDecoder.decode("OWJhZTk3OTg4NWY0NTJiYTRkYzhmOWYwMzU4ODQ2MWMxODI5SOSC")),
            glowTexture = new ResourceKey(StringDecoder.decode("MjliNmRhZjcwZDA2YTVjM2MzMmU1Yzc3NDlkNGQwYTJmSOSC"));

    public ElytraLayer(BoxOutlineRenderer renderer)
    {
        super(renderer, new WingedBodyModel(), 0.5F);
    }

    /**
     * Field initializers run after the super constructor, so model is already the new
     * WingedBodyModel here and its segment count can be recorded.
     */
    int lastSegmentCount = ((WingedBodyModel)model).getSegmentCount();
    private static final String CLASS_ID = "CL_00002443";

    public boolean canRenderLiving(LivingEntity entity, Selector selector, double x, double y, double z) 
    {
        // An emitting entity can still count as visible when the parent rejects it, as long as the
        // ray to its emitter passes.
        if (super.canRenderTo(entity, selector, x, y, z)) return true;
        if (entity.isEmitting())
        {
            ParticleEmitter emitter = entity.getEmitter();
            if (emitter != null)
            {
                // A partialTicks of 1.0F yields the current position exactly, since prevX + (x -
                // prevX) * 1 = x.
                Vec3 emitterPos = interpolatePosition(emitter, emitter.height * 0.5, 1.0F);
                Vec3 entityPos = interpolatePosition(entity, entity.getHeightOffset(), 1.0F);
                if (selector.rayCast(TraceFilter.of(entityPos.xCoord, entityPos.yCoord, entityPos.zCoord, emitterPos.xCoord, emitterPos.yCoord, emitterPos.zCoord)))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Linear blend between the previous and current position, with yOffset added to y alone. For
     * example, prevX 10, x 12 and partialTicks 0.25 give 10.5.
     */
    private Vec3 interpolatePosition(ParticleEmitter entity, double yOffset, float partialTicks)
    {
        double x = entity.prevX + (entity.x - entity.prevX) * partialTicks;
        double y = yOffset + entity.prevY + (entity.y - entity.prevY) * partialTicks;
        double z = entity.prevZ + (entity.z - entity.prevZ) * partialTicks;
        return new Vec3(x, y, z);
    }

    public void renderLiving(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) 
    {
        // A changed segment count means the current model is out of date, so it is replaced and
        // the new count stored, which keeps this branch from running again every frame.
        if (lastSegmentCount != ((WingedBodyModel)model).getSegmentCount())
        {
            model = new WingedBodyModel();
            lastSegmentCount = ((WingedBodyModel)model).getSegmentCount();
        }  
        // The body is drawn first, and the beam is added only when an emitter exists.
        super.renderLine(entity, x, y, z, yaw, partialTicks);
        
        ParticleEmitter emitter = entity.getEmitter();
        if (emitter != null)
        {
            float speed = entity.getSpeedAt(partialTicks);
            IdRegistry registry = IdRegistry.getInstance();
            VertexBufferWriter buffer = registry.getBuffer();
            
            bindTexture(glowTexture);                
            // REPEAT wrapping lets V coordinates past 0..1 tile the glow along the whole beam.
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
            GlState.enableBlend();
            GlState.disableLighting();
            GlState.disableCull();
            GlState.setDepthMask(true);
            float lightmap = 240;
            // A fixed lightmap value of 240 on both axes keeps the beam from depending on the
            // light around it.
            LightmapUtil.setLightmapCoords(LightmapUtil.LIGHTMAP_UNIT, lightmap, lightmap);
            // The destination factor GL_ONE makes the colour additive, so overlapping glow
            // brightens instead of covering.
            GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ZERO);
            
            float phase = entity.animation.getAnimationTime() + partialTicks;
            // Scrolls the texture one full cycle every 2 units of phase. For example, phase 3.4
            // gives 1.7 % 1 = 0.7.
            float uvOffset = (phase * 0.5F) % 1.0F;               
            float rotation = entity.getHeightOffset();
            GlState.pushMatrix();

            GlState.translate((float)x, (float)y + rotation, (float)z);
            // Vector from the entity point to the emitter's mid-height, using the same raised
            // start as the translate above.
            Vec3 wingOffset = interpolatePosition(emitter, emitter.height * 0.5, partialTicks).subtract(interpolatePosition(entity, (double) rotation, partialTicks));
            // The extra 1 carries the beam one unit past the emitter.
            double length = wingOffset.length() + 1;
            Vec3 axis = wingOffset.normalize();
            float tilt = (float)Math.acos(axis.yCoord);       
            // Turns local +Y onto the beam direction: a yaw from atan2 of z and x plus 90 degrees,
            // then a tilt of acos(y). 57.295776 converts radians to degrees. A beam pointing
            // straight up gives a tilt of 0.
            GlState.rotate((1.5707964F + -(float)Math.atan2(axis.zCoord, axis.xCoord)) * 57.295776F, 0.0F, 1.0F, 0.0F);
            GlState.rotate(tilt * 57.295776F, 1.0F, 0.0F, 0.0F);
            
            int i = 1;
            // With i = 1 the factor is 1 - 2.5 = -1.5, so spin = -0.075 * phase radians.
            double spin = (double)phase * 0.05D * (1.0D - (i & 1) * 2.5D);
            buffer.initDefaults();
            // Squaring speed tints the beam. For example, speed 0.5 gives brightness 0.25 and
            // colour (124, 80, 112).
            float brightness = speed * speed;
            int red = 64 + (int)(brightness * 240.0F);
            int green = 32 + (int)(brightness * 192.0F);
            int blue = 128 - (int)(brightness * 64.0F);
            int alpha = 255;
            buffer.setColor(red, green, blue, alpha);
            double div = i * 0.2;
            // Outer corners sit about sqrt(2) times the inner radius out (0.282 against 0.2), at
            // 45-degree angles between the inner points.
            double outerRadius = (double)div * 1.41D;
            double cornerX1 = 0.0D + Math.cos(spin + 2.356194490192345D) * outerRadius;
            double cornerZ1 = 0.0D + Math.sin(spin + 2.356194490192345D) * outerRadius;
            double cornerX2 = 0.0D + Math.cos(spin + (Math.PI / 4D)) * outerRadius;
            double cornerZ2 = 0.0D + Math.sin(spin + (Math.PI / 4D)) * outerRadius;
            double cornerX3 = 0.0D + Math.cos(spin + 3.9269908169872414D) * outerRadius;
            double cornerZ3 = 0.0D + Math.sin(spin + 3.9269908169872414D) * outerRadius;
            double cornerX4 = 0.0D + Math.cos(spin + 5.497787143782138D) * outerRadius;
            double cornerZ4 = 0.0D + Math.sin(spin + 5.497787143782138D) * outerRadius;
            // Inner points at pi/0 and pi/2/3pi/2 form two opposite pairs, one pair for each
            // crossed quad.
            double innerX1 = 0.0D + Math.cos(spin + Math.PI) * div;
            double innerZ1 = 0.0D + Math.sin(spin + Math.PI) * div;
            double innerX2 = 0.0D + Math.cos(spin + 0.0D) * div;
            double innerZ2 = 0.0D + Math.sin(spin + 0.0D) * div;
            double innerX3 = 0.0D + Math.cos(spin + (Math.PI / 2D)) * div;
            double innerZ3 = 0.0D + Math.sin(spin + (Math.PI / 2D)) * div;
            double innerX4 = 0.0D + Math.cos(spin + 4.71238898038469D) * div;
            double innerZ4 = 0.0D + Math.sin(spin + 4.71238898038469D) * div;
            double minU = 0.0D;
            double maxU = 0.4999D;
            double minV = -1.0F + uvOffset;
            // V spans length * 2.5, so the texture repeats 2.5 times per unit of length. For
            // example, length 3 gives 7.5 repeats.
            double maxV = length * (0.5D / div) + minV;
            // Two crossed quads running along the beam
            buffer.addVertexWithUV(innerX1, length, innerZ1, maxU, maxV);
            buffer.addVertexWithUV(innerX1, 0.0D, innerZ1, maxU, minV);
            buffer.addVertexWithUV(innerX2, 0.0D, innerZ2, minU, minV);
            buffer.addVertexWithUV(innerX2, length, innerZ2, minU, maxV);
            buffer.addVertexWithUV(innerX3, length, innerZ3, maxU, maxV);
            buffer.addVertexWithUV(innerX3, 0.0D, innerZ3, maxU, minV);
            buffer.addVertexWithUV(innerX4, 0.0D, innerZ4, minU, minV);
            buffer.addVertexWithUV(innerX4, length, innerZ4, minU, maxV);
            // End cap; the texture half alternates every tick
            minU = 0.0D;
            // Despite its name, this variable serves as the V base of the cap, which always uses
            // the right half of U (0.5 to 1).
            if (entity.ticks % 2 == 0) minU = 0.5D;
            buffer.addVertexWithUV(cornerX1, length, cornerZ1, 0.5D, minU + 0.5D);
            buffer.addVertexWithUV(cornerX2, length, cornerZ2, 1.0D, minU + 0.5D);
            buffer.addVertexWithUV(cornerX4, length, cornerZ4, 1.0D, minU);
            buffer.addVertexWithUV(cornerX3, length, cornerZ3, 0.5D, minU);
            // Drawn before popMatrix so the vertices still use the beam's translation and
            // rotation.
            registry.draw();
            GlState.popMatrix();
        }
    }
    
    protected void applyScale(LivingEntity entity, float partialTicks)
    {
         // Only gliding entities are enlarged, by a uniform 2.35.
         if (entity.isGliding()) 
             GlState.scale(2.35F, 2.35F, 2.35F);
    }

    protected ResourceKey getTexture(LivingEntity entity)
    {
        return entity.isGliding() ? capeTexture : elytraTexture;
    }

    /**
     * Every override below casts to LivingEntity, so any other argument type throws
     * ClassCastException.
     */
    @Override
    public void renderLine(AbstractGenome entity, double x, double y, double z, float yaw, float partialTicks) {
        renderLiving((LivingEntity)entity, x, y, z, yaw, partialTicks);
    }

    @Override
    public boolean canRenderTo(AbstractGenome entity, Selector selector, double x, double y, double z) {
        return canRenderLiving((LivingEntity)entity, selector, x, y, z);
    }

    @Override
    protected void applyScale(ParticleEmitter entity, float partialTicks) {
        applyScale((LivingEntity)entity, partialTicks);
    }

    @Override
    public void renderLine(ParticleEmitter entity, double x, double y, double z, float yaw, float partialTicks) {
        renderLiving((LivingEntity)entity, x, y, z, yaw, partialTicks);
    }

    @Override
    protected ResourceKey canRenderPart(AbstractAnimatedWidget entity) {
        return getTexture((LivingEntity) entity);
    }

    @Override
    public void renderLine(AbstractAnimatedWidget entity, double x, double y, double z, float yaw, float partialTicks) {
        renderLiving((LivingEntity)entity, x, y, z, yaw, partialTicks);
    }

    @Override
    public boolean canRenderPartTo(AbstractAnimatedWidget entity, Selector selector, double x, double y, double z) {
        return canRenderLiving((LivingEntity)entity, selector, x, y, z);
    }
}
