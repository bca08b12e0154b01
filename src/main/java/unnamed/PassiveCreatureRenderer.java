package unnamed;

public class PassiveCreatureRenderer extends LineRenderer {

    /*
     * Method: createSlot
     * 
     * Returns the resource key shared by every rendered creature.
     * 
     * @param PassiveCreature2 : the creature being rendered
     * 
     * @return The shared resource key
     */
    protected ResourceKey createSlot(PassiveCreature2 creature) {
        // The creature argument is ignored, so every creature gets the same key.
        return TEXTURE;
    }

    /*
     * Method: canRenderPart
     * 
     * Narrows the entity to a PassiveCreature2 and looks up its resource key.
     * 
     * @param Entity : the entity being rendered
     * 
     * @return Resource key of the creature
     */
    @Override
    protected ResourceKey getKey(AbstractAnimatedWidget renderable) {
        // The cast throws ClassCastException for any entity that is not a PassiveCreature2, so
        // register this renderer only for that type.
        return createSlot((PassiveCreature2) renderable);
    }

    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("MTE0OThlZTJlZDUyY2Y0MDE5OWEzMTI2N2E0NTA0Y2ZhOGQyNWY3ZmYxOGNmSOSC"));
    private static final String CLASS_ID = "CL_00000984";

    public PassiveCreatureRenderer(BoxOutlineRenderer outlineRenderer, ModelBase modelBase, float shadowSize) {
        super(outlineRenderer, modelBase, shadowSize);
    }
}
