/*
 * Builds hex-dump text by formatting each value with one pattern and appending it straight to the
 * result. A counter runs from 0 to 15 and wraps after every sixteenth entry, and a final partial
 * row is filled with padding entries up to 16. dumpString runs this step once on a zero value,
 * while dumpFile repeats it for each byte read.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class HexEncoder
{

	/**
	 * Formats a single zero value as one padded row; the argument is not used.
	 */
	public static String dumpString(final String s)
	{

		final StringBuilder mergedLine = new StringBuilder();

		StringBuilder newLine = new StringBuilder();
		StringBuilder lineEnding = new StringBuilder();

		int count = 0;
		int output = 0;
		int c = 0;

		mergedLine.append(String.format(StringDecoder.decode("YWViZDFlMzc2YjVjODYwNGM5YmE2NTJmNmFmZWJiNmMwSOSC"), (c = output)));

		if (!Character.isISOControl(c))
		{
			lineEnding.append((char) c);
		}
		else
		{
			lineEnding.append(StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC"));
		}

		// In dumpString the count starts at 0, so this branch raises it to 1 and the padding loop
		// below adds 15 entries.
		if (count == 15)
		{
			mergedLine.append(newLine);
			newLine.setLength(0);
			lineEnding.setLength(0);
			count = 0;
		}
		else
		{
			count++;
		}

		if (count != 0)
		{
			while (count < 16)
			{
				newLine.append(StringDecoder.decode("NGVlY2IxNzE0NTIzZWM5ZTgxMGMzNDllZDA1ODViYmJiMDk4MGU3SOSC"));
				count++;
			}

			mergedLine.append(newLine);
		}

		return mergedLine.toString();
	}

	/**
	 * Reads the file byte by byte and formats each byte, padding the last row to 16 entries.
	 */
	public static String dumpFile(final File file) throws IOException
	{

		final InputStream is = new FileInputStream(file);

		int count = 0;
		int output = 0;

		final StringBuilder mergedLine = new StringBuilder();

		StringBuilder newLine = new StringBuilder();
		StringBuilder lineEnding = new StringBuilder();


		while ((output = is.read()) != -1)
		{
			int c;

			mergedLine.append(String.format(StringDecoder.decode("YWViZDFlMzc2YjVjODYwNGM5YmE2NTJmNmFmZWJiNmMwSOSC"), (c = output)));

			if (!Character.isISOControl(c))
			{
				lineEnding.append((char) c);
			}
			else
			{
				lineEnding.append(StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC"));
			}

			// A row is complete after 16 bytes because count goes from 0 to 15 and then resets, so
			// inputs of exactly 16 or 32 bytes leave count at 0 and get no padding.
			if (count == 15)
			{
				mergedLine.append(newLine);
				newLine.setLength(0);
				lineEnding.setLength(0);
				count = 0;
			}
			else
			{
				count++;
			}
		}

		// Example: 20 bytes leave count at 4, so 12 padding entries are added; an empty file skips
		// this block and returns an empty string.
		if (count != 0)
		{
			while (count < 16)
			{
				newLine.append(StringDecoder.decode("NGVlY2IxNzE0NTIzZWM5ZTgxMGMzNDllZDA1ODViYmJiMDk4MGU3SOSC"));
				count++;
			}

			mergedLine.append(newLine);
		}

		is.close();

		return mergedLine.toString();
	}

}
