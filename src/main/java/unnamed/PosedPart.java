package unnamed;

/**
 * A model part whose pose the cat model (HumanoidModel2) sets under its own names: base (turn
 * about x), cursor (turn about y), blueFactor and angleKey (rotation point y and z). They are
 * copied onto the part when it is drawn. Named boxes take the texture offset the model gave
 * "part.box" (ModelBase.setTextureOffset), else the part's own.
 */
public class PosedPart extends ModelPart {

    public float base;
    public float cursor;
    public float blueFactor;
    public float angleKey;
    private final ModelBase owner;

    public PosedPart(ModelBase model, String name) {
        super(model, name);
        this.owner = model;
    }

    public PosedPart(ModelBase model, int texOffX, int texOffY) {
        super(model, texOffX, texOffY);
        this.owner = model;
    }

    /** A box with its own texture offset, looked up by this part's name and the box's name. */
    public PosedPart addBox(String boxName, float x, float y, float z, int width, int height, int depth) {
        Dimensions2 offset = this.owner.getSize(this.name + "." + boxName);
        int keepX = this.textureOffsetX;
        int keepY = this.textureOffsetY;
        if (offset != null) {
            this.setTextureOffset(offset.width, offset.offset);
        }
        this.addBox(x, y, z, width, height, depth);
        this.setTextureOffset(keepX, keepY);
        return this;
    }

    @Override
    public void setRotationPoint(float x, float y, float z) {
        super.setRotationPoint(x, y, z);
        this.blueFactor = y;
        this.angleKey = z;
    }

    @Override
    public void render(float scale) {
        this.rotateAngleX = this.base;
        this.rotateAngleY = this.cursor;
        this.rotationPointY = this.blueFactor;
        this.rotationPointZ = this.angleKey;
        super.render(scale);
    }
}
