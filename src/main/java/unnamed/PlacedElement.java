/*
 * A Button subclass that hands its input to a TextWidget owner: presses on the button call
 * owner.onClick, releases call setLocation, drags call setOrigin, and hover state comes from the
 * owner. Its other accessors expose the base button's fields.
 */
package unnamed;

@SuppressWarnings("hiding")
public class PlacedElement extends Button {
	/**
	 * Set by both constructors; every mouse event and hover query is forwarded to this widget.
	 */
	private TextWidget owner;
	private static final String classKey = "CL_00001848";

	public PlacedElement(TextWidget owner, int index, int x, int y, String s) {
		super(index, x, y, s);
		this.owner = owner;
	}
	
	public PlacedElement(TextWidget owner, int index, int x, int y, String s, int width, int height) {
		super(index, x, y, width, height, s);
		this.owner = owner;
	}
	
	public int getButtonId() {
		return id;
	}
	
	public boolean isMode() {
		return enabled;
	}
	
	public void setMode(boolean state) {
		enabled = state;
	}
	
	public void setText(String text) {
		this.displayString = text;
	}

	@Override
	public int getWidth() {
		return super.getWidth();
	}

	public int getIndex() {
		return yPosition;
	}

	@Override
	public boolean mousePressed(AppBootstrap c, int x, int y) {
		if(super.mousePressed(c, x, y)) {
			owner.onClick(x, y);
		}
        return super.mousePressed(c, x, y);
    }

	@Override
	public void mouseReleased(int x, int y) {
		owner.setLocation(x, y);
	}
	
	@Override
	public void mouseDragged(AppBootstrap c, int x, int y) {
		owner.setOrigin(x, y);
	}
	
	public TextWidget getWidget() {
		return owner;
	}
	
	@Override
	public int getHoverState(boolean z) {
		return owner.getHoverState(z);
	}
	
	/**
	 * Gives the base Button hover value, bypassing the owner-based getHoverState override.
	 */
	public int applyMode(boolean state) {
		return super.getHoverState(state);
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getHeight() {
		return height;
	}

	public int getX() {
		return xPosition;
	}

	public int getY() {
		return yPosition;
	}

	public int getStep() {
		return height;
	}
}
