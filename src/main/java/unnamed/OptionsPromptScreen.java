package unnamed;

public class OptionsPromptScreen extends CommandSuggestionScreen
{
	private static final String CLASS_ID = "CL_00000697";

	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	@Override
	public void init()
	{
		super.init();
		this.buttons.add(new Button(1, this.width / 2 - 100, this.height - 40, Translator.translate("ZDQ3MzhiYTM0YzZjYWYxMGI3NGZjNjM4NzcyMzRmYjNkSOSC")));
	}

	/**
	 * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
	 */
	@Override
	protected void actionPerformed(Button button)
	{
		if (button.id == 1)
		{
			this.closeScreen();
		}
		else
		{
			super.actionPerformed(button);
		}
	}

	/**
	 * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
	 */
	@Override
	protected void keyTyped(char typedChar, int keyCode)
	{
		// Code 1 closes; codes 28 and 156 submit the input; every other key goes to the inherited
		// handling.
		if (keyCode == 1)
		{
			this.closeScreen();
		}
		else if (keyCode != 28 && keyCode != 156)
		{
			super.keyTyped(typedChar, keyCode);
		}
		else
		{
			// Trimming makes whitespace-only input count as empty, so nothing is sent, but the
			// field and chat scroll are still reset.
			String message = this.inputField.getText().trim();

			if (!message.isEmpty())
			{
				this.mc.player.sendChatMessage(message);
			}

			this.inputField.setText(Translator.translate("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
			this.mc.ingameGui.getChat().resetScroll();
		}
	}

	/**
	 * Only queues a SETTINGS action for the player; nothing here dismisses the screen.
	 */
	private void closeScreen()
	{
		// the leave-bed action is the third entity action (chosen for this build)
		this.mc.player.connection.sendPacket(new IndexedDescriptor(this.mc.player, Labels.THIRD));
	}
}
