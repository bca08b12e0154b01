/*
 * After the base margin trim, shifts the origin up and right by the weight, then draws a white
 * square at that origin.
 */
package unnamed;

public class RoundedRect extends Jitter {

    RoundedRect(float originX, float originY, float originZ, float margin, float weight) {
        super(originX, originY, originZ, margin, weight);

    }
    @Override
    public void trimMargin(EntitySpawner spawner) {
        super.trimMargin(spawner);
        setOriginY(getOriginY() - getWeight());
        setOriginX(getOriginX() + getWeight());
        // The side is originZ and the alpha is the margin, truncated to an int; an origin of (10,
        // 20) with originZ 5 draws from (10, 20) to (15, 25).
        GuiDrawUtils.drawRect((int) getOriginX(), (int) getOriginY(), (int) (getOriginX() + getOriginZ()), (int) (getOriginY() + getOriginZ()), ColorUtil.rgba(255, 255, 255, (int)getMargin()));
    }
}
