/*
 * Each trimMargin call runs the parent's step, lowers the origin's X and Y by the weight, then
 * draws a white circle at the shifted origin.
 */
package unnamed;

public class TintFilter extends Jitter {
    TintFilter(float originX, float originY, float originZ, float margin,
                      float weight) {
        super(originX, originY, originZ, margin, weight);
    }

    @Override
    public void trimMargin(EntitySpawner c) {
        super.trimMargin(c);
        setOriginY(getOriginY() - getWeight());
        setOriginX(getOriginX() - getWeight());
        // The margin, truncated to an int, becomes the circle's alpha, so a margin of 127.9 gives
        // alpha 127.
        GuiDrawUtils.drawCircle(getOriginX(), getOriginY(), getOriginZ(),
                ColorUtil.rgba(255, 255, 255,
                        (int) getMargin()), 0);
    }
}
