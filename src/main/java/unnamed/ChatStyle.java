/*
 * Holds a text style whose fields are each either set or null, where null means inherit: every
 * getter returns its own field when it is non-null and otherwise asks the parent, or the shared
 * EMPTY instance when there is no parent, so lookups walk up the parent chain. Setters return this
 * so calls can be chained, and setParent links styles into that chain. describe turns the resolved
 * style into a string of Messages2 codes, copy keeps the parent link, and resolvedCopy flattens
 * inherited values into a standalone style. equals compares resolved values rather than raw
 * fields.
 */
package unnamed;

public class ChatStyle {
   /**
    * Next style consulted when a field here is null; when this is null, lookups go to EMPTY
    * instead.
    */
   private ChatStyle parent;
   Messages2 color;
   Boolean bold;
   Boolean italic;
   Boolean underlined;
   Boolean strikethrough;
   Boolean obfuscated;
   ChatStyleEvent clickEvent;
   Pair hoverEvent;
   String insertion;
   /**
    * Shared fallback returned by parentOrEmpty when parent is null, so getters never dereference a
    * null parent.
    */
   private static final ChatStyle EMPTY = new EmptyNode();
   private static final String classId = "CL_00001266";

   public Messages2 getColor() {
      // If color is null here, the parent's getter is asked in turn; in a chain of three styles
      // where only the root has a color, the leaf resolves to the root's color.
      return this.color == null?this.parentOrEmpty().getColor():this.color;
   }

   public boolean isBold() {
      // Unboxes only a set value; a null Boolean defers to the parent chain, so an explicit false
      // here overrides a true inherited from above.
      return this.bold == null?this.parentOrEmpty().isBold():this.bold.booleanValue();
   }

   public boolean isItalic() {
      return this.italic == null?this.parentOrEmpty().isItalic():this.italic.booleanValue();
   }

   public boolean isUnderlined() {
      return this.underlined == null?this.parentOrEmpty().isUnderlined():this.underlined.booleanValue();
   }

   public boolean isStrikethrough() {
      return this.strikethrough == null?this.parentOrEmpty().isStrikethrough():this.strikethrough.booleanValue();
   }

   public boolean isObfuscated() {
      return this.obfuscated == null?this.parentOrEmpty().isObfuscated():this.obfuscated.booleanValue();
   }

   public boolean isEmpty() {
      // Looks only at this style's own fields and ignores the parent chain; insertion is not among
      // the fields checked.
      return this.bold == null && this.italic == null && this.strikethrough == null && this.underlined == null && this.obfuscated == null && this.color == null && this.clickEvent == null && this.hoverEvent == null;
   }

   public ChatStyleEvent getClickEvent() {
      return this.clickEvent == null?this.parentOrEmpty().getClickEvent():this.clickEvent;
   }

   public Pair getHoverEvent() {
      return this.hoverEvent == null?this.parentOrEmpty().getHoverEvent():this.hoverEvent;
   }

   public String getInsertion() {
      return this.insertion == null?this.parentOrEmpty().getInsertion():this.insertion;
   }

   /**
    * Passing null clears the local value, so the getter inherits from the parent chain again; the
    * other setters behave the same way.
    */
   public ChatStyle setColor(Messages2 color) {
      this.color = color;
      return this;
   }

   public ChatStyle setBold(Boolean bold) {
      this.bold = bold;
      return this;
   }

   public ChatStyle setItalic(Boolean italic) {
      this.italic = italic;
      return this;
   }

   public ChatStyle setUnderlined(Boolean underlined) {
      this.underlined = underlined;
      return this;
   }

   public ChatStyle setStrikethrough(Boolean strikethrough) {
      this.strikethrough = strikethrough;
      return this;
   }

   public ChatStyle setObfuscated(Boolean obfuscated) {
      this.obfuscated = obfuscated;
      return this;
   }

   public ChatStyle setClickEvent(ChatStyleEvent clickEvent) {
      this.clickEvent = clickEvent;
      return this;
   }

   public ChatStyle setHoverEvent(Pair hoverEvent) {
      this.hoverEvent = hoverEvent;
      return this;
   }

   public ChatStyle setInsertion(String insertion) {
      this.insertion = insertion;
      return this;
   }

   /**
    * Getters recurse through the chain, so it must end in a style with no parent; a cycle would
    * recurse without end.
    */
   public ChatStyle setParent(ChatStyle parent) {
      this.parent = parent;
      return this;
   }

   public String describe() {
      // An empty style adds no codes of its own and defers to its parent's description; with no
      // parent the decoded constant is returned.
      if(this.isEmpty()) {
         return this.parent != null?this.parent.describe():StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
      } else {
         StringBuilder stringbuilder = new StringBuilder();
         if(this.getColor() != null) {
            stringbuilder.append(this.getColor());
         }

         if(this.isBold()) {
            stringbuilder.append(Messages2.BOLD);
         }

         if(this.isItalic()) {
            stringbuilder.append(Messages2.ITALIC);
         }

         if(this.isStrikethrough()) {
            stringbuilder.append(Messages2.STRIKETHROUGH);
         }

         if(this.isObfuscated()) {
            stringbuilder.append(Messages2.OBFUSCATED);
         }

         if(this.isUnderlined()) {
            stringbuilder.append(Messages2.UNDERLINED);
         }

         return stringbuilder.toString();
      }
   }

