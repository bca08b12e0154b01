package unnamed;

import org.lwjgl.input.Keyboard;

public class CameraKeyHandler extends ConfigurableEntity {

	private String settingName = StringDecoder.decode("NWI2M2NlZWVjMmE3Yzc5ZjFhODgzMDQwYjhjYWI2NzEwSOSC");

	public CameraKeyHandler(WeightedOption plugin) {
		super(plugin);
		this.settings.put(this.settingName, new ExposedValue<Boolean>(this.settingName, false, StringDecoder.decode("ZTI1NTQ2M2UyOTU1ZDVmZjBlYTA4NmUzZmVhZTk3NDY4SOSC")));
	}

	@Override
	@Subscribe({StatefulToggle.class, ByteSourceBase.class})
	public void handleKeyInput(ToggleState ev) {
		if (this.logger.currentScreen instanceof CommandSuggestionScreen) {
			return;
		}
		if (ev instanceof ByteSourceBase && this.logger.currentScreen != null) {
			if (!(this.logger.currentScreen instanceof CommandSuggestionScreen)) {
				for(RegistryEntry keyBinding : new RegistryEntry[]{
					this.logger.keyBindings.keyBinding1,
					this.logger.keyBindings.keyBinding2,
					this.logger.keyBindings.keyBinding3,
					this.logger.keyBindings.keyBinding4,
					this.logger.keyBindings.keyBinding5
				}) {
					RegistryEntry.setFlagFor(keyBinding.getKeyCode(), Keyboard.isKeyDown(keyBinding.getKeyCode()));
				}
			}
			if (Keyboard.isKeyDown(200)) { /*UP*/
				this.logger.player.rotationPitch--;
			}
			if (Keyboard.isKeyDown(208)) { /*DOWN*/
				this.logger.player.rotationPitch++;
			}
			if (Keyboard.isKeyDown(203)) { /*LEFT*/
				this.logger.player.rotationYaw -= 3.f;
			}
			if (Keyboard.isKeyDown(205)) { /*RIGHT*/
				this.logger.player.rotationYaw += 3.f;
			}
		}
		if (ev instanceof StatefulToggle) {
			if ((Boolean) this.settings.get(this.settingName).getValue()) {
				StatefulToggle that = (StatefulToggle) ev;
				if (that.isActive()) {
					if (that.getTarget() instanceof ByteCodec) {
						((StatefulToggle) ev).setEnabled(true);
					}
				}
			}
		}
	}

}
