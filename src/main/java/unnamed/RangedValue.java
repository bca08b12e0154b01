/*
 * Holds a named double entry with a fixed minimum and maximum. The constructor rejects a minimum
 * above the maximum, or a default outside the range, with an IllegalArgumentException. clamp
 * confines values to those bounds.
 */
package unnamed;

public class RangedValue extends AbstractNamedEntry
{

	private final double minimum;
	private final double maximum;
	private String label;
	private static final String CLASS_ID = "CL_00001568";

	public RangedValue(Transformable value, String name, double defValue, double minValue, double maxValue) {
		super(value,name,defValue);
		this.minimum = minValue;
		this.maximum = maxValue;
		// The checks run after super, so the superclass receives the default first. For example,
		// minimum 0, maximum 10 and default 12 passes the first two checks and fails the third.
		if (minValue > maxValue) {
			throw new IllegalArgumentException(StringDecoder.decode("NjMyNzU4NDA1YzUxOTllNDVlMzlmNDJjMWI3NWE4ZGJhSOSC"));
		}
		if (defValue < minValue) {
			throw new IllegalArgumentException(StringDecoder.decode("MTA4Y2NhODczODY2ODMwYWI3YjgzZjA4NWMzMjQ0Mzk3ZDA5SOSC"));
		}
		if (defValue > maxValue) {
			throw new IllegalArgumentException(StringDecoder.decode("N2YxZGE0NTZhNTNlNTBlZTJmYjhmZWNjY2E4MjhjMzQ1YjFiZThhM2YxODljSOSC"));
		}
	}

	/**
	 * Returns this so that setting the label can be chained onto construction.
	 */
	public RangedValue setLabel(String label) {
		this.label = label;
		return this;
	}

	public String getLabel() {
		return this.label;
	}

	@Override
	public double clamp(double value) {
		return MathUtil.clamp(value,this.minimum,this.maximum);
	}

}
