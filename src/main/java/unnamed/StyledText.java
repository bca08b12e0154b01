/*
 * Holds a named entry's display settings (a language string, a prefix and suffix, bold and italic
 * flags, two Defaults4 styles and a Messages2 value) together with a set of child entries, and
 * wraps text in its prefix and suffix through find. Every setter except setMessages stores its
 * value and then calls parent.onGroupRemoved(this), so the owning NameIndex hears of each change
 * made through them. getChildren and getNames return the same mutable set, not a copy.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public class StyledText extends AbstractCharMap {

    private final NameIndex parent;
    private final String name;
    /**
     * Being a HashSet, the children are unique and kept in no particular order.
     */
    private final Set children = Sets.newHashSet();
    private String language;
    private String prefix = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
    private String suffix = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");

    /**
     * Both flags start true, so getFlags returns 3 on a fresh instance.
     */
    private boolean bold = true;
    private boolean italic = true;

    private Defaults4 defaultStyle = Defaults4.DEFAULT;
    private Defaults4 style = Defaults4.DEFAULT;

    private Messages2 messages = Messages2.RESET;

    private static final String CLASS_ID = "CL_00000616";

    public StyledText(NameIndex parent, String name) {
        this.parent = parent;
        this.name = name;
        // The language starts equal to the name until setLanguage replaces it.
        this.language = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        // The null check throws before any field changes, so the parent is not notified when it
        // fails.
        if (language == null) {
            throw new IllegalArgumentException(StringDecoder.decode("YTA0OGJkODliMmRlZmEwNjJjNDRmOTk2M2MzNjIxMWIyODk3ODUyNTNhZGE1SOSC"));
        }

        this.language = language;
        parent.onGroupRemoved(this);
    }

    @Override
    public Defaults4 getStyle() {
        return style;
    }
    public void setStyle(Defaults4 style) {
        this.style = style;
        parent.onGroupRemoved(this);
    }

    @Override
    public Collection getChildren() {
        return children;
    }

    /** The names of the team's members (getChildren under the name the spectator menu reads). */
    public Collection getNames() {
        return children;
    }

    /** The team's display name (getLanguage under the name the spectator menu shows). */
    public String getDisplayText() {
        return this.language;
    }

    /** The prefix put before members' names, whose codes give the team its colour. */
    public String getComponent() {
        return this.prefix;
    }

    public String getPrefix() {
        return prefix;
    }
    public void setPrefix(String prefix) { 
        if (prefix == null) {
            throw new IllegalArgumentException(StringDecoder.decode("NjgxYjc0MjY2MDE3MmNiYzk4NGU0NTM0YTk4ZDY1MTc3NmY3MDMxMDBiSOSC"));
        }
        this.prefix = prefix;
        parent.onGroupRemoved(this);
    }

    public String getSuffix() {
        return suffix;
    }
    public void setSuffix(String suffix) { 
        this.suffix = suffix;
        parent.onGroupRemoved(this);
    }

    /**
     * With a null c the text comes back unchanged; otherwise c.find does the wrapping. For
     * example, a prefix of "[" and a suffix of "]" turn "x" into "[x]".
     */
    public static String affix(AbstractCharMap c, String s) {
        return c == null ? s : c.find(s);
    }
    @Override
    public String find(String s) { 
        return this.getPrefix() + s + this.getSuffix();
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        parent.onGroupRemoved(this);
    }
    @Override
    public boolean isBold() {
        return bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
        parent.onGroupRemoved(this);
    }
    @Override
    public boolean isItalic() {
        return italic;
    }

    public void setDefaultStyle(Defaults4 defaultStyle) {
        this.defaultStyle = defaultStyle;
        parent.onGroupRemoved(this);

    }
    @Override
    public Defaults4 getDefaultStyle() {
        return defaultStyle;
    }

    // bit 1: bold, bit 2: italic
    public int getFlags() {
        // The result is the sum of the set flags: bold only gives 1, italic only gives 2, and both
        // give 3.
        int i = 0;
        if (this.isBold()) {
            i |= 1;
        }
        if (this.isItalic()) {
            i |= 2;
        }

        return i;
    }

    public void setFlags(int i) {
        // Only the two low bits are read and higher bits are ignored, so i=2 clears bold and sets
        // italic. Because each setter notifies the parent, one call notifies it twice.
        this.setBold((i & 1) > 0);
        this.setItalic((i & 2) > 0);
    }

    public void setMessages(Messages2 m) {
        // Unlike the other setters, this one does not notify the parent.
        this.messages = m;
    }

    public Messages2 getMessages() {
        return this.messages;
    }

}
