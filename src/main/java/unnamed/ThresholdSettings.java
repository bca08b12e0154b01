package unnamed;

/**
 * Holds four plain flags, a ready flag that starts true, and a lower and upper threshold pair, and
 * copies all seven values into and out of one nested compound stored under a single key.
 */
public class ThresholdSettings {
   public boolean active;
   public boolean locked;
   public boolean dirty;
   public boolean hidden;
   public boolean ready = true;
   /**
    * The defaults of 0.05 and 0.1 stay in place until a setter or readFromNbt replaces them.
    */
   private float lowerThreshold = 0.05F;
   private float upperThreshold = 0.1F;
   private static final String CLASS_ID = "CL_00001708";

   /**
    * Builds a fresh child compound on each call and puts it under the shared key, so any earlier
    * entry under that key is replaced. The key strings here must match the ones in readFromNbt, or
    * saved values would not be found on reading.
    */
   public void writeToNbt(NbtCompound compound) {
      NbtCompound settings = new NbtCompound();
      settings.putBoolean(StringDecoder.decode("ZDRkZGU5ZDQxYWQzMmI5N2EzNzkxYjMyOTRlMTA0OWM5OTk1ODljSOSC"), this.active);
      settings.putBoolean(StringDecoder.decode("YmVlZWQ2MTJiNWY4MjUyMTI3M2M2NGYwMjY5NjNmNjViSOSC"), this.locked);
      settings.putBoolean(StringDecoder.decode("YjU4OGZjMGQ2NjkyZWY2ODFiNmE4YTU3MjM5ZjFlNjFjZjJjMWQ5SOSC"), this.dirty);
      settings.putBoolean(StringDecoder.decode("MjMyYzI3NzIxYWZmNTNiZDQ0YTA3MDY4ZTIzYzYxYjUzZjc4SOSC"), this.hidden);
      settings.putBoolean(StringDecoder.decode("NDg2Y2VjZDRkOWE3ODE1M2ZkYWQwNzM4NzVmMmU1YWUyYzE0YmIzYWVjSOSC"), this.ready);
      settings.putFloat(StringDecoder.decode("YTZkYjNmZTkxMzA1NjFjOTQ2YjBlZDZkOTdjMDcwM2JmSOSC"), this.lowerThreshold);
      settings.putFloat(StringDecoder.decode("YTE2NTI1MGIwZDU3YjgxZGU0NmFmYjQxMWFjNTkzODg0Zjc5NTZjOTY4SOSC"), this.upperThreshold);
      compound.put(StringDecoder.decode("YjVlZjk0YmE1YjUwYmE3YzJiNTM0NzUzZGNkNWVmNDY1ZTIzMWZlOWZkSOSC"), settings);
   }

   /**
    * Acts only when the shared key holds an entry with the expected type code. The four plain
    * flags are then overwritten without a presence check, while the thresholds and ready flag are
    * guarded below.
    */
   public void readFromNbt(NbtCompound compound) {
      // Values missing from the stored data keep their current settings.
      if (compound.contains(StringDecoder.decode("YjVlZjk0YmE1YjUwYmE3YzJiNTM0NzUzZGNkNWVmNDY1ZTIzMWZlOWZkSOSC"), 10)) {
         NbtCompound settings = compound.getCompound(StringDecoder.decode("YjVlZjk0YmE1YjUwYmE3YzJiNTM0NzUzZGNkNWVmNDY1ZTIzMWZlOWZkSOSC"));
         this.active = settings.getBoolean(StringDecoder.decode("ZDRkZGU5ZDQxYWQzMmI5N2EzNzkxYjMyOTRlMTA0OWM5OTk1ODljSOSC"));
         this.locked = settings.getBoolean(StringDecoder.decode("YmVlZWQ2MTJiNWY4MjUyMTI3M2M2NGYwMjY5NjNmNjViSOSC"));
         this.dirty = settings.getBoolean(StringDecoder.decode("YjU4OGZjMGQ2NjkyZWY2ODFiNmE4YTU3MjM5ZjFlNjFjZjJjMWQ5SOSC"));
         this.hidden = settings.getBoolean(StringDecoder.decode("MjMyYzI3NzIxYWZmNTNiZDQ0YTA3MDY4ZTIzYzYxYjUzZjc4SOSC"));
         // Only the lower threshold's presence is checked, yet both thresholds are loaded
         // together.
         if (settings.contains(StringDecoder.decode("YTZkYjNmZTkxMzA1NjFjOTQ2YjBlZDZkOTdjMDcwM2JmSOSC"), 99)) {
            this.lowerThreshold = settings.getFloat(StringDecoder.decode("YTZkYjNmZTkxMzA1NjFjOTQ2YjBlZDZkOTdjMDcwM2JmSOSC"));
            this.upperThreshold = settings.getFloat(StringDecoder.decode("YTE2NTI1MGIwZDU3YjgxZGU0NmFmYjQxMWFjNTkzODg0Zjc5NTZjOTY4SOSC"));
         }

         // Data saved without this flag leaves ready unchanged, which is true on a new instance.
         if (settings.contains(StringDecoder.decode("NDg2Y2VjZDRkOWE3ODE1M2ZkYWQwNzM4NzVmMmU1YWUyYzE0YmIzYWVjSOSC"), 1)) {
            this.ready = settings.getBoolean(StringDecoder.decode("NDg2Y2VjZDRkOWE3ODE1M2ZkYWQwNzM4NzVmMmU1YWUyYzE0YmIzYWVjSOSC"));
         }

      }
   }

   public float getLowerThreshold() {
      return this.lowerThreshold;
   }

   /**
    * The value is stored as given, with no range check and no ordering against the upper
    * threshold.
    */
   public void setLowerThreshold(float value) {
      this.lowerThreshold = value;
   }

   public float getUpperThreshold() {
      return this.upperThreshold;
   }

   public void setUpperThreshold(float value) {
      this.upperThreshold = value;
   }
}
