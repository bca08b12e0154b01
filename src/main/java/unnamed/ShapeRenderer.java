package unnamed;

class ShapeRenderer implements RenderOps {
     private static final String classId = "CL_00002267";
    
    final AbstractTeamRegistry registry;
    ShapeRenderer(AbstractTeamRegistry registry) {
        super();
        this.registry = registry;
    }    
    @Override
    public void fadeTo(Particle3 particle, double from, double to, long duration) {
        // Each change goes to every registry member as one packet holding only the particle and a
        // Kind telling receivers which change it is.
        registry.sendToAll(new DoubleStatePacket(particle, Kind.FADE));
    }
    @Override
    public void setColor(Particle3 particle, int color) {
        registry.sendToAll(new DoubleStatePacket(particle, Kind.COLOR));
    }
    @Override
    public void setDelay(Particle3 particle, double delay) {}
    @Override
    public void setLayer(Particle3 particle, int layer) {
        registry.sendToAll(new DoubleStatePacket(particle, Kind.LAYER));
    }
    @Override
    public void moveTo(Particle3 particle, double x, double y) {
        registry.sendToAll(new DoubleStatePacket(particle, Kind.MOVE));
    }
    @Override
    public void scaleBy(Particle3 particle, double scale) {
        registry.sendToAll(new DoubleStatePacket(particle, Kind.SCALE));
    }
    /**
     * Width changes are not broadcast either.
     */
    @Override
    public void setWidth(Particle3 particle, double width) {}
}
