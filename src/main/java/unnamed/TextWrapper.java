/*
 * Breaks styled text chunks into lines that fit maxWidth as measured by the canvas. wrapText walks
 * a growing work list. When a chunk holds a line break or overflows, the chunk is split, the
 * remainder is inserted right after it so it is handled next, and the current line is closed.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class TextWrapper {

	/**
	 * Returns text unchanged when trimEnd is true or the keepRawText setting is on; otherwise
	 * passes it through TextUtil.adjustUnicode.
	 */
	public static String adjustText(String text, boolean trimEnd) {
		return (!trimEnd && !AppBootstrap.getInstance().settings.keepRawText ? TextUtil.adjustUnicode(text) : text);
	}

	   private static final String logger = "CL_00001957";

	   public static List wrapText(ElementCollection component, int maxWidth, Canvas canvas, boolean LF_in_last, boolean forceRaw)
	   {
		// Width already used on the line being built; it is reset to 0 whenever a line is closed.
		int i = 0;
		TextComponent currentLine = new TextComponent(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
	    ArrayList lines = Lists.newArrayList();
	    ArrayList pending = Lists.newArrayList(component);
	    // pending grows inside the loop, so size() is re-read on each pass, and remainders
	    // inserted at j + 1 are visited next.
	    for (int j = 0; j < pending.size(); j++) {

	      ElementCollection text_chunk = (ElementCollection)pending.get(j);

	      String curr_chunk = text_chunk.getKey();
	      boolean inserted_new = false;

	      // Everything after the first line break goes into a chunk of its own.
	      if (curr_chunk.contains(StringDecoder.decode("ZDdjYzYxNmZkN2VjNTUxZGY1NzY3NDViMDBiZDlmNzUzZWY1OTcySOSC"))) {
	        int idx_lf = curr_chunk.indexOf(10);
	        String new_remain = curr_chunk.substring(idx_lf + 1);
	        curr_chunk = curr_chunk.substring(0, idx_lf + 1);
	        TextComponent newComp = new TextComponent(new_remain);
	        newComp.addAll(text_chunk.first().copy());
	        pending.add(j + 1, newComp);
	        inserted_new = true;
	      }

	      // Widths below are measured on this adjusted text, with the first element's style
	      // description included.
	      String curr_chunk_adjusted = adjustText(text_chunk.first().describe() + curr_chunk, forceRaw);
	      boolean ends_with_LF = curr_chunk_adjusted.endsWith(StringDecoder.decode("ZDdjYzYxNmZkN2VjNTUxZGY1NzY3NDViMDBiZDlmNzUzZWY1OTcySOSC"));
	      // A trailing separator is removed before measuring, so it adds no width.
	      String curr_chunk_wo_new_line = ends_with_LF ? curr_chunk_adjusted.substring(0, curr_chunk_adjusted.length() - 1) : curr_chunk_adjusted;


	      int str_len = canvas.getStringWidth(curr_chunk_wo_new_line);
	      TextComponent currTextComponent2 = new TextComponent(curr_chunk_wo_new_line);
              currTextComponent2.addAll(text_chunk.first().copy());


	      // Too wide: keep what fits on this line and push the rest back as a new chunk.
	      if (i + str_len > maxWidth) {
	        // For example, with maxWidth 100, i at 60 and a piece 70 wide, 60 + 70 > 100, so
	        // truncate keeps only what fits in 40.
	        curr_chunk = canvas.truncate(curr_chunk_adjusted, maxWidth - i, false);
	        // An empty line takes at least one character past the style codes: a style prefix
	        // (nearly) as wide as the chat would otherwise push the same rest back forever.
	        int styleLength = text_chunk.first().describe().length();
	        if (i == 0 && curr_chunk.length() <= styleLength && curr_chunk_adjusted.length() > styleLength) {
	          curr_chunk = curr_chunk_adjusted.substring(0, styleLength + 1);
	        }
	        // A null or empty remainder means nothing is left over, so no new chunk is queued.
	        String new_stuff = curr_chunk.length() < curr_chunk_adjusted.length() ? curr_chunk_adjusted.substring(curr_chunk.length()) : null;
	        if ((new_stuff != null) && (new_stuff.length() > 0)) {
	          // Prefer breaking at the last separator in the kept part if the text before it has
	          // width; LF_in_last decides whether the separator is dropped or starts the
	          // remainder.
	          int k = curr_chunk.lastIndexOf(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"));
	          if ((k >= 0) && (canvas.getStringWidth(curr_chunk_adjusted.substring(0, k)) > 0)) {
	            curr_chunk = curr_chunk_adjusted.substring(0, k);
	            new_stuff = LF_in_last ? curr_chunk_adjusted.substring(k + 1) : curr_chunk_adjusted.substring(k);
	          } else if ((i > 0) && (!curr_chunk_adjusted.contains(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC")))) {
	            curr_chunk = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
	            new_stuff = curr_chunk_adjusted;
	          }

	          TextComponent newComp = new TextComponent(new_stuff);
	          newComp.addAll(text_chunk.first().copy());
	          pending.add(j + 1, newComp);
	        }

	        str_len = canvas.getStringWidth(curr_chunk);
	        currTextComponent2 = new TextComponent(curr_chunk);
          currTextComponent2.addAll(text_chunk.first().copy());
	        inserted_new = true;
	      }


	      // A piece that still exceeds the room left is not added, and the line is closed.
	      if (i + str_len <= maxWidth) {
	        i += str_len;
		currentLine.add(currTextComponent2);
              } else {
	        inserted_new = true;
              }

	      // Any split closes the line, so the next pending chunk starts a fresh one.
	      if (inserted_new) {
	        lines.add(currentLine);
	        i = 0;
	        currentLine = new TextComponent(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
	      }
	    }

	    // The last line is always added, even when empty, so the result is never empty.
	    lines.add(currentLine);

	    return lines;
	  }

}
