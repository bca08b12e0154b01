/*
 * Shows a screen where the player picks a mode name and an on/off flag, then requests a string
 * from the object returned by mc.getClipboard(). Button 104 cycles label through four values, and
 * button 103 flips toggled. After either click, updateButtonLayout rewrites both captions from
 * that state. Button 102 returns to the parent screen. Button 101 closes the screen, passes
 * Mode.byName(label) and toggled to get, and adds a message built from the result to the list
 * returned by mc.font.getTextWidth().
 */
package unnamed;

public class ButtonMenuScreen3 extends Screen
{
	private final Screen parent;
	private Button toggleButton;
	private Button button;
	/**
	 * The initial value is the last step of the cycle in actionPerformed, so the first click on
	 * button 104 wraps around to the cycle's first value.
	 */
	private String label = StringDecoder.decode("NTliNzJjZjAxYWIwODlhNzA4YjYyODdjY2Q0YTRmYTQzMzZhNTlmY2VhNmVlSOSC");
	private boolean toggled;
	private static final String CLASS_ID = "CL_00000713";

	public ButtonMenuScreen3(Screen parentScreen)
	{
		this.parent = parentScreen;
	}

	@Override
	public void initGui()
	{
		// Clearing first keeps a repeated initGui, for example after a resize, from stacking
		// duplicate buttons.
		this.buttonList.clear();
		this.buttonList.add(new Button(101, this.width / 2 - 155, this.height - 28, 150, 20, Translator.translate(StringDecoder.decode("MTQ0ZTk3NTg2NDgxNjQ1NGJiOWYyMTYxMzEwODYyYjg3ZWUxSOSC"))));
		this.buttonList.add(new Button(102, this.width / 2 + 5, this.height - 28, 150, 20, Translator.translate(StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC"))));
		this.buttonList.add(this.button = new Button(104, this.width / 2 - 155, 100, 150, 20, Translator.translate(StringDecoder.decode("ZTRiNTEzMmM0MWMyY2MzOGVhMjdjZDRkMGExOGU1MTZjNjhjSOSC"))));
		this.buttonList.add(this.toggleButton = new Button(103, this.width / 2 + 5, 100, 150, 20, Translator.translate(StringDecoder.decode("MTM5ODYyNWRjYTJjNmI1MDYwZGY1ZGRjMTEyYjczOWI0ZjU1OTg0SOSC"))));
		// The captions passed to the constructors are replaced here at once, so the buttons show
		// the current label and toggle state from the start.
		this.updateButtonLayout();
	}

	/**
	 * This method dereferences button and toggleButton, so it may only run after initGui has
	 * assigned them.
	 */
	private void updateButtonLayout()
	{
		this.button.displayString = Translator.translate(StringDecoder.decode("ZTRiNTEzMmM0MWMyY2MzOGVhMjdjZDRkMGExOGU1MTZjNjhjSOSC")) + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + Translator.translate(StringDecoder.decode("Yjk2ZTU5ODcxZWJjYmJkM2FlMDFkOGJkMWVkODcwOTZmMjdhMjBjSOSC")) + this.label;
		// The caption is rebuilt from its prefix on every call, so repeated toggling never piles
		// up suffixes.
		this.toggleButton.displayString = Translator.translate(StringDecoder.decode("MTM5ODYyNWRjYTJjNmI1MDYwZGY1ZGRjMTEyYjczOWI0ZjU1OTg0SOSC")) + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");

		if (this.toggled)
		{
			this.toggleButton.displayString = this.toggleButton.displayString + Translator.translate(StringDecoder.decode("N2Y2N2NmYjJjYjgxYTEwMmQwNDRiYmRhZmQ4YTBmZmQ0SOSC"));
		}
		else
		{
			this.toggleButton.displayString = this.toggleButton.displayString + Translator.translate(StringDecoder.decode("NjAwZThlZmViY2M3ZWUwYjk2YTVhOGFkNmQzODU5NzI2SOSC"));
		}
	}

	@Override
	protected void actionPerformed(Button clicked)
	{
		if (clicked.buttonId == 102)
		{
			this.mc.displayGuiScreen(this.parent);
		}
		else if (clicked.buttonId == 104)
		{
			// The four values advance one step per click and the fourth wraps back to the first.
			// Any other label falls to the final branch and restarts at the first value.
			if (this.label.equals(StringDecoder.decode("YjdjNmY2ODFlZjc1OTdlZTJjN2NhNzhmYzljOTM5ZDE2OWU2ODA0SOSC")))
			{
				this.label = StringDecoder.decode("YTNmOWU1MWI2NTc2NzgzZjg3ODY5YjIwYzAyNWM1ZmRkZDg1Y2VhSOSC");
			}
			else if (this.label.equals(StringDecoder.decode("YTNmOWU1MWI2NTc2NzgzZjg3ODY5YjIwYzAyNWM1ZmRkZDg1Y2VhSOSC")))
			{
				this.label = StringDecoder.decode("ZWQ0MjgwOWYwODk2NDE4OTY5ZDI3NDg2YTY4NTk4YjY5NjhjSOSC");
			}
			else if (this.label.equals(StringDecoder.decode("ZWQ0MjgwOWYwODk2NDE4OTY5ZDI3NDg2YTY4NTk4YjY5NjhjSOSC")))
			{
				this.label = StringDecoder.decode("NTliNzJjZjAxYWIwODlhNzA4YjYyODdjY2Q0YTRmYTQzMzZhNTlmY2VhNmVlSOSC");
			}
			else
			{
				this.label = StringDecoder.decode("YjdjNmY2ODFlZjc1OTdlZTJjN2NhNzhmYzljOTM5ZDE2OWU2ODA0SOSC");
			}

			this.updateButtonLayout();
		}
		else if (clicked.buttonId == 103)
		{
			this.toggled = !this.toggled;
			this.updateButtonLayout();
		}
		else if (clicked.buttonId == 101)
		{
			this.mc.displayGuiScreen((Screen)null);
			// The lookup runs after the screen is closed and uses whatever label and toggled hold
			// at the moment of the click.
			String s = this.mc.getClipboard().get(Mode.byName(this.label), this.toggled);
			TextComponentBase itextcomponent;

			// A null result selects a plain fixed message. Otherwise the returned string is passed
			// as an argument to a formatted message.
			if (s != null)
			{
				itextcomponent = (new FormattedText(StringDecoder.decode("MTNhNWJkZmVlNjJiNDY0MTMzZGFjNWRiNjIwZTg2MTY0NDYxSOSC"), s));
			}
			else
			{
				itextcomponent = new TextComponent(StringDecoder.decode("YmVhNTVmOTdjNmI3ZTg4ZjMxZDgyZmUzOWQ4OGMwYzU0SOSC"));
			}

			this.mc.font.getTextWidth().add((Component) itextcomponent);
		}
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		// The background is drawn first and super.drawScreen last, so the buttons paint over the
		// two centred white (16777215) text lines at y 50 and 82.
		this.drawDefaultBackground();
		this.drawCenteredString(this.fontRenderer, Translator.translate(StringDecoder.decode("ZTgwOWIwNzU3OGFjMzEyZTFhNGJjY2RkZjMwMDVlNjg2YzQ0SOSC")), this.width / 2, 50, 16777215);
		this.drawCenteredString(this.fontRenderer, Translator.translate(StringDecoder.decode("MDY0YTg0NWY5MDI4ZTc3NjA2ZDU2MWRjNTU3YmIzODgxMjY3SOSC")), this.width / 2, 82, 16777215);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
