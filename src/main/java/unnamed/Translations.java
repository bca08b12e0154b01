/*
 * Turns keys into display text, either through Messages.format or through a resource bundle that
 * falls back to the key itself.
 */
package unnamed;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

class Translations
{
	/** The translation of key as the other items show it (Messages.format). */
	static String format(final String key)
	{
		return Messages.format(key);
	}

	static String translate(final String key)
	{
		try
		{
			return ResourceBundle.getBundle(StringDecoder.decode("MzcwOWQ5ZjAwYzFiMjI4M2U4MGFkNTVlZGIxNTk1ZjAyNjNiNTJiZGIxSOSC")).getString(key);
		}
		catch (final MissingResourceException e)
		{
			// A missing bundle or key is reported on standard error and the raw key is returned,
			// so callers get the key text instead of an exception.
			System.err.println(StringDecoder.decode("MzJkYTY5MmVhY2UzMTViYjcxZWRiZmQzYWRjMzZjZWI4MzE4MWQzZjA5YzQ1SOSC") + key);
			return key;
		}
	}
}
