package unnamed;

public interface Translator
{
  /**
   * Returns the text for the given key.
   */
  String format(final String key);

  /** The key's text in the current language (the screens' form). */
  static String translate(String key) {
    return Messages.format(key);
  }

  /** The translated text of key with values filled in. */
  static String translate(String key, Object... values) {
    return Messages.format(key, values);
  }
}
