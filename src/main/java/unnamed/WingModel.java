package unnamed;

/**
 * The book floating over the enchanting table: two covers joined at a spine, a block of pages in
 * each half and two loose pages turning between them. render takes the age in ticks, how far each
 * loose page has turned (0 = lying on the right, 1 = on the left) and how far the book is open
 * (0 shut, 1 open). Sizes, pivots and texture spots chosen for this build.
 */
public class WingModel extends ModelBase {
    public ModelPart coverRight = new ModelPart(this).setTextureOffset(0, 0).addBox(0.0F, -5.0F, 0.0F, 6, 10, 0);
    public ModelPart coverLeft = new ModelPart(this).setTextureOffset(16, 0).addBox(0.0F, -5.0F, 0.0F, 6, 10, 0);
    public ModelPart pagesRight = new ModelPart(this).setTextureOffset(0, 10).addBox(0.0F, -4.0F, -0.99F, 5, 8, 1);
    public ModelPart pagesLeft = new ModelPart(this).setTextureOffset(12, 10).addBox(0.0F, -4.0F, -0.01F, 5, 8, 1);
    public ModelPart flippingRight = new ModelPart(this).setTextureOffset(24, 10).addBox(0.0F, -4.0F, 0.0F, 5, 8, 0);
    public ModelPart flippingLeft = new ModelPart(this).setTextureOffset(24, 10).addBox(0.0F, -4.0F, 0.0F, 5, 8, 0);
    public ModelPart spine = new ModelPart(this).setTextureOffset(12, 0).addBox(-1.0F, -5.0F, 0.0F, 2, 10, 0);

    public WingModel() {
        this.coverRight.setRotationPoint(0.0F, 0.0F, -1.0F);
        this.coverLeft.setRotationPoint(0.0F, 0.0F, 1.0F);
        this.spine.rotateAngleY = (float) Math.PI / 2F;
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float ageInTicks, float rightPageTurn, float leftPageTurn, float spread, float headPitch, float scale) {
        this.setRotationAngles(ageInTicks, rightPageTurn, leftPageTurn, spread, headPitch, scale, entity);
        this.coverRight.render(scale);
        this.coverLeft.render(scale);
        this.spine.render(scale);
        this.pagesRight.render(scale);
        this.pagesLeft.render(scale);
        this.flippingRight.render(scale);
        this.flippingLeft.render(scale);
    }

    /**
     * Shut, both covers lie along +x on either side of the pages; spread turns them apart about the
     * spine (up to a right angle each), and each loose page turns from the right block to the left.
     */
    @Override
    public void setRotationAngles(float ageInTicks, float rightPageTurn, float leftPageTurn, float spread, float headPitch, float scale, AbstractAnimatedWidget entity) {
        float open = spread * (float) Math.PI / 2F;
        this.coverRight.rotateAngleY = open;
        this.coverLeft.rotateAngleY = -open;
        this.pagesRight.rotateAngleY = open;
        this.pagesLeft.rotateAngleY = -open;
        this.flippingRight.rotateAngleY = open - open * 2.0F * rightPageTurn;
        this.flippingLeft.rotateAngleY = open - open * 2.0F * leftPageTurn;
    }
}
