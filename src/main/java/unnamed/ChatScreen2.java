/*
 * Lets the player edit up to four text lines of a panel, writing each keystroke straight into the
 * panel's history array and drawing the panel in 3D with a blinking line marker. init disables the
 * panel. Closing sends its position and lines through the net handler, if one exists, then
 * re-enables it.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class ChatScreen2
		extends Screen {
	private static final String REGISTRY_ID = "CL_00000764";
	private TextPanel textPanel;
	private int tickCounter;
	/**
	 * Index of the line being edited, kept in 0..3 by masking with 3.
	 */
	private int historyIndex;
	private Button sendButton;

	public ChatScreen2(TextPanel c) {
		this.textPanel = c;
	}

	@Override
	public void init() {
		this.buttonList.clear();
		Keyboard.enableRepeatEvents(true);
		this.buttonList.add(this.sendButton = new Button(0, this.width / 2 - 100, this.height / 4 + 120, Messages.format(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
		this.textPanel.setEnabled(false);
	}

	@Override
	public void onGuiClosed() {
		Keyboard.enableRepeatEvents(false);
		ArrayVisitor c = this.mc.getNetHandler();
		if (c != null) {
			c.sendPacket(new TexturedQuad2(this.textPanel.getPos(), this.textPanel.history));
		}
		this.textPanel.setEnabled(true);
	}

	@Override
	public void updateScreen() {
		++this.tickCounter;
	}

	@Override
	protected void actionPerformed(Button c) {
		if (!c.enabled) {
			return;
		}
		if (c.id == 0) {
			this.textPanel.markDirty();
			this.mc.displayGuiScreen((Screen) null);
		}
	}

	@Override
	protected void keyTyped(char typedChar, int keyCode) {
		if (keyCode == 200) {
			// LWJGL key code 200 is the up arrow; the index wraps, so (0 - 1) & 3 gives 3.
			this.historyIndex = this.historyIndex - 1 & 3;
		}
		// Down arrow, Enter and keypad Enter move to the next line, so 3 wraps to 0.
		if (keyCode == 208 || keyCode == 28 || keyCode == 156) {
			this.historyIndex = this.historyIndex + 1 & 3;
		}
		String s = this.textPanel.history[this.historyIndex].getLabel();
		if (keyCode == 14 && s.length() > 0) {
			s = s.substring(0, s.length() - 1);
		}
		// A character is appended only while the rendered line stays within 90 pixels.
		if (CharFilter.isAllowed(typedChar) && this.fontRenderer.getStringWidth(s + typedChar) <= 90) {
			s = s + typedChar;
		}
		this.textPanel.history[this.historyIndex] = new TextComponent(s);
		if (keyCode == 1) {
			// Escape acts like the send button, which marks the panel dirty and closes the screen,
			// triggering the send in onGuiClosed.
			this.actionPerformed(this.sendButton);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		this.drawCenteredString(this.fontRenderer, Messages.format(StringDecoder.decode("NzZhMTYzYTU2NTY2Y2VmYmM2NjY3YmM2MjMxZTRjZDJkMGI3ZjE0N2I0SOSC")), this.width / 2, 40, 0xFFFFFF);
		GlState.color(1.0f, 1.0f, 1.0f, 1.0f);
		GlState.pushMatrix();
		GlState.translate(this.width / 2, 0.0f, 50.0f);
		float f1 = 93.75f;
		GlState.scale(-f1, -f1, -f1);
		GlState.rotate(180.0f, 0.0f, 1.0f, 0.0f);
		if (this.textPanel.getBlockType() == Blocks.STANDING_SIGN) {
			// Rotation counts sixteenths of a turn, so 4 gives 4 * 360 / 16 = 90 degrees.
			GlState.rotate(this.textPanel.getRotation() * 360 / 16.0f, 0.0f, 1.0f, 0.0f);
			GlState.translate(0.0f, -1.0625f, 0.0f);
		} else {
			int rotation = this.textPanel.getRotation();
			float f2 = 0.0f;
			if (rotation == 2) {
				f2 = 180.0f;
			}
			if (rotation == 4) {
				f2 = 90.0f;
			}
			if (rotation == 5) {
				f2 = -90.0f;
			}
			GlState.rotate(f2, 0.0f, 1.0f, 0.0f);
			GlState.translate(0.0f, -1.0625f, 0.0f);
		}
		// blink the cursor on the line being edited
		if (this.tickCounter / 6 % 2 == 0) {
			// Ticks 0 to 5 give 0, so the marker shows; ticks 6 to 11 give 1, so it hides.
			this.textPanel.selectedIndex = this.historyIndex;
		}
		ChunkRendererRegistry.instance.render(this.textPanel, -0.5, -0.75, -0.5, 0.0f);
		// Cleared after rendering so the marker does not stay set outside this draw.
		this.textPanel.selectedIndex = -1;
		GlState.popMatrix();
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
