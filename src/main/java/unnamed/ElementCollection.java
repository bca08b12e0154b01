package unnamed;

import java.util.List;

/**
 * The with and append methods return ElementCollection, so calls can be chained.
 */
public interface ElementCollection extends Iterable
{
    public ElementCollection withStyle(ChatStyle style);
    public ChatStyle getStyle();
    public ElementCollection withName(String name);
    public ElementCollection append(ElementCollection collection);
    public String getKey();
    public String getLabel();
    public String getTitle();
    public List asList();
    public ElementCollection first();
}
