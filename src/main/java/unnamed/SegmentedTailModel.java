/*
 * Builds a four-segment tail model and sways it over time; the constructor sizes and places each
 * segment once, and render sets the angles for the current tick before drawing every segment.
 */
package unnamed;

public class SegmentedTailModel extends ModelBase{

    /**
     * Each row holds the width, height and depth of one segment, matched by index to
     * textureOffsets.
     */
    private static final int[][] segmentSizes = {{4, 3, 2}, {6, 4, 5}, {3, 3, 1}, {1, 2, 1}};
    private static final int[][] textureOffsets = {{0, 0}, {0, 5}, {0, 14}, {0, 18}};

    private static final int segmentCount = segmentSizes.length;
    private final ModelPart[] segments = new ModelPart[segmentCount];
    private static final String classCode = "CL_00002629";

    public SegmentedTailModel(){

        float z = -3.5f;

        for(int i = 0; i < segments.length; ++i) {

            segments[i] = new ModelPart(this, textureOffsets[i][0], textureOffsets[i][1]);

            segments[i].addBox(-0.5f * segmentSizes[i][0], 0f, -0.5f * segmentSizes[i][2], segmentSizes[i][0], segmentSizes[i][1], segmentSizes[i][2]);
            // A pivot y of 24 minus the height puts the bottom of every box at y 24.
            segments[i].setRotationPoint(0f, 24 - segmentSizes[i][1], z);

            // segments are placed one after another along z
            if(i < segments.length - 1) {
                // Steps by half of each neighbour's depth so the boxes touch; depths 2 then 5 move
                // z from -3.5 to 0.
                z += 0.5f * (segmentSizes[i][2] + segmentSizes[i + 1][2]);
            }
        }
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {

        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        for(int i = 0; i < segments.length; ++i) {
            segments[i].render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {

        for(int i = 0; i < segments.length; ++i) {

            // Amplitude grows with distance from index 2: segment 0 swings three times as far in y
            // as segment 2, which also gets no x shift.
            segments[i].rotateAngleY = MathUtil.cos(ageInTicks * 0.9f + i * 0.15f * (float)Math.PI) * (float)Math.PI * 0.01f * (1 + Math.abs(i - 2));
            segments[i].rotationPointX = MathUtil.sin(ageInTicks * 0.9f + i * 0.15f * (float)Math.PI) * (float)Math.PI * 0.10f * Math.abs(i - 2);
        }
    }
}
