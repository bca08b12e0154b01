/*
 * Loads one sky layer's settings from Properties, checks that they form a valid day cycle, and
 * draws the layer as a six-faced textured box whose opacity follows the time of day. The
 * constructor fills every field through helper parsers that log a warning and fall back to a
 * default on bad input. applySky has to run next: it resolves skyName against the config path,
 * fills in a missing dawnTime, and rejects inconsistent phases. renderSky then uses
 * computeBrightness over the shared tick fields, where -1 means unset, to fade and draw each face.
 */
package unnamed;

import java.util.Properties;

public class SkyConfig {
   public String skyName = null;
   private int sunriseTime = -1;
   private int sunsetTime = -1;
   private int dawnTime = -1;
   private int duskTime = -1;
   private int fadeTime = 1;
   private boolean enabled = false;
   private float brightness = 1.0F;
   /**
    * This holds the shared static array itself, so every instance without a parsed value points at
    * the same three floats.
    */
   private float[] sunColor = unnamed.SkyConfig.DEFAULT_SUN_COLOR;
   /**
    * renderSky passes this to RenderState.bindTexture as a texture id. Nothing in this class
    * assigns it beyond the initial -1.
    */
   public int cachedTime = -1;
   public static final float[] DEFAULT_SUN_COLOR = new float[]{1.0F, 0.0F, 0.0F};

   public SkyConfig(Properties props, String path) {
      this.skyName = props.getProperty(StringDecoder.decode("Yzg3ZGMxODRmZmU3ZGRhZjRhYTE2OTRiOTUwNGY4OGM4MjIxODIzYmYxOGI3SOSC"), path);
      // A missing key gives -1, and applySky later rejects that for sunrise, sunset and dusk but
      // fills it in for dawn.
      this.sunriseTime = this.parseTime(props.getProperty(StringDecoder.decode("ZWY4YWY0MGRmNjdmNWVmYzRjMzZmYTZlZTk2OGIyYTAxZTJkYzgxSOSC")));
      this.sunsetTime = this.parseTime(props.getProperty(StringDecoder.decode("MzI0ZTE1Mjk0NWQxN2RiZjU5MDVhOWI3ODNmNTNmODRmYzhkN2NiSOSC")));
      this.dawnTime = this.parseTime(props.getProperty(StringDecoder.decode("ZmVhNjQyMmQ3Mzk1MmY0YWNhZjNmMDUzYjJiMzcwZTQ5ZjQ0SOSC")));
      this.duskTime = this.parseTime(props.getProperty(StringDecoder.decode("Yjk5MTYwMDQyYmU0ZDE4ZDA3NDg1Y2I1MjBiOTZlMGJmSOSC")));
      this.fadeTime = Blending.parse(props.getProperty(StringDecoder.decode("ZWRmNWQyOWYzYmZjYjViODEwMWU0MWVjODg5MTllNDg3SOSC")));
      this.enabled = this.parseBoolean(props.getProperty(StringDecoder.decode("NjgwYjRmNzVhNGQ1MGVhZWI1NDlhY2VhY2Y2ZWM3MjUwYjI5YzQyZTAwNDllSOSC")), true);
      this.brightness = this.parseFloat(props.getProperty(StringDecoder.decode("NmJhMTgzNzQ3NzFmZGVjNWJlZWY4M2Y2ODgyY2JhZTM0NmVmSOSC")), 1.0F);
      this.sunColor = this.parseColor(props.getProperty(StringDecoder.decode("MmE0ODdiZjgyZmQyZjg0ZDRjMzhkODVmNjExOTljOTQ2SOSC")), DEFAULT_SUN_COLOR);
   }

