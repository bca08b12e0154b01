package unnamed;

/**
 * Model made of a head cube, a headwear cube and an optional brim.
 *
 * <p>Render: pushes matrix, scales x2, translates -0.5Y,
 * optionally renders brim, then rotates by yaw, translates up by
 * (0.8 + offset) and rotates 60° diagonally. Renders head at full
 * scale, then head again and finally headwear, each after scaling
 * by 0.875 and repeating the same rotations. Pops.
 */
public class HumanoidModel5 extends ModelBase {
    /** Outer cube, textured from offset (32, 0). */
    private ModelPart headwear;

    private ModelPart head = new ModelPart(this, StringDecoder.decode("Y2ZmYjUxMmQ0MzI1Y2JlMmUzZGEyNGZhYzVhYjE1YjgwNmExNDlkSOSC"));

    /** Optional flat base, only created when requested in the constructor. */
    private ModelPart hatBrim;
	private static final String MODEL_ID = "CL_00000871";

    /**
     * Initializes the model.
     *
     * @param scale the scale factor (unused).
     * @param withHatBrim if true, includes the hat brim model.
     */
    public HumanoidModel5(float scale, boolean withHatBrim) {
        // The box is centred on the origin so the rotations spin it in place.
        this.head.setTextureOffset(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);

        this.headwear = new ModelPart(this, StringDecoder.decode("MzBhOWFlY2QwMzA4OTY3NmFkYjE2NjZjYTYwZDNlMDgzMTE3MjUzSOSC"));
        this.headwear.setTextureOffset(32, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);

        if (withHatBrim) {
            this.hatBrim = new ModelPart(this, StringDecoder.decode("ZGFiOWUxNDFjYTQ2MTY5YjBjOWQ3OTAzYzdmMmYzMTNjSOSC"));
            this.hatBrim.setTextureOffset(0, 16).addBox(-6.0F, 0.0F, -6.0F, 12, 4, 12);
        }
    }

    /** Renders the model. */
    @Override
    public void render(AbstractAnimatedWidget animatedWidget, float limbSwing, float RotateY, float HeadPitch, float f0, float f1, float scale) {
        GlState.pushMatrix();
        GlState.scale(2.0F, 2.0F, 2.0F);
        GlState.translate(0.0F, -0.5F, 0.0F);

        // The brim draws before the yaw and lift, so it stays unrotated at the -0.5 offset.
        if (this.hatBrim != null) {
            this.hatBrim.render(scale);
        }

        GlState.rotate(RotateY, 0.0F, 1.0F, 0.0F);
        GlState.translate(0.0F, 0.8F + HeadPitch, 0.0F);
        // The axis (0.7071, 0, 0.7071) is about unit length, on the X/Z diagonal. Later rotations
        // stack on this one, so each later cube turns a further 60° plus yaw.
        GlState.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        this.head.render(scale);
        float innerScale = 0.875F;
        GlState.scale(innerScale, innerScale, innerScale);
        GlState.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        GlState.rotate(RotateY, 0.0F, 1.0F, 0.0F);
        this.head.render(scale);
        // Scales compound: the second head draws at 0.875 and the headwear at 0.875² ≈ 0.766, or
        // 1.75 and about 1.53 after the ×2.
        GlState.scale(innerScale, innerScale, innerScale);
        GlState.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
        GlState.rotate(RotateY, 0.0F, 1.0F, 0.0F);
        this.headwear.render(scale);
        // This pop must match the push so no transform leaks to later renders.
        GlState.popMatrix();
 
    }
}