   /**
    * Lets every getter recurse without its own null check on parent.
    */
   private ChatStyle parentOrEmpty() {
      return this.parent == null?EMPTY:this.parent;
   }

   public String toString() {
      // Prints the raw local color and flags, but the resolved click event, hover event and
      // insertion, and only whether a parent exists.
      return StringDecoder.decode("OWI3NGFmNzY4NmU1MjgxZDMxMjRlYjIyODQxNThiZjI0NDViZjcwNzcyOWUwSOSC") + (this.parent != null) + StringDecoder.decode("MTI1NzAxMGQ5NTdlZWIyOGY1ZTJjZWM0OTFhMWY3OGVkYzNkSOSC") + this.color + StringDecoder.decode("MzBkZjEwNjM0NGI4MDQzNDYxM2Q3NTk4NzJjNjZiMTg5OGMzMzQxOWVlSOSC") + this.bold + StringDecoder.decode("MGM1YjA3ZGQ0MzZjNWUyMmM5MzIwZTZkMjA4YTk3ZWQ4NDkzYjM1SOSC") + this.italic + StringDecoder.decode("ZTJlMDFkNDVkYWY0ZDgyYjc5Mjg1ZGQ0NmQ1Mzg5MTFkZGY5ODQ2MDA2SOSC") + this.strikethrough + StringDecoder.decode("NGIzODc3NDAwYmFkNTg1MjBkYWQ4MmQ0OGMyMTVjNWU1MWMxSOSC") + this.obfuscated + StringDecoder.decode("MWJjNzAyNjA0YzBjY2M5YzdjNWU1YWRkOGJiMTM0ZWQxZTViNTA2YzM1NzllSOSC") + this.getClickEvent() + StringDecoder.decode("NGNhYjFiZmQwMjY1MTVjYzViMDNjNWE3YTUzZGY4YmEwSOSC") + this.getHoverEvent() + StringDecoder.decode("NDZjZTU1OGUxOTdlZWNhMDU2NjMwNGM2OTIwZjI4ODA5MzMxMWNlSOSC") + this.getInsertion() + '}';
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ChatStyle)) {
         return false;
      } else {
         ChatStyle chatstyle = (ChatStyle)other;
         // Color is compared by identity, while click event, hover event and insertion use equals,
         // with null matching only null. Two styles with different parents are equal when all
         // their resolved values match.
         return this.isBold() == chatstyle.isBold() && this.getColor() == chatstyle.getColor() && this.isItalic() == chatstyle.isItalic() && this.isObfuscated() == chatstyle.isObfuscated() && this.isUnderlined() == chatstyle.isUnderlined() && this.isStrikethrough() == chatstyle.isStrikethrough()?(this.getClickEvent() != null?this.getClickEvent().equals(chatstyle.getClickEvent()):chatstyle.getClickEvent() == null)?(this.getHoverEvent() != null?this.getHoverEvent().equals(chatstyle.getHoverEvent()):chatstyle.getHoverEvent() == null)?(this.getInsertion() != null?this.getInsertion().equals(chatstyle.getInsertion()):chatstyle.getInsertion() == null):false:false:false;
      }
   }

   public int hashCode() {
      // Mixes each own field into the hash by multiplying the running value by 31 before adding
      // the next field's hash.
      int hash = 0;
      hash = 31 * hash + this.color.hashCode();
      hash = 31 * hash + this.bold.hashCode();
      hash = 31 * hash + this.italic.hashCode();
      hash = 31 * hash + this.strikethrough.hashCode();
      hash = 31 * hash + this.underlined.hashCode();
      hash = 31 * hash + this.obfuscated.hashCode();
      hash = 31 * hash + this.clickEvent.hashCode();
      hash = 31 * hash + this.hoverEvent.hashCode();
      hash = 31 * hash + this.insertion.hashCode();
      return hash;
   }

   public ChatStyle copy() {
      // Shallow copy: field references and the parent link are shared, so the copy still inherits
      // from the same parent.
      ChatStyle chatstyle = new ChatStyle();
      chatstyle.bold = this.bold;
      chatstyle.italic = this.italic;
      chatstyle.underlined = this.underlined;
      chatstyle.strikethrough = this.strikethrough;
      chatstyle.obfuscated = this.obfuscated;
      chatstyle.color = this.color;
      chatstyle.clickEvent = this.clickEvent;
      chatstyle.hoverEvent = this.hoverEvent;
      chatstyle.insertion = this.insertion;
      chatstyle.parent = this.parent;
      return chatstyle;
   }

   public ChatStyle resolvedCopy() {
      // Each field is taken from its resolved getter and no parent is set, so the result no longer
      // depends on the chain; the five flags become non-null Booleans even when nothing in the
      // chain set them.
      ChatStyle chatstyle = new ChatStyle();
      chatstyle.setBold(Boolean.valueOf(this.isBold()));
      chatstyle.setItalic(Boolean.valueOf(this.isItalic()));
      chatstyle.setUnderlined(Boolean.valueOf(this.isUnderlined()));
      chatstyle.setStrikethrough(Boolean.valueOf(this.isStrikethrough()));
      chatstyle.setObfuscated(Boolean.valueOf(this.isObfuscated()));
      chatstyle.setColor(this.getColor());
      chatstyle.setClickEvent(this.getClickEvent());
      chatstyle.setHoverEvent(this.getHoverEvent());
      chatstyle.setInsertion(this.getInsertion());
      return chatstyle;
   }
}
