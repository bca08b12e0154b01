/*
 * Extends the parent's margin trimming by lifting the origin upward and then drawing a white
 * circle there.
 */
package unnamed;

public class TintedBox extends Jitter {

    public TintedBox(float originX, float originY, float originZ, float weight, float margin){
        super(originX, originY, originZ, weight, margin);
    }

    @Override
    public void trimMargin(EntitySpawner c){
        super.trimMargin(c);
        // This runs after the parent's trim, and each call raises originY by the weight again. The
        // circle's alpha is the margin cut down to an int.
        setOriginY(getOriginY() + getWeight());

        GuiDrawUtils
                .drawCircle(getOriginX(),
                getOriginY(),
                getOriginZ(),
                ColorUtil.rgba(255, 255, 255, (int)getMargin()), 0);
    }

}
