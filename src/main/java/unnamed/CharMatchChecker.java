/*
 * Holds an editable text value capped at a length limit, 50 by default, together with a tick
 * counter and focus, cursor and color fields that the constructor sets once. advance bumps the
 * counter, and setText trims its input to the limit before calling refresh.
 */
package unnamed;

public class CharMatchChecker extends GuiDrawUtils {
   private final Canvas source;
   private final int x;
   private final int count;
   private final int mode;
   private final int padding;
   private String text;
   private int limit;
   private int counter;
   private boolean flushed;
   private boolean selecting;
   public boolean focused;
   private boolean enabled;
   private int position;
   private int baseIndex;
   private int bufferStart;
   private int backgroundColor;
   private int foregroundColor;
   private boolean editable;

   public CharMatchChecker(Canvas source, int x, int count, int mode, int padding) {
      this.text = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
      this.limit = 50;
      this.flushed = true;
      this.selecting = true;
      this.focused = false;
      this.enabled = true;
      this.position = 0;
      this.baseIndex = 0;
      this.bufferStart = 0;
      this.backgroundColor = 14737632;
      this.foregroundColor = 7368816;
      this.editable = true;
      this.source = source;
      this.x = x;
      this.count = count;
      this.mode = mode;
      this.padding = padding;
   }

   public void advance() {
      // The counter starts at zero as an unset int and only ever grows here.
      ++this.counter;
   }

   // Stores the text, cut to the length limit.
   public void setText(String value) {
      // With limit 50, a 60-character value keeps characters 0 to 49, and a null value throws
      // NullPointerException.
      if (value.length() > this.limit) {
         this.text = value.substring(0, this.limit);
      } else {
         this.text = value;
      }

      // Runs after the text is assigned, so refresh sees the trimmed value.
      this.refresh();
   }
}
