/*
 * Holds a growing list of child sprite views and draws them all at a given position, but only
 * while visible; a new panel starts hidden with no children.
 */
package unnamed;

public class WidgetPanel {

    private SpriteView[] children;

    /**
     * Whether the widget should get drawn when draw is called
     */
    private boolean visible;

    public WidgetPanel() {
        this.children = new SpriteView[0];
        this.visible = false;
    }

    public void draw(ArmorModel model, PlayerWithSkin player, float x, float y) {
        if (this.visible) {
            // Children render in the order they were added, each getting the same model, player
            // and coordinates.
            for (SpriteView c : children) {
                c.render(model, player, x, y);
            }
        }
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public SpriteView[] getChildren() {
        return children;
    }

    public void addChild(SpriteView c) {
        this.children = (SpriteView[]) ArrayHelper.append(this.children, c);
    }
}
