/*
 * Holds a namespace and path pair, either parsed from "namespace:path" text or given as two
 * strings. Both public constructors pass through the protected one, which puts a default in place
 * of an empty namespace and lowercases any other. Equality and hashing use both parts.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class ResourceKey
{
	protected final String namespace;
    protected final String path;
    private static final String classId = "CL_00001082";

    public ResourceKey(String location)
    {
        this(0, ResourceKey.split(location));
    }

    public ResourceKey(String namespace, String location)
    {
        this(0, namespace, location);
    }

    /**
     * The int only sets this overload apart from the public two-string one; parts must hold at
     * least two entries, and a null path makes Validate throw.
     */
    protected ResourceKey(int unused, String... parts)
    {
        this.namespace = StringUtils.isEmpty(parts[0]) ? StringDecoder.decode("NTQyNTQwNjMzMWVjZWJhNTA3YmZkMmNjYjQ3OGMxZjVlMzU2SOSC")
                : parts[0].toLowerCase();
        this.path = parts[1];
        Validate.notNull(this.path);
    }

    /**
     * Example: "mod:stone" has its colon at index 3 and yields {"mod", "stone"}; with no colon the
     * namespace slot stays null; a colon at index 0 or 1, as in "a:b", keeps only the path, so the
     * default namespace is used.
     */
    protected static String[] split(String path)
    {
        String[] astring = new String[] { null, path };
        int i = path.indexOf(':');

        if (i >= 0)
        {
            astring[1] = path.substring(i + 1, path.length());

            if (i > 1)
            {
                astring[0] = path.substring(0, i);
            }
        }

        return astring;
    }

    public String getPath()
    {
        return this.path;
    }

    public String getNamespace()
    {
        return this.namespace;
    }

    @Override
    public String toString()
    {
        return this.namespace + ':' + this.path;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof ResourceKey))
        {
            return false;
        }
        else
        {
            ResourceKey resourcelocation = (ResourceKey)other;
            return this.namespace.equals(resourcelocation.namespace) && this.path.equals(resourcelocation.path);
        }
    }

    @Override
    public int hashCode()
    {
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }
}
