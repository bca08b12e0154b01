/*
 * Wraps one PlacedElement, built in the constructor with a back-reference to this widget, and
 * forwards every query and update to it. Getters read position, size, index, id and mode from that
 * element, and setPosition and setBounds pass their arguments to its drawing calls.
 */
package unnamed;

public class TextWidget {
	
	/**
	 * Shared by all instances and built once when the class loads, from a decoded string.
	 */
	protected static final ResourceKey lookupKey = new ResourceKey(StringDecoder.decode("MzQ3M2UyZmM4MGE1ZTQ4NzY5YTNlN2E1OWU3NzdhODEyOGRkNzNmMGY3NGMzSOSC"));
	private PlacedElement element;
	private static final String sourceId = "CL_00001890";

	public TextWidget(int x, int y, int index, String text) {
		this.element = new PlacedElement(this, x, y, index, text);
	}

	/**
	 * Same as the four-argument form, but the element also gets an explicit width and height.
	 */
	public TextWidget(int x, int y, int index, int w, int h, String text) {
		this.element = new PlacedElement(this, x, y, index, text, w, h);
	}

	public Button getBounds() {
		return element;
	}

	public int getIndex() {
		return this.element.getIndex();
	}

	public boolean isReady() {
		return this.element.isMode();
	}

	public void setVisible(boolean z) {
		this.element.setVisible(z);
	}

	public void setText(String text) {
		this.element.setText(text);
	}

	public int getHeight() {
		return this.element.getHeight();
	}

	public int getY() {
		return this.element.getY();
	}

	public int getX() {
		return this.element.getX();
	}

	public void setPosition(int x, int y) {
		// Fetches the application singleton on each call and draws the element at x and y instead
		// of storing them.
		this.element.drawButton(AppBootstrap.getInstance(), x, y);
	}

	public void setSize(int w, int h) {
	}

	public void setLocation(int x, int y) {
	}

	public void setBounds(int x, int y, int w, int h, int window, int screen) {
		this.element.drawTexturedModalRect(x, y, w, h, window, screen);
	}

	public void setOrigin(int x, int y) {
	}

	/** The button's id. */
	public int getState() {
		return this.element.getButtonId();
	}

	/** Told when a click lands on the button. */
	public void onClick(int x, int y) {
	}

	/**
	 * Passes label through unchanged to the element's applyMode and returns its result.
	 */
	public int getHoverState(boolean label) {
		return this.element.applyMode(label);
	}

}
