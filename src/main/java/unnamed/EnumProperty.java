package unnamed;

import java.util.Arrays;

/**
 * A block property over all the constants of an enum (their labels: LabelProvider).
 */
public class EnumProperty extends NamedEnumSet {
	protected EnumProperty(String name, Class type) {
		super(name, type, Arrays.asList(type.getEnumConstants()));
	}

	public static EnumProperty create(String name, Class type) {
		return new EnumProperty(name, type);
	}
}
