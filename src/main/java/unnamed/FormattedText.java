/*
 * Builds a styled text tree from a message key and arguments. refresh checks a version number from
 * Messages and, when it has changed, rebuilds the cached children by running parse over the
 * formatted text, falling back to the translated text if that fails. parse splits the text at
 * pattern matches: literal runs become TextComponent nodes, and placeholders are replaced by
 * argument nodes from getChild. iterator and getKey call refresh before reading children, so the
 * cache is filled lazily on first use. The version and the children list are shared state, guarded
 * by lock and the synchronized refresh.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormattedText extends CompositeNode
{
    private final String text;
    private final Object[] args;
    private final Object lock = new Object();
    /**
     * Starts at -1 so that the first refresh always parses, and addAll reads a value above -1 as
     * meaning the children have been built.
     */
    private long version = -1;
    List children = Lists.newArrayList();

    public static final Pattern PATTERN = Pattern.compile(StringDecoder.decode("MzMxMTNiNGViOTVlOTgzYmQ1YjAwZjA5NWU3MWE1NGExSOSC"));
    private static final String CLASS_ID = "CL_00001270";

    public FormattedText(String text, Object... args) {
        this.text = text;
        this.args = args;

        // Arguments that are already element collections have their first() parented to this
        // node's first(), so they inherit its styling.
        for (Object obj : args)
        {
            if (obj instanceof ElementCollection)
            {
                ((ElementCollection)obj).first().setParent(first());
            }
        }
    }

    // Rebuilds the children only when the translations have changed since the last parse
    synchronized void refresh()
    {
        // The version check and clear are done under lock, but parse runs after the block, so
        // children can be read while they are being refilled.
        Object obj = this.lock;
        synchronized (obj)
        {
            long l = Messages.value();

            if (l == this.version)
            {
                return;
            }

            this.version = l;
            this.children.clear();
        }

        try
        {
            this.parse(Messages.format(this.text));
        }
        catch (FormatArgumentException formatargumentexception)
        {
            // Drops any children the failed attempt added before the exception, so the fallback
            // parse starts from an empty list.
            this.children.clear();
            try
            {
                this.parse(Messages.translate(this.text));
            }
            catch (FormatArgumentException formatargumentexception1)
            {
                // If both the formatted and the translated text fail, the first exception is
                // rethrown, not the second.
                throw formatargumentexception;
            }
        }
    }

    protected void parse(String format)
    {
        Matcher matcher = FormattedText.PATTERN.matcher(format);
        // i counts placeholders with no explicit position, and j is the offset just past the last
        // match, where the next search and literal run begin.
        int i = 0;
        int j = 0;

        try
        {
            while (matcher.find(j))
            {
                int k = matcher.start();
                int l = matcher.end();

                if (k > j)
                {
                    // Each literal run is passed through String.format with no arguments, so a
                    // malformed specifier in it raises IllegalFormatException, which the catch
                    // below turns into FormatArgumentException.
                    TextComponent textcomponent = new TextComponent(String.format(format.substring(j, k)));
                    textcomponent.first().setParent(first());
                    this.children.add(textcomponent);
                }

                String s = matcher.group(2);
                String s1 = format.substring(k, l);

                // A match whose group 2 and full text both equal fixed strings adds a literal node
                // instead of consuming an argument, and i is not advanced.
                if (StringDecoder.decode("MzdiMDFmMTg2MGQ4YjM4MTAyYmUwNGZhYjJlNjNlMmUzZWRkSOSC").equals(s) && StringDecoder.decode("YjJkOTI5MGVlNmM0YmFiNDU3MjllMDIxN2NiYzhiODFkMWQ5SOSC").equals(s1))
                {
                    TextComponent textcomponent1 = new TextComponent(StringDecoder.decode("MzdiMDFmMTg2MGQ4YjM4MTAyYmUwNGZhYjJlNjNlMmUzZWRkSOSC"));
                    textcomponent1.first().setParent(first());
                    this.children.add(textcomponent1);
                }
                else
                {
                    // Any other conversion in group 2 than the one fixed string is rejected with
                    // an error that quotes the whole match s1.
                    if (!StringDecoder.decode("ODcyYTVjMzkwMDBjYWViMjU2YjYwNGIwYjBjMmFiYmJjYzA4MDI5ZmMzSOSC").equals(s))
                    {
                        throw new FormatArgumentException(this, StringDecoder.decode("ZjZhM2Y1MzE3ZDZlZDk0MjhmOTA4ZmQ2OTlmZjI5YjhlZmM4ZGY0SOSC") + s1 + StringDecoder.decode("MTgzYmNjOGNmM2JlZTdhNjcyMDBkZTM4NmY5MDJjM2UzYjU0YTk4MmM4M2MxSOSC"));
                    }

                    String s2 = matcher.group(1);
                    // An explicit position is 1-based; otherwise arguments are taken in order
                    int index = s2 != null ? Integer.parseInt(s2) - 1 : i++;

                    // Indexes past the end of args are skipped and add no node, so getChild's own
                    // range check is not reached from here.
                    if (index < this.args.length)
                    {
                        this.children.add(this.getChild(index));
                    }
                }

                j = l;
            }

            // Text after the last match, or the whole string when nothing matched, becomes a final
            // literal node.
            if (j < format.length())
            {
                TextComponent textcomponent2 = new TextComponent(String.format(format.substring(j)));
                textcomponent2.first().setParent(first());
                this.children.add(textcomponent2);
            }
        }
        catch (IllegalFormatException illegalformatexception)
        {
            throw new FormatArgumentException(this, illegalformatexception);
        }
    }

    private ElementCollection getChild(int index)
    {
        // Throws when index is at or past the end of args.
        if (index >= this.args.length)
        {
            throw new FormatArgumentException(this, index);
        }
        else
        {
            Object obj = this.args[index];
            ElementCollection icomponent;

            // An argument that is already a collection is returned as the same instance, not a
            // copy; any other value, including null, is wrapped in a new TextComponent.
            if (obj instanceof ElementCollection)
            {
                icomponent = (ElementCollection)obj;
            }
            else
            {
                icomponent = new TextComponent(obj == null ? StringDecoder.decode("MDc4ZTBlMTZhNjlkMWQzN2NlMDU4MGRhOTFlMTcwMzUwYTEwYzNiYjU1SOSC") : obj.toString());
                icomponent.first().setParent(first());
            }

            return icomponent;
        }
    }

    @Override
    public ElementCollection addAll(ChatStyle style)
    {
        super.addAll(style);

        for (Object obj : this.args)
        {
            if (obj instanceof ElementCollection)
            {
                ((ElementCollection)obj).first().setParent(first());
            }
        }

        if (this.version > -1L)
        {
            // Children built by an earlier parse are parented to style directly; if nothing has
            // been parsed yet this step is skipped.
            for (ElementCollection ielementcollection : (List<ElementCollection>) this.children)
            {
                ielementcollection.first().setParent(style);
            }
        }

        return this;
    }

    @Override
    public Iterator iterator()
    {
        this.refresh();
        // Children come first and the items added through the superclass come after them, each
        // flattened.
        return Iterators.concat(CompositeNode.flatten(this.children), CompositeNode.flatten(this.items));
    }

    @Override
    public String getKey()
    {
        this.refresh();
        StringBuilder stringbuilder = new StringBuilder();

        // Only the parsed children are joined here; items are left out of the key.
        for (ElementCollection ielementcollection : (List<ElementCollection>) this.children)
        {
            stringbuilder.append(ielementcollection.getKey());
        }

        return stringbuilder.toString();
    }

    @Override
    public FormattedText copy()
    {
        // Collection arguments are copied one by one and other values are shared, so the copy
        // shares no argument nodes with this one.
        Object[] aobject = new Object[this.args.length];

        for (int i = 0; i < this.args.length; ++i)
        {
            if (this.args[i] instanceof ElementCollection)
            {
                aobject[i] = ((ElementCollection)this.args[i]).copy();
            }
            else
            {
                aobject[i] = this.args[i];
            }
        }

        // The new instance starts with version -1 and no children, so it parses its own text on
        // first use.
        FormattedText formattedtext = new FormattedText(this.text, aobject);
        formattedtext.addAll(this.first().copy());

        for (ElementCollection ielementcollection : (List<ElementCollection>) this.getItems())
        {
            formattedtext.add(ielementcollection.copy());
        }

        return formattedtext;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof FormattedText))
        {
            return false;
        }
        else
        {
            FormattedText formattedtext = (FormattedText)other;
            // Equality ignores the cached children and version, so two instances compare equal
            // whether or not either has been parsed.
            return Arrays.equals(this.args, formattedtext.args) && this.text.equals(formattedtext.text) && super.equals(other);
        }
    }

    @Override
    public int hashCode()
    {
        // Mixes the superclass hash with text and args, the same fields equals compares.
        int i = super.hashCode();
        i = 31 * i + this.text.hashCode();
        i = 31 * i + Arrays.hashCode(this.args);
        return i;
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode("MTJkZTg0Nzc1OGRjZjlhMGFhNTViZTg2NGEwNDZhYzU1ZWYwNmI5SOSC") + this.text + '\'' + StringDecoder.decode("MDY3ZDViMTBiZjUyMzExYjZjNDk3YWQ1ZmI1NDM4MDU0YTNjZjQzNjE2SOSC") + Arrays.toString(this.args) + StringDecoder.decode("YjdmMjQwZmQ2YjhjMTYwYjYzZWVhNWFmMjhhMTIwZTMwZThkMjJlMmY3SOSC") + this.items + StringDecoder.decode("MjY5M2Q3OGQ2ODQzYmQwZGVkY2FmMDhhYzEzOTVjMDQyMzc3OWU0ZDhiSOSC") + this.first() + '}';
    }

    public String getText()
    {
        return this.text;
    }

    public Object[] getArgs()
    {
        // Returns the args field itself, not a copy.
        return this.args;
    }
}
