/*
 * Pairs a key code, display name and category with a listener: press calls the listener's
 * onComplete, release calls its reset, and pressIfActive fires only when isActive allows. Name,
 * category and key code are Gson-exposed but the listener is not, so accept copies just those
 * three fields from another binding and keeps this binding's listener.
 */
package unnamed;

import com.google.gson.annotations.Expose;

import org.lwjgl.input.Keyboard;

public class KeyBinding {
	@Expose
	private String name;

	@Expose
	private KeyCategory category;

	@Expose
	private int keyCode;
	private Listener3 listener;

	public KeyBinding(Listener3 c, int i) {
		listener = c;
		keyCode = i;
		category = KeyCategory.NONE;
		// The name is taken from LWJGL's key name once, here; setKeyCode later leaves it
		// unchanged.
		name = Keyboard.getKeyName(i);
	}

	public KeyBinding(Listener3 c, int i, KeyCategory c1) {
		listener = c;
		keyCode = i;
		category = c1;
		name = Keyboard.getKeyName(i);
	}

	/**
	 * Bindings in the default category are always active; others only while
	 * their category is enabled.
	 */
	public boolean isActive() {
		return category == KeyCategory.NONE ? true : KeyBindings.isCategoryEnabled(category);
	}

	public void pressIfActive() {
		if (isActive())
			listener.onComplete();
	}

	public void accept(KeyBinding c) {
		name = c.getName();
		category = c.getCategory();
		keyCode = c.getKeyCode();
	}

	public void press() {
		listener.onComplete();
	}

	public void release() {
		listener.reset();
	}

	public Listener3 getListener() {
		return listener;
	}

	public static final KeyBinding logger = new KeyBinding(null, 0, KeyCategory.NONE);

	public String getName() {
		return name;
	}

	public void setName(String s) {
		name = s;
	}

	public KeyCategory getCategory() {
		return category;
	}

	public void setCategory(KeyCategory c) {
		category = c;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public void setKeyCode(int i) {
		keyCode = i;
	}
}