   // Converts "hours:minutes" into ticks, where tick 0 is 06:00
   private int parseTime(String value) {
      if (value == null) {
         return -1;
      } else {
         String[] parts = ConfigUtils.tokenize(value, StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC"));
         if (parts.length != 2) {
            ConfigUtils.warn(StringDecoder.decode("NjBmZTc0YzJiMjRjYzZiYTMwNTA0Yzc3NjFmMzFmODcwYWE5YWFkNTRjSOSC") + value);
            return -1;
         } else {
            String hourText = parts[0];
            String minuteText = parts[1];
            int hours = ConfigUtils.parseInt(hourText, -1);
            int minutes = ConfigUtils.parseInt(minuteText, -1);
            // For example, "18:30" shifts to hour 12 and gives 12000 + 500 = 12500, while "03:15"
            // wraps -3 to 21 and gives 21250. Minutes are truncated, so one minute gives 16 ticks,
            // not 16.67.
            if (hours >= 0 && hours <= 23 && minutes >= 0 && minutes <= 59) {
               hours -= 6;
               if (hours < 0) {
                  hours += 24;
               }

               return hours * 1000 + (int)((double)minutes / 60.0D * 1000.0D);
            } else {
               ConfigUtils.warn(StringDecoder.decode("NjBmZTc0YzJiMjRjYzZiYTMwNTA0Yzc3NjFmMzFmODcwYWE5YWFkNTRjSOSC") + value);
               return -1;
            }
         }
      }
   }

   private boolean parseBoolean(String value, boolean defaultValue) {
      if (value == null) {
         return defaultValue;
      } else if (value.toLowerCase().equals(StringDecoder.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC"))) {
         return true;
      } else if (value.toLowerCase().equals(StringDecoder.decode("YzAxOGRkZTI3Y2E3OGJmMjI0ZGI4M2M3ZGE3ODQ3MWYzNTIxYzM4OGY5SOSC"))) {
         return false;
      } else {
         ConfigUtils.warn(StringDecoder.decode("NjEyODFjOTFhYzNmN2RlYjA1OGQzNWFmNThiYTdiZjZiYjI5NDQwOTE1YjgwSOSC") + value);
         return defaultValue;
      }
   }

   private float parseFloat(String value, float defaultValue) {
      if (value == null) {
         return defaultValue;
      } else {
         float parsed = ConfigUtils.parseFloat(value, Float.MIN_VALUE);
         // Float.MIN_VALUE serves as the failure marker, so text that parses to exactly that value
         // is also treated as invalid.
         if (parsed == Float.MIN_VALUE) {
            ConfigUtils.warn(StringDecoder.decode("NTMwZjlkOGJhY2ZmMzMzZGY5MTdiNzE5ZDhlZjcxY2ZlMTI3MmUwZTY1SOSC") + value);
            return defaultValue;
         } else {
            return parsed;
         }
      }
   }

   // Parses three components in [-1, 1]; the result is reordered to (z, y, -x)
   private float[] parseColor(String value, float[] defaultValue) {
      if (value == null) {
         return defaultValue;
      } else {
         String[] parts = ConfigUtils.tokenize(value, StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"));
         if (parts.length != 3) {
            ConfigUtils.warn(StringDecoder.decode("MGY0NWQxNDZlODg3YmYwOTQxZjJmMWViOThhY2ExMjE3SOSC") + value);
            return defaultValue;
         } else {
            float[] components = new float[3];

            for(int index = 0; index < parts.length; ++index) {
               components[index] = ConfigUtils.parseFloat(parts[index], Float.MIN_VALUE);
               if (components[index] == Float.MIN_VALUE) {
                  ConfigUtils.warn(StringDecoder.decode("MGY0NWQxNDZlODg3YmYwOTQxZjJmMWViOThhY2ExMjE3SOSC") + value);
                  return defaultValue;
               }

               if (components[index] < -1.0F || components[index] > 1.0F) {
                  ConfigUtils.warn(StringDecoder.decode("N2EwMTFlOWMzYjViNDljMzZlN2Y3NmFjMjNiMTg1ZDIyOTQwMTQ3SOSC") + value);
                  return defaultValue;
               }
            }

            float x = components[0];
            float y = components[1];
            float z = components[2];
            // A near-zero vector such as "0 0 0" is rejected because it is later used as a
            // rotation axis. For example, (1, 0, 0) becomes (0, 0, -1).
            if (x * x + y * y + z * z < 1.0E-5F) {
               ConfigUtils.warn(StringDecoder.decode("N2EwMTFlOWMzYjViNDljMzZlN2Y3NmFjMjNiMTg1ZDIyOTQwMTQ3SOSC") + value);
               return defaultValue;
            } else {
               return new float[]{z, y, -x};
            }
         }
      }
   }

   public boolean applySky(String path) {
      if (this.skyName == null) {
         ConfigUtils.warn(StringDecoder.decode("MjdhMGUzNDc0ZDJlYTIyZDU3OTBjYTFiZmYxZmZjYmRiODhiSOSC") + path);
         return false;
      } else {
         String currentName = this.skyName;
         // skyName is replaced before any validation, so it stays resolved even when this method
         // returns false.
         this.skyName = TexturePaths.resolve(currentName, TexturePaths.getBasePath(path));
         if (this.sunriseTime >= 0 && this.sunsetTime >= 0 && this.duskTime >= 0) {
            int dayLength = this.wrapTicks(this.sunsetTime - this.sunriseTime);
            if (this.dawnTime < 0) {
               // The default places dawn one day-length before dusk, so fading out lasts as long
               // as fading in. For example, sunrise 0, sunset 1000 and dusk 13000 give dayLength
               // 1000 and dawn 12000.
               this.dawnTime = this.wrapTicks(this.duskTime - dayLength);
            }

            // the four phases together must cover exactly one full day
            int total = dayLength + this.wrapTicks(this.dawnTime - this.sunsetTime) + this.wrapTicks(this.duskTime - this.dawnTime) + this.wrapTicks(this.sunriseTime - this.duskTime);
            // Each wrapped gap lies in [0, 24000), so the sum is a multiple of 24000 and equals
            // exactly 24000 only when the times run in cyclic order. The example above gives 1000
            // + 11000 + 1000 + 11000 = 24000. Moving dawn to 500 gives 1000 + 23500 + 12500 +
            // 11000 = 48000, which is rejected.
            if (total != 24000) {
               ConfigUtils.warn(StringDecoder.decode("NWVhMTM0NGU2NjVkZjRkNjEwNGU1NTFlNzRmZTRhNGMzSOSC") + total);
               return false;
            } else if (this.brightness < 0.0F) {
               ConfigUtils.warn(StringDecoder.decode("NmM2ZmY3ZWQ5MWJlN2ExMWRkMDIxZWQzOTAxYzQ1ZTlmODUxOGE3SOSC") + this.brightness);
               return false;
            } else {
               return true;
            }
         } else {
            ConfigUtils.warn(StringDecoder.decode("YmJjNmM3ZDY4Zjg1ZGVmZjJmYjMzMzIyOWQyNWU0OWVhZjA1MjY3SOSC"));
            return false;
         }
      }
   }

   /**
    * Normalizes any tick count into [0, 24000) by repeated steps. For example, -13000 becomes
    * 11000.
    */
   private int wrapTicks(int ticks) {
      while(ticks >= 24000) {
         ticks -= 24000;
      }

      while(ticks < 0) {
         ticks += 24000;
      }

      return ticks;
   }

   public void renderSky(int time, float celestialAngle, float alpha) {
      // When the faded alpha is under 1e-4, the method returns without binding a texture or
      // touching the matrix stack.
      float fade = ConfigUtils.limit(alpha * this.computeBrightness(time), 0.0F, 1.0F);
      if (fade >= 1.0E-4F) {
         RenderState.bindTexture(this.cachedTime);
         Blending.apply(this.fadeTime, fade);
         // The outer push and the final pop restore the caller's matrix. The inner push/pop pairs
         // keep the ±90 X rotations for faces 1 and 0 from leaking, while the Z rotations before
         // faces 5, 2 and 3 add up to turn a quarter each.
         RenderState.pushMatrix();
         if (this.enabled) {
            // The rotation angle is the celestial angle in degrees scaled by brightness, around
            // the axis that parseColor reordered.
            RenderState.rotate(celestialAngle * 360.0F * this.brightness, this.sunColor[0], this.sunColor[1], this.sunColor[2]);
         }

         IdRegistry registry = IdRegistry.getInstance();
         RenderState.rotate(90.0F, 1.0F, 0.0F, 0.0F);
         RenderState.rotate(-90.0F, 0.0F, 0.0F, 1.0F);
         this.drawSunSegment(registry, 4);
         RenderState.pushMatrix();
         RenderState.rotate(90.0F, 1.0F, 0.0F, 0.0F);
         this.drawSunSegment(registry, 1);
         RenderState.popMatrix();
         RenderState.pushMatrix();
         RenderState.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
         this.drawSunSegment(registry, 0);
         RenderState.popMatrix();
         RenderState.rotate(90.0F, 0.0F, 0.0F, 1.0F);
         this.drawSunSegment(registry, 5);
         RenderState.rotate(90.0F, 0.0F, 0.0F, 1.0F);
         this.drawSunSegment(registry, 2);
         RenderState.rotate(90.0F, 0.0F, 0.0F, 1.0F);
         this.drawSunSegment(registry, 3);
         RenderState.popMatrix();
      }

   }

   private float computeBrightness(int time) {
      // The ranges are inclusive and checked in order, so a time equal to sunsetTime takes this
      // first branch and yields 1.0 here. For example, with sunrise 0 and sunset 1000, time 250
      // gives 0.25.
      if (this.isInRange(time, this.sunriseTime, this.sunsetTime)) {
         int length = this.wrapTicks(this.sunsetTime - this.sunriseTime);
         return (float)this.wrapTicks(time - this.sunriseTime) / (float)length;
      } else if (this.isInRange(time, this.sunsetTime, this.dawnTime)) {
         return 1.0F;
      } else if (this.isInRange(time, this.dawnTime, this.duskTime)) {
         int length = this.wrapTicks(this.duskTime - this.dawnTime);
         // This ramps linearly from 1 at dawnTime down to 0 at duskTime. Any time outside the
         // three ranges gives 0.
         return 1.0F - (float)this.wrapTicks(time - this.dawnTime) / (float)length;
      } else {
         return 0.0F;
      }
   }

   // Draws one face of the sky box; the texture is laid out as a 3x2 grid
   private void drawSunSegment(IdRegistry registry, int side) {
      VertexBufferWriter writer = registry.getWriter();
      // Side selects one cell of the 3x2 texture. For example, side 4 maps to u = 1/3 and v = 0.5,
      // and side 0 maps to (0, 0).
      double u = (double)(side % 3) / 3.0D;
      double v = (double)(side / 3) / 2.0D;
      writer.initDefaults();
      // All four vertices lie in the plane y = -100 and span ±100 in x and z, covering exactly one
      // third of the texture's width and one half of its height.
      writer.addVertexWithUV(-100.0D, -100.0D, -100.0D, u, v);
      writer.addVertexWithUV(-100.0D, -100.0D, 100.0D, u, v + 0.5D);
      writer.addVertexWithUV(100.0D, -100.0D, 100.0D, u + 0.3333333333333333D, v + 0.5D);
      writer.addVertexWithUV(100.0D, -100.0D, -100.0D, u + 0.3333333333333333D, v);
      registry.draw();
   }

   public boolean isNight(int time) {
      // This returns true whenever time falls outside the inclusive span from duskTime through
      // sunriseTime. For example, with dusk 13000 and sunrise 0 the span wraps, so time 5000 gives
      // true.
      return !this.isInRange(time, this.duskTime, this.sunriseTime);
   }

   // Inclusive range check that also handles ranges wrapping past midnight
   private boolean isInRange(int time, int start, int end) {
      // When start > end, the span crosses tick 24000. For example, start 22000 and end 2000
      // accept both 23000 and 1000.
      return start <= end ? time >= start && time <= end : time >= start || time <= end;
   }
}
