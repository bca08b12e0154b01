/*
 * Holds one immutable blend setup of color and alpha factors plus an equation code, built from
 * integer codes or from a JSON object whose string fields are mapped to codes by parseEquation and
 * parseFactor. apply sends the setup to the GL through RenderState and GL14, and does nothing when
 * the state equals the static cached instance. All instances share that cache. It is set only when
 * it is null or when its opaque flag differs from the new state's. An opaque state disables
 * blending and sets no equation or factors.
 */
package unnamed;

import com.google.gson.JsonObject;

import org.lwjgl.opengl.GL14;

public class BlendState {
   // last state passed to the GL
   private static BlendState cached = null;
   private final int srcColor;
   private final int srcAlpha;
   private final int dstColor;
   private final int dstAlpha;
   private final int equation;
   private final boolean separate;
   private final boolean opaque;

   /**
    * All public constructors delegate here. separate decides whether apply makes a single-pair or
    * a four-factor call.
    */
   private BlendState(boolean separate, boolean opaque, int srcColor, int dstColor, int srcAlpha, int dstAlpha, int equation) {
      this.separate = separate;
      this.srcColor = srcColor;
      this.dstColor = dstColor;
      this.srcAlpha = srcAlpha;
      this.dstAlpha = dstAlpha;
      this.opaque = opaque;
      this.equation = equation;
   }

   /**
    * Default state: opaque, not separate, color and alpha factors 1 and 0. fromJson returns this
    * same state when every given value matches these defaults.
    */
   public BlendState() {
      this(false, true, 1, 0, 1, 0, '耆');
   }

   /**
    * The alpha factors copy the color factors and separate is false, so apply passes only the two
    * color factors to blendFunc.
    */
   public BlendState(int srcColor, int dstColor, int equation) {
      this(false, false, srcColor, dstColor, srcColor, dstColor, equation);
   }

   public BlendState(int srcColor, int dstColor, int srcAlpha, int dstAlpha, int equation) {
      this(true, false, srcColor, dstColor, srcAlpha, dstAlpha, equation);
   }

