/*
 * Collects string parts and renders them, joined by a fixed separator, optionally after a prefix.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class JoinedStringList {
	String prefix = null;
	private final List parts = Lists.newArrayList();
	private static final String OBFUSCATION_ID = "CL_00001416";

	private JoinedStringList() {

	}

	final void prepend(final String s) {
		// Inserting at index 0 makes the most recently prepended part come first.
		this.parts.add(0, s);
	}

	public String joinParts() {
		return StringUtils.join(this.parts, StringDecoder.decode("YWJlOWUyMWY1NjhjMmZlOGZkYzk2MDIwYThlMjBiOWUwNTQ0NWY4MTc1SOSC"));
	}

	@Override
	public String toString() {
		// Prefix with parts gives prefix, separator and joined parts; prefix alone gives the
		// prefix; parts alone get a fixed lead string; neither gives a fixed text.
		return (this.prefix != null) ? (!this.parts.isEmpty() ? (this.prefix + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + this.joinParts()) : this.prefix) : (!this.parts.isEmpty() ? StringDecoder.decode("MTI1YmNmYmU1ZDY4MzUzOGFiMzdkYWJmODYwZWM5YTg2ZWFiNTIxM2Q2ZGY3SOSC") + this.joinParts() : StringDecoder.decode("MTdlM2VkOWQyNzFiNjlhOWE5MWNiMDdiZmZhOWM3NTRlNTZmYjdhSOSC"));
	}

	/**
	 * The argument is ignored.
	 */
	JoinedStringList(Object o) {
		this();
	}

}
