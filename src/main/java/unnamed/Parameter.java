/*
 * Holds one setting's value together with two name strings, three numbers and the superclass type
 * of the value's runtime class. After construction only the value changes, through setValue or
 * copyValueFrom.
 */
package unnamed;

import com.google.gson.annotations.Expose;

import java.lang.reflect.Type;

public class Parameter<E> {
	private final String key, label;

	private final double minimum, maximum, threshold;
	private String[] aliases;
	private String description;

	/**
	 * Only this field carries Gson's Expose, so a Gson set to exclude fields without it writes and
	 * reads just the value.
	 */
	@Expose
	private E value;

	private final Type type;

	/**
	 * Returns label, while getLabel returns key.
	 */
	public String getKey(){
		return this.label;
	}


	public Parameter(String key, E value, String label) {
		this.key = key;
		this.value = value;
		// Integer gives Number here; a null value throws NullPointerException.
		this.type = value.getClass().getGenericSuperclass();
		this.label = label;


		// Number values get 0.5, 1 and 20; any other value gets zeros.
		if (value instanceof Number) {
			this.minimum = 0.5;
			this.maximum = 1;
			this.threshold = 20;
		}
		else {
			this.minimum = 0;
			this.maximum = 0;
			this.threshold = 0;
		}
	}

	public Parameter(String key, E value, String label, double minimum, double maximum, double threshold) {
		this.key = key;
		this.value = value;
		this.type = value.getClass().getGenericSuperclass();
		this.label = label;
		this.minimum = minimum;
		this.maximum = maximum;
		this.threshold = threshold;
	}

	public void setValue(E value) {
		this.value = value;
	}

	public E getValue() {
		return value;
	}

	public String getLabel() {
		return key;
	}

	public Type getType() {
		return type;
	}

	public double getMinimum() {
		return minimum;
	}

	public double getMaximum() {
		return maximum;
	}

	public double getThreshold() {
		return threshold;
	}

	public void copyValueFrom(Parameter c) {
		// Takes c's value object itself, not a copy.
		this.value = (E) c.value;
	}

	/** The step a number setting moves by (the first of the three numbers). */
	public double getScale() {
		return this.minimum;
	}

	/** The lowest value a number setting takes (the second of the three numbers). */
	public double getMinValue() {
		return this.maximum;
	}
}
