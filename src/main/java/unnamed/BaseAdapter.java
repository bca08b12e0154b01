package unnamed;

/**
 * Base of the metadata section readers: each names the section it reads.
 */
public abstract class BaseAdapter implements ElementDeserializer
{
}
