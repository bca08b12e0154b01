/*
 * Declares an iterable group of elements with a key, label, title, item list and chat style;
 * addAll, withName and add each return an ElementCollection, so calls can be chained.
 */
package unnamed;

import java.util.List;

public interface ElementCollection extends Iterable
{
    public ElementCollection addAll(ChatStyle style);
    public ChatStyle first();
    public ElementCollection withName(String name);
    public ElementCollection add(ElementCollection collection);
    public String getKey();
    public String getLabel();
    public String getTitle();
    public List getItems();
    public ElementCollection copy();

    /** Its text (getLabel), as the horse screen draws a title. */
    default String text()
    {
        return getLabel();
    }
}
