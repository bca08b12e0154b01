package unnamed;

/*
 * Class: Bullet
 * 
 * @prop none
 * 
 * @methods trimMargin : Trim the margins of the bullet
 */
public class Bullet extends Jitter {
    public Bullet(float originX, float originY, float originZ, float initX, float initY) {
        super(originX, originY, originZ, initX, initY);
    }

    // Shift the origin by the weight, then draw at the new origin
    @Override
    public void trimMargin(final EntitySpawner particleRenderer) {
        super.trimMargin(particleRenderer);

        // The shift runs after the parent step and adds up on every call, so the draw below uses
        // the moved origin.
        this.setOriginY(this.getOriginY() + this.getWeight());
        this.setOriginX(this.getOriginX() + this.getWeight());
        // The margin is truncated toward zero, e.g. 12.9 becomes 12.
        GuiDrawUtils.drawVerticalLine((int) this.getOriginX(), (int) this.getOriginY(), (int) (this.getOriginY() + this.getOriginZ()), ColorUtil.rgba(255, 255, 255, ((int)this.getMargin())));
    }
}
