/*
 * Builds a five-part open box model: the constructor shapes and places each part once, and
 * rendering draws the parts in array order at the given scale. None of the pose arguments change
 * the parts, so the box renders the same every frame.
 */
package unnamed;

public class BoxModel
extends ModelBase {
    /**
     * The constructor fills all five slots and render loops over exactly five, so resizing means
     * changing both.
     */
    public ModelPart[] boxes = new ModelPart[5];
    private static final String __OBFID = "CL_00000832";

    public BoxModel() {
        this.boxes[0] = new ModelPart(this, 0, 8);
        this.boxes[1] = new ModelPart(this, 0, 0);
        this.boxes[2] = new ModelPart(this, 0, 0);
        this.boxes[3] = new ModelPart(this, 0, 0);
        this.boxes[4] = new ModelPart(this, 0, 0);
        int width = 24;
        int wallHeight = 6;
        int depth = 20;
        int yOffset = 4;
        // boxes[0] is the base plate, boxes[1..4] are the four side walls
        this.boxes[0].addBox(-width / 2, -depth / 2 + 2, -3.0f, width, depth - 4, 4, 0.0f);
        this.boxes[0].setRotationPoint(0.0f, yOffset, 0.0f);
        // Each wall is 20 long, 6 tall and 2 thick; pivots at ±11 in x or z set where it stands.
        this.boxes[1].addBox(-width / 2 + 2, -wallHeight - 1, -1.0f, width - 4, wallHeight, 2, 0.0f);
        this.boxes[1].setRotationPoint(-width / 2 + 1, yOffset, 0.0f);
        this.boxes[2].addBox(-width / 2 + 2, -wallHeight - 1, -1.0f, width - 4, wallHeight, 2, 0.0f);
        this.boxes[2].setRotationPoint(width / 2 - 1, yOffset, 0.0f);
        this.boxes[3].addBox(-width / 2 + 2, -wallHeight - 1, -1.0f, width - 4, wallHeight, 2, 0.0f);
        this.boxes[3].setRotationPoint(0.0f, yOffset, -depth / 2 + 1);
        this.boxes[4].addBox(-width / 2 + 2, -wallHeight - 1, -1.0f, width - 4, wallHeight, 2, 0.0f);
        this.boxes[4].setRotationPoint(0.0f, yOffset, depth / 2 - 1);
        // Quarter, three-quarter and half turns face each wall inward; boxes[4] keeps zero
        // rotation.
        this.boxes[0].rotateAngleX = 1.5707964f;
        this.boxes[1].rotateAngleY = 4.712389f;
        this.boxes[2].rotateAngleY = 1.5707964f;
        this.boxes[3].rotateAngleY = (float)Math.PI;
    }

    @Override
    public void render(AbstractAnimatedWidget target, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
        for (int index = 0; index < 5; ++index) {
            this.boxes[index].render(scale);
        }
    }
}
