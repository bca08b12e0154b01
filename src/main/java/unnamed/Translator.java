package unnamed;

public interface Translator
{
  /**
   * Returns the text for the given key.
   */
  String translate(final String key);
}
