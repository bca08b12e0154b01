/*
 * Starts the sound system for a SoundManager: it routes the library's logging to an adapter,
 * creates the sound system, marks the manager running, applies the configured master volume, and
 * logs a message.
 */
package unnamed;

import paulscode.sound.SoundSystemConfig;

class StartupTask implements Runnable {

	private static final String classLinkId = "CL_00001142";

	final SoundManager soundManager;

	StartupTask(SoundManager soundsManager) {
		this.soundManager = soundsManager;
	}

	@Override
	public void run() {
		// The logger is set before the sound system is constructed, so the library's startup
		// output already goes through the adapter.
		SoundSystemConfig.setLogger(new SoundSystemLogAdapter(this));
			
		this.soundManager.soundSystem = new SafeSoundSystem(this.soundManager, null);
		this.soundManager.running = true;
		this.soundManager.soundSystem.setMasterVolume(this.soundManager.configFileLoader.getWeight(Element.MASTER));
		SoundManager.logger.info(SoundManager.marker, StringDecoder.decode("MTBjZWFlNTU2YTY2MzhiMjgyZWM4MmMzNjE5ZTI5NDBjZDVjNzJiNGQ1SOSC"));
	}
}
