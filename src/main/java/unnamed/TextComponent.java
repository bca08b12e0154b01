/*
 * A node that carries one fixed string, which serves as both its text and its key, on top of the
 * child items and first() value held by CompositeNode. A copy gets the same text, and two nodes
 * are equal only when their texts match and the superclass comparison also passes.
 */
package unnamed;

import java.util.List;

public class TextComponent extends CompositeNode
{
    private final String text;
    private static final String CLASS_ID = "CL_00001269";

    public TextComponent( String text )
    {
        this.text = text;
    }

    public String getText()
    {
        return this.text;
    }

    @Override
    public String getKey()
    {
        return this.text;
    }

    public TextComponent copy()
    {
        TextComponent textcomponent = new TextComponent( this.text );
        // Copies first() and each child through copy() rather than sharing them.
        textcomponent.addAll( this.first().copy() );

        for ( ElementCollection node : (List<ElementCollection>) this.getItems() )
        {
            textcomponent.add( node.copy() );
        }

        return textcomponent;
    }

    @Override
    public boolean equals( Object p_equals_1_ )
    {
        // The same reference counts as equal without comparing text or children.
        if ( this == p_equals_1_ )
        {
            return true;
        }
        else if ( !( p_equals_1_ instanceof TextComponent ) )
        {
            return false;
        }
        else
        {
            TextComponent textcomponent = (TextComponent) p_equals_1_;
            // Both checks must hold, and super.equals runs only after the strings have matched.
            return this.text.equals( textcomponent.getText() ) && super.equals( p_equals_1_ );
        }
    }

    @Override
    public String toString()
    {
        // The result quotes the text, then shows the item list and first(), and ends with a
        // closing brace.
        return StringDecoder.decode( "ZmNlMmM3ZmMzMjJlNzM0NzFlZTAzYjM1YjU5MTM5MjBhSOSC" ) + this.text + '\''
                + StringDecoder.decode( "YjdmMjQwZmQ2YjhjMTYwYjYzZWVhNWFmMjhhMTIwZTMwZThkMjJlMmY3SOSC" ) + this.items
                + StringDecoder.decode( "MjY5M2Q3OGQ2ODQzYmQwZGVkY2FmMDhhYzEzOTVjMDQyMzc3OWU0ZDhiSOSC" ) + this.first() + '}';
    }

    /** = add (the command block's output line after its time stamp). */
    public ElementCollection append(ElementCollection element) {
        // Returns whatever add returns, so calling this gives the same result as calling add
        // directly.
        return this.add(element);
    }
}
