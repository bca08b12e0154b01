package unnamed;

/**
 * The style at the end of every parent chain: no colour, no flags, no events.
 */
final class EmptyNode extends ChatStyle {
   public Messages2 getColor() {
      return null;
   }

   public boolean isBold() {
      return false;
   }

   public boolean isItalic() {
      return false;
   }

   public boolean isUnderlined() {
      return false;
   }

   public boolean isStrikethrough() {
      return false;
   }

   public boolean isObfuscated() {
      return false;
   }

   public ChatStyleEvent getClickEvent() {
      return null;
   }

   public Pair getHoverEvent() {
      return null;
   }

   public String getInsertion() {
      return null;
   }
}