   /**
    * Nothing is sent when this state equals cached. equals compares all seven fields, so two equal
    * instances count as the same state.
    */
   public void apply() {
      if (!this.equals(cached)) {
         // Blending is switched on or off, and cached replaced, only when nothing is cached yet or
         // the opaque flag changes. Otherwise only the equation and factors are sent again.
         if (cached == null || this.opaque != cached.isEnabled()) {
            cached = this;
            // Opaque states return here, before the equation and factors are set.
            if (this.opaque) {
               RenderState.disableBlend();
               return;
            }

            RenderState.enableBlend();
         }

         // The equation is sent on every non-skipped call, even when only the factors differ from
         // cached.
         GL14.glBlendEquation(this.equation);
         if (this.separate) {
            RenderState.blendFuncSeparate(this.srcColor, this.dstColor, this.srcAlpha, this.dstAlpha);
         } else {
            RenderState.blendFunc(this.srcColor, this.dstColor);
         }
      }

   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BlendState)) {
         return false;
      } else {
         BlendState state = (BlendState)other;
         // True only when all seven fields match, including the separate and opaque flags.
         return this.equation != state.equation ? false : (this.dstAlpha != state.dstAlpha ? false : (this.dstColor != state.dstColor ? false : (this.srcAlpha != state.srcAlpha ? false : (this.separate != state.separate ? false : (this.opaque != state.opaque ? false : this.srcColor == state.srcColor)))));
      }
   }

   @Override
   public int hashCode() {
      // Folds the same seven fields with multiplier 31 and counts booleans as 1 or 0, which keeps
      // it consistent with equals.
      return 31 * (31 * (31 * (31 * (31 * (31 * this.srcColor + this.srcAlpha) + this.dstColor) + this.dstAlpha) + this.equation) + (this.separate ? 1 : 0)) + (this.opaque ? 1 : 0);
   }

   /**
    * Returns the opaque flag, so true means apply disables blending.
    */
   public boolean isEnabled() {
      return this.opaque;
   }

   public static BlendState fromJson(JsonObject json) {
      // A null object gives the opaque default state.
      if (json == null) {
         return new BlendState();
      } else {
         int equation = '耆';
         int srcColor = 1;
         int dstColor = 0;
         int srcAlpha = 1;
         int dstAlpha = 0;
         // stays true while every given value equals the default state
         boolean isDefault = true;
         boolean separate = false;
         // Each field is read as a string and parsed. For example, if only the dstColor field is
         // present and parses to a nonzero code, isDefault becomes false and separate stays false.
         // The result is the three-argument state with srcColor 1 and the default equation.
         if (JsonHelper.hasField(json, StringDecoder.decode("ZjVhYzA5NDBkZjNlMGM5OGIwNTQxNDlkNmU2NjVmYzhkSOSC"))) {
            equation = parseEquation(json.get(StringDecoder.decode("ZjVhYzA5NDBkZjNlMGM5OGIwNTQxNDlkNmU2NjVmYzhkSOSC")).getAsString());
            if (equation != '耆') {
               isDefault = false;
            }
         }

         if (JsonHelper.hasField(json, StringDecoder.decode("OWUzODk4NjczODQ2OGNlZWMxNmVjYTk2N2JkZGRlOGZjMTkxSOSC"))) {
            srcColor = parseFactor(json.get(StringDecoder.decode("OWUzODk4NjczODQ2OGNlZWMxNmVjYTk2N2JkZGRlOGZjMTkxSOSC")).getAsString());
            if (srcColor != 1) {
               isDefault = false;
            }
         }

         if (JsonHelper.hasField(json, StringDecoder.decode("MTcxNGUxZjI0NDdmZDI3MTM1OGY4MjgyOTdiNmQ5ZThiM2NhNjc4SOSC"))) {
            dstColor = parseFactor(json.get(StringDecoder.decode("MTcxNGUxZjI0NDdmZDI3MTM1OGY4MjgyOTdiNmQ5ZThiM2NhNjc4SOSC")).getAsString());
            if (dstColor != 0) {
               isDefault = false;
            }
         }

         // Either alpha field turns on separate, even when its value equals the default.
         if (JsonHelper.hasField(json, StringDecoder.decode("YTliZGNjYmE4OTZlNzQ1ODk0ZTU5NWMzNmMyZTY3YTE4SOSC"))) {
            srcAlpha = parseFactor(json.get(StringDecoder.decode("YTliZGNjYmE4OTZlNzQ1ODk0ZTU5NWMzNmMyZTY3YTE4SOSC")).getAsString());
            if (srcAlpha != 1) {
               isDefault = false;
            }
            separate = true;
         }

         if (JsonHelper.hasField(json, StringDecoder.decode("YzVlMWUyZDEzNTVkM2IwNjA5OTgxMjZiOGZlY2UzZDVkSOSC"))) {
            dstAlpha = parseFactor(json.get(StringDecoder.decode("YzVlMWUyZDEzNTVkM2IwNjA5OTgxMjZiOGZlY2UzZDVkSOSC")).getAsString());
            if (dstAlpha != 0) {
               isDefault = false;
            }
            separate = true;
         }

         // When every parsed value equals its default, the opaque state is returned, even if alpha
         // fields set separate.
         if (isDefault) {
            return new BlendState();
         } else {
            return separate ? new BlendState(srcColor, dstColor, srcAlpha, dstAlpha, equation) : new BlendState(srcColor, dstColor, equation);
         }
      }
   }

   private static int parseEquation(String value) {
      // Input is trimmed and lowercased before matching. Two names map to the same code. An
      // unknown name falls back to the default code, so it does not clear isDefault.
      String name = value.trim().toLowerCase();
      return name.equals(StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC")) ? '耆' : (name.equals(StringDecoder.decode("Mzg5MWViY2M2NTBhNGNlMmNjNDQ5NzkwODI0ZjdlNzIyM2E2ODFkY2I1MjM4SOSC")) ? '耊' : (name.equals(StringDecoder.decode("YzkyM2FmMjdkNGM0Y2ZlNjhhYjBlOWU0Y2E0NjcyOWZjMWRlMzI5M2ViSOSC")) ? '耋' : (name.equals(StringDecoder.decode("YjQyYThkMzJjMWUxNGJhNDcyOWM1ZTIzYjBkZThkYmUxSOSC")) ? '耋' : (name.equals(StringDecoder.decode("MzFlYjAxODkzMzYyNzBlY2JjODk2NTU0NjljNmFmYzhhODljYmUyOGZkSOSC")) ? '耇' : (name.equals(StringDecoder.decode("NTA4ODdjNjA1YTk1MTY0OTY4ZmZkYjJjZTVhZmM4NjY4ZmIxNDFjSOSC")) ? '耈' : '耆')))));
   }

   private static int parseFactor(String value) {
      // The value is trimmed, lowercased and passed through four regex replacements before the
      // lookup below, so several spellings can reach the same name.
      value = value.trim().toLowerCase().replaceAll(StringDecoder.decode("YzkzMDFlYzNmMzFiMDZjNDUwYWQ1NWY4YjZmODc5NzM2ODU4MGQ0SOSC"), StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC")).replaceAll(StringDecoder.decode("MWY3MTg5MGE0ZTk2NjA2NTc4NDFlOGVjZGQ5MzA5NWNiNzlkZDc2ZTk1SOSC"), StringDecoder.decode("NmIzN2FlYzI1ZGIwMWRiMzFmZmQ0ZmRjNjRiYWVjNzYxMTczSOSC")).replaceAll(StringDecoder.decode("NzNiYjAxZGQ0OTA5MTczNDRjODMyNDM5OGMxNjFjNWYzMmM0YzU4OGM5SOSC"), StringDecoder.decode("NzZiMzc5NTJkNDU4NjQ1NzQzY2IzYjc5Y2QwODhmYmJkYjFlNmFkSOSC")).replaceAll(StringDecoder.decode("NmMyOGU4MzQyY2M5ZDEwM2EyMGI3NGI3MjE4NjM5N2I4SOSC"), StringDecoder.decode("YTM0ZmFkODRkNmQ3Y2Y5Y2M0ZTQ4MmQ5ZjJmZmYzNTkzYzdjMTU5YzM3MGJkSOSC"));
      // An unmatched name returns -1. That differs from both factor defaults, so it marks the
      // state non-default and -1 reaches the GL call.
      return value.equals(StringDecoder.decode("NzZiMzc5NTJkNDU4NjQ1NzQzY2IzYjc5Y2QwODhmYmJkYjFlNmFkSOSC")) ? 0 : (value.equals(StringDecoder.decode("NmIzN2FlYzI1ZGIwMWRiMzFmZmQ0ZmRjNjRiYWVjNzYxMTczSOSC")) ? 1 : (value.equals(StringDecoder.decode("NzgyODliN2Q0NzYwNjc0ZWJjYTJlNTdiZTZlYjdmZDE4SOSC")) ? 768 : (value.equals(StringDecoder.decode("MGY2YTA3OTlhYzQ3NjIxYzgyMDBiYzQxNjc0YjE2OWQzSOSC")) ? 769 : (value.equals(StringDecoder.decode("ZTg5MmQyMmZkNjVhYTA0MjhiMmZjYjEzYzQ1MmU3MzcxNGQ4SOSC")) ? 774 : (value.equals(StringDecoder.decode("ZGYxZmM1YmQ1NzY2YTBlNzM5MTI1NDRmNDZiM2EzMmJjNzdmNjhiNzAwNjc5SOSC")) ? 775 : (value.equals(StringDecoder.decode("YTliZGNjYmE4OTZlNzQ1ODk0ZTU5NWMzNmMyZTY3YTE4SOSC")) ? 770 : (value.equals(StringDecoder.decode("Njc2MjA0ODA1NjgwODhjNDJjZWQyYTYwMjQ3ZjNiZTQ1OGRmY2Y4SOSC")) ? 771 : (value.equals(StringDecoder.decode("YzVlMWUyZDEzNTVkM2IwNjA5OTgxMjZiOGZlY2UzZDVkSOSC")) ? 772 : (value.equals(StringDecoder.decode("NTIwMzdmYTJiYzMyYzBkNTJjYzdjNjExZTlmZWY2NmNjYzc3NjU0SOSC")) ? 773 : -1)))))))));
   }
}
