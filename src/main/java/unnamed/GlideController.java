/*
 * Tracks an integer capacity capped at 20, a float charge capped by that capacity, and a speed
 * capped at 40, and saves all three plus a tick counter to an NbtCompound. accumulate raises
 * capacity and charge. tick spends speed in steps of 4, taking charge first and then capacity, and
 * counts glideTicks toward 80 to either heal or damage the widget. Each heal also calls
 * boostGlide, so speed keeps building while capacity stays high.
 */
package unnamed;

public class GlideController
{
    private int capacity = 20;
    private float glideCharge = 5.0F;
    private float glideSpeed;
    private int glideTicks;
    private int maxTicks = 20;
    private static final String CLASS_ID = "CL_00001729";

    public void accumulate(int i, float f)
    {
        capacity=Math.min(i+ capacity,20);
        // The charge is capped by the capacity just updated. For example, with capacity 15, charge
        // 5, i 8 and f 0.5, capacity becomes min(23, 20) = 20 and charge becomes 5 + 8 = 13.
        glideCharge=Math.min(glideCharge+i*f*2,capacity);
    }

    public void updateGlide(ParticleEmitter3 emitter, ItemStack stack)
    {
        accumulate(emitter.getLifetime(stack), emitter.getSpeed(stack));
    }

    /** The same as updateGlide, under the name the food item uses. */
    public void register(ParticleEmitter3 food, ItemStack stack)
    {
        updateGlide(food, stack);
    }

    public void tick(AbstractHighlightWidget widget)
    {
        Difficulty material = widget.world.getDifficulty();
        // remember the capacity from before this tick
        maxTicks = capacity;

        // At most one 4-unit step is taken per tick, even when glideSpeed is far above 4. On
        // PEACEFUL, capacity is never lowered here.
        if (glideSpeed > 4)
        {
            glideSpeed -= 4;

            if (glideCharge > 0F)
            {
                glideCharge = Math.max(glideCharge - 1, 0);
            }
            else if (material != Difficulty.PEACEFUL)
            {
                capacity = Math.max(capacity - 1, 0);
            }
        }

        // When the game rule is on, capacity is at least 18 and the widget is interactable, the
        // widget heals 1 every 80 ticks and glideSpeed gains 3.
        if (widget.world.getGameRules().getBoolean(StringDecoder.decode("YzQ2YWNlMGI5NzM2OTdjNmQ0MjBiNjcwNTgwNjQxZjI4MDM0ZmM5OWVhSOSC")) && capacity >= 18 && widget.isInteractable())
        {
            if (++glideTicks >= 80)
            {
                widget.heal(1.0F);
                boostGlide(3.0F);
                glideTicks = 0;
            }
        }
        else if (capacity <= 0)
        {
            if (++glideTicks >= 80)
            {
                // On HARD it always deals damage, on NORMAL only above 1 health, and on other
                // difficulties only above 10 health.
                if (widget.getHealth() > 10 || material == Difficulty.HARD || widget.getHealth() > 1 && material == Difficulty.NORMAL)
                {
                    widget.reduceDamage(StyleModifier.STARVE, 1.0F);
                }
                glideTicks = 0;
            }
        }
        else
        {
            // Any other state resets the counter, so a later heal or damage needs a full 80 ticks.
            glideTicks = 0;
        }
    }

    public void readFromNbt(NbtCompound nbt)
    {
        // Only the capacity key is checked, against type code 99. When it is absent, all four
        // fields keep their current values.
        if (nbt.hasKeyOfType(StringDecoder.decode("ZDFhZjJhMzkwYTY1MDE0ZGQxNzc1M2E4NTI3YWJmMWYwM2UxM2JiOTM2Njc0SOSC"), 99))
        {
            capacity = nbt.getInt(StringDecoder.decode("ZDFhZjJhMzkwYTY1MDE0ZGQxNzc1M2E4NTI3YWJmMWYwM2UxM2JiOTM2Njc0SOSC"));
            glideTicks = nbt.getInt(StringDecoder.decode("NGQ4MDE5MDBjNjVjMDMyZmIwYzZmYmQ0NWRkZDUyODQ1ZDZmSOSC"));
            glideCharge = nbt.getFloat(StringDecoder.decode("NGEzYzE0YzdiNzc1YzQ1YWE1NzRjYWRmZTQ3MmVkYzg4SOSC"));
            glideSpeed = nbt.getFloat(StringDecoder.decode("YWQ0YTYzODhhODllMTUwODIxYTk2M2I1MGIzYjgzNjQwYmM2MmM5SOSC"));
        }
    }

    public void writeToNbt(NbtCompound nbt)
    {
        nbt.setInt(StringDecoder.decode("ZDFhZjJhMzkwYTY1MDE0ZGQxNzc1M2E4NTI3YWJmMWYwM2UxM2JiOTM2Njc0SOSC"), capacity);
        nbt.setInt(StringDecoder.decode("NGQ4MDE5MDBjNjVjMDMyZmIwYzZmYmQ0NWRkZDUyODQ1ZDZmSOSC"), glideTicks);
        nbt.setFloat(StringDecoder.decode("NGEzYzE0YzdiNzc1YzQ1YWE1NzRjYWRmZTQ3MmVkYzg4SOSC"), glideCharge);
        nbt.setFloat(StringDecoder.decode("YWQ0YTYzODhhODllMTUwODIxYTk2M2I1MGIzYjgzNjQwYmM2MmM5SOSC"), glideSpeed);
    }

    public int getCapacity()
    {
        return capacity;
    }

    public int getMaxTicks()
    {
        return maxTicks;
    }

    public boolean canAccumulate()
    {
        return capacity < 20;
    }

    public void boostGlide(float f)
    {
        this.glideSpeed = Math.min(this.glideSpeed + f, 40);
    }

    public float getGlideCharge()
    {
        return glideCharge;
    }

    /**
     * Neither setter applies the caps, so setGlideCharge can leave the charge above the capacity.
     */
    public void setCapacity(int i)
    {
        this.capacity = i;
    }

    public void setGlideCharge(float f)
    {
        this.glideCharge = f;
    }
}
