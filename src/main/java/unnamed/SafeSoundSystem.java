/*
 * SoundSystem subclass holding a SoundManager that adds a check for whether a named source is
 * active.
 */
package unnamed;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.Source;

class SafeSoundSystem extends SoundSystem
{
	private static final String logger = "CL_00001145";
	final SoundManager soundManager;
	
	private SafeSoundSystem(SoundManager soundManager)
	{
		this.soundManager = soundManager;
	}
	
	public boolean playing(String sourceName)
	{
		Object object = SoundSystemConfig.THREAD_SYNC;
		
		// Holds the library-wide sync lock while reading the sources map.
		synchronized (SoundSystemConfig.THREAD_SYNC)
		{
			if (this.soundLibrary == null)
			{
				return false;
			}
			else
			{
				Source source = (Source)this.soundLibrary.getSources().get(sourceName);
				// An unknown name gives false; paused or preloading sources count as active.
				return source == null ? false : source.playing() || source.paused() || source.preLoad;
			}
		}
	}

	/**
	 * Synthetic constructor. Used for accessor
	 */
	SafeSoundSystem(SoundManager soundManager, Object marker)
	{
		this(soundManager);
	}
}
