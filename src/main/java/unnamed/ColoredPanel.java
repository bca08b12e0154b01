/*
 * After the base trim, lowers the Y origin and raises the X origin by the weight, then draws a
 * white circle there.
 */
package unnamed;

public class ColoredPanel
extends Jitter {

    public ColoredPanel(float f, float f2, float f3, float f4, float f5) {
        super(f,f2,f3,f4,f5);
    }

    @Override
    public void trimMargin(EntitySpawner c) {
        super.trimMargin(c);
        this.setOriginY(this.getOriginY() - this.getWeight());
        this.setOriginX(this.getOriginX() + this.getWeight());
        // The margin, truncated to int, sets the circle's alpha.
        GuiDrawUtils.drawCircle(this.getOriginX(),this.getOriginY(),this.getOriginZ(),ColorUtil.rgba(255,255,255,(int)this.getMargin()), 0);
    }
}
