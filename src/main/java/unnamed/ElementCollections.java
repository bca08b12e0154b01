/*
 * Builds one component from an empty root and adds each list item after it in order; an empty list
 * gives the bare root.
 */
package unnamed;

import java.util.List;

/**
 * Joins text components into one, separated by commas.
 */
public class ElementCollections
{
    public static ElementCollection create(List items)
    {
        TextComponent joined = new TextComponent("");

        for (int i = 0; i < items.size(); ++i)
        {
            // The separator goes before every item but the first, so three items give a, b, c with
            // no trailing comma.
            if (i > 0)
            {
                joined.withName(", ");
            }

            joined.add((ElementCollection) items.get(i));
        }

        return joined;
    }
}
