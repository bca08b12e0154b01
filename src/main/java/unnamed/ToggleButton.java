/*
 * A button holding an on/off flag, whose caption is its looked-up label followed by a looked-up on
 * or off word; each change made through setToggled or a handled mouseDragged refreshes the caption
 * and reports the new state to the writer under the button id.
 */
package unnamed;

public class ToggleButton extends Button {
	private boolean toggled;
	private String label;
	private final PropertyWriter writer;
	private static final String OBFUSCATION_ID = "CL_00001953";

	/**
	 * The initial state is shown in the caption but is not sent to the writer.
	 */
	public ToggleButton(PropertyWriter writer, int buttonId, int x, int y, String label, boolean toggled) {
		super(buttonId, x, y, 150, 20, StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
		this.label = label;
		this.toggled = toggled;
		this.text = buildText();
		this.writer = writer;
	}

	/**
	 * Reads the current label and flag, so it must run again after either changes.
	 */
	private String buildText() {
		return Labels.lookup(label) + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + (toggled ? Labels.lookup(StringDecoder.decode("ZmE4OGNlZWNhYjE2MmFjNmMwZTA0MjE1OTFkZTY3ZmQ5YzNmSOSC")) : Labels.lookup(StringDecoder.decode("YTE3YzMwOGJiNTMyMjA0MmU5MWMzOGM3MTg2ZDFlMWQwOWRiSOSC")));
	}

	public void setToggled(boolean toggled) {
		this.toggled = toggled;
		this.text = buildText();
		writer.setState(buttonId, toggled);
	}

	@Override
	public boolean mouseDragged(AppBootstrap c, int x, int y) {
		// Flips only when the base class handles the drag; otherwise the state, caption and writer
		// stay untouched.
		if (super.mouseDragged(c, x, y)) {
			this.toggled = !toggled;
			this.text = buildText();
			writer.setState(buttonId, toggled);
			return true;
		}

		return false;
	}
}
