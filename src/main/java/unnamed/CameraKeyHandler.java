package unnamed;

import org.lwjgl.input.Keyboard;

public class CameraKeyHandler extends ConfigurableEntity {

	private String settingName = StringDecoder.decode("NWI2M2NlZWVjMmE3Yzc5ZjFhODgzMDQwYjhjYWI2NzEwSOSC");

	public CameraKeyHandler(WeightedOption plugin) {
		super(plugin);
		this.settings.put(this.settingName, new ExposedValue<Boolean>(this.settingName, false, StringDecoder.decode("ZTI1NTQ2M2UyOTU1ZDVmZjBlYTA4NmUzZmVhZTk3NDY4SOSC")));
	}

	@Override
	@Tagged({StatefulToggle.class, ByteSourceBase.class})
	public void accept(ToggleState ev) {
		if (bootstrap.currentScreen instanceof CommandSuggestionScreen) {
			return;
		}
		if (ev instanceof ByteSourceBase && bootstrap.currentScreen != null) {
			if (!(bootstrap.currentScreen instanceof CommandSuggestionScreen)) {
				for(RegistryEntry keyBinding : new RegistryEntry[]{
					bootstrap.settings.keyUp,
					bootstrap.settings.keyDown,
					bootstrap.settings.keyLeft,
					bootstrap.settings.keyRight,
					bootstrap.settings.keyJump
				}) {
					RegistryEntry.setFlagFor(keyBinding.getKeyCode(), Keyboard.isKeyDown(keyBinding.getKeyCode()));
				}
			}
			if (Keyboard.isKeyDown(200)) { /*UP*/
				bootstrap.player.pitch--;
			}
			if (Keyboard.isKeyDown(208)) { /*DOWN*/
				bootstrap.player.pitch++;
			}
			if (Keyboard.isKeyDown(203)) { /*LEFT*/
				bootstrap.player.yaw -= 3.f;
			}
			if (Keyboard.isKeyDown(205)) { /*RIGHT*/
				bootstrap.player.yaw += 3.f;
			}
		}
		if (ev instanceof StatefulToggle) {
			if ((Boolean) this.settings.get(this.settingName).getValue()) {
				StatefulToggle that = (StatefulToggle) ev;
				if (that.isExpanded()) {
					if (that.getTarget() instanceof ByteCodec) {
						((StatefulToggle) ev).setEnabled(true);
					}
				}
			}
		}
	}

}
