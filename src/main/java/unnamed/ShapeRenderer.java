/*
 * Turns RenderOps updates on a Particle3 into DoubleStatePackets, each tagged with an AreaType,
 * and broadcasts them through the registry's sendToAll; setDelay and setWidth send nothing.
 */
package unnamed;

class ShapeRenderer implements RenderOps {
     private static final String classId = "CL_00002267";
    
    /**
     * Every packet this renderer emits goes out through this registry, fixed at construction.
     */
    final AbstractTeamRegistry registry;
    ShapeRenderer(AbstractTeamRegistry registry) {
        super();
        this.registry = registry;
    }    
    @Override
    public void fadeTo(Particle3 particle, double from, double to, long duration) {
        registry.sendToAll(new DoubleStatePacket(particle, AreaType.LERP_SIZE));
    }
    @Override
    public void setColor(Particle3 particle, int color) {
        // Colour changes go out under the SET_WARNING_BLOCKS tag, and layer changes under
        // SET_WARNING_TIME below.
        registry.sendToAll(new DoubleStatePacket(particle, AreaType.SET_WARNING_BLOCKS));
    }
    @Override
    public void setDelay(Particle3 particle, double delay) {}
    @Override
    public void setLayer(Particle3 particle, int layer) {
        registry.sendToAll(new DoubleStatePacket(particle, AreaType.SET_WARNING_TIME));
    }
    @Override
    public void moveTo(Particle3 particle, double x, double y) {
        registry.sendToAll(new DoubleStatePacket(particle, AreaType.SET_CENTER));
    }
    @Override
    public void scaleBy(Particle3 particle, double scale) {
        registry.sendToAll(new DoubleStatePacket(particle, AreaType.SET_SIZE));
    }
    @Override
    public void setWidth(Particle3 particle, double width) {}
}
