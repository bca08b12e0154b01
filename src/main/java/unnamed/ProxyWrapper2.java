/*
 * Wraps a ShiftedPlacement built from this object and the given bounds and step, forwarding
 * movement, mouse input, selection, depth and size queries to it. The remaining hooks do nothing
 * or return constants, so subclasses must override them to add behavior.
 */
package unnamed;

public class ProxyWrapper2 {
	private final ShiftedPlacement delegate;
	private static final String CLASS_ID = "CL_00001863";

	public ProxyWrapper2(int left, int top, int width, int height, int step) {
		this.delegate = new ShiftedPlacement(this, left, top, width, height, step);
	}

	public void moveBy(int x, int y, float delta) {
		this.delegate.moveBy(x, y, delta);
	}

	public int getX() {
		return this.delegate.getOffsetX();
	}

	public int getWidth() {
		// Width is read from the delegate's getOffsetY.
		return this.delegate.getOffsetY();
	}

	public int getHeight() {
		return this.delegate.getOffsetZ();
	}

	protected void onBoundsChanged(int index, int x, int y, int size, DrawContext context, int pointerX, int pointerY) {
	}

	public void setBounds(int index, int x, int y, int size, int pointerX, int pointerY) {
		// Calls the overridable hook with the default draw context.
		this.onBoundsChanged(index, x, y, size, DrawContext.DEFAULT, pointerX, pointerY);
	}

	public int getOffset() {
		return 0;
	}

	public void applyState(int index, boolean flag, int x, int y) {
	}

	public boolean isVisible(int index) {
		return false;
	}

	public void onAttach() {
	}

	public int getBaseLevel() {
		return 0;
	}

	public int getCenterY() {
		// With an X offset of 201, integer division gives 100, so the result is 224.
		return this.delegate.getOffsetX() / 2 + 124;
	}

	public void handleMouseInput() {
		this.delegate.handleMouseInput();
	}

	public void select(int index) {
		this.delegate.select(index);
	}

	public int getDepth() {
		return this.delegate.getDepth();
	}

	protected void onResize(int x, int y, int width, int height) {
	}
}
