/*
 * Chooses how JSON output is indented by handing a fixed indent unit to the IndentingJsonWriter
 * that wrap puts around each Writer.
 */
package unnamed;

import java.io.Writer;
import java.util.Arrays;

public class IndentStyle extends StreamEncoder {
	private final char[] chars;

	protected IndentStyle(char[] chars) {
		this.chars = chars;
	}

	public static IndentStyle empty() {
		// A null indent unit is passed through to the writer.
		return new IndentStyle(null);
	}

	public static IndentStyle spaces(int n) {
		// A negative count is rejected, while zero gives an empty indent unit.
		if (n < 0) {
			throw new IllegalArgumentException(StringDecoder.decode("NTQwZmQxYmEzYWVjOTg2ZGI2ODI2MDQzNTIyYzBkNzlkSOSC"));
		}
		char[] cs = new char[n];
		Arrays.fill(cs, ' ');
		return new IndentStyle(cs);
	}

	public static IndentStyle tabs() {
		return new IndentStyle(new char[]{'\t'});
	}

	@Override
	protected Output2 wrap(Writer writer) {
		// Each call makes a new writer that shares the same indent array.
		return new IndentingJsonWriter(writer, this.chars);
	}
}
