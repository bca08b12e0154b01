/*
 * Wraps a World2 and a Box as a Callable whose call returns a text description of the box built
 * from its encoded key, name and class name.
 */
package unnamed;

import java.util.concurrent.Callable;

class ResultTask implements Callable {
	private static final String __OBFID = "CL_00000142";
	final Box box;
	final World2 world;

	ResultTask(final World2 world, final Box box) {
		this.world = world;
		this.box = box;
	}

	public String describe() {
		try {
			return String.format(StringDecoder.decode("NWNlNWQzYTA4N2ZlMzY0ZjQxYjRkZTlmYjk2NmEzNjE5ZTMwZWFlMGZkMTIySOSC"), new Object[] { Integer.valueOf(Box.encodeKey(box)), box.getName(), box.getClass().getCanonicalName() });
		} catch (final Throwable showThisInstead) {
			// If building the full description throws, the result falls back to a decoded prefix
			// plus the encoded key alone.
			return StringDecoder.decode("NjczYzIwMjM4MGU0ZTIxZTI4MzA1NTFkOTFjZDJiMWFlNzI3MDhhOTYxSOSC") + Box.encodeKey(box);
		}
	}

	@Override
	public Object call() {
		return describe();
	}
}
