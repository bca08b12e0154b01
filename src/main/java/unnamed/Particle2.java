package unnamed;

import java.util.Random;

/**
 * Block entity that, on each refresh, turns yaw toward the nearest player within 3 blocks, grows
 * or shrinks scale, and eases wobble toward a randomly re-picked jitter target. It also carries an
 * optional custom name that is saved and displayed.
 */
public class Particle2 extends TileEntity
   implements Refreshable, Resolver2
{
   public int age;
   public float wobble;
   public float angle;
   public float jitter;
   public float angularVelocity;
   public float scale;
   public float radius;
   public float yaw;
   public float deltaX;
   public float pitch;
   /**
    * Static, so every instance draws from one shared generator.
    */
   private static Random random = new Random();
   private String name;
   private static final String ID = "CL_00000354";

   @Override
   public void writeNbt(NbtCompound tag)
   {
      super.writeNbt(tag);
      // A null or empty name writes no key, so after a reload name stays unset.
      if (this.hasName())
      {
         tag.putString(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"), this.name);
      }

   }

   @Override
   public void readNbt(NbtCompound tag)
   {
      super.readNbt(tag);
      // Type id 8 limits the read to string tags; a missing or differently typed key leaves name
      // unchanged.
      if (tag.hasKey(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"), 8))
      {
         this.name = tag.getString(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"));
      }

   }

   @Override
   public void refresh()
   {
      // Last refresh's scale and yaw are copied before either is updated.
      this.radius = this.scale;
      this.deltaX = this.yaw;
      AbstractHighlightWidget player = this.world.getClosestPlayer((double) (this.pos.getX() + 0.5F), (double) (this.pos.getY() + 0.5F), (double) (this.pos.getZ() + 0.5F), 3.0D);
      if (player != null)
      {
         double dx = player.posX - (this.pos.getX() + 0.5F);
         double dz = player.posZ - (this.pos.getZ() + 0.5F);
         // atan2(dz, dx) gives the horizontal heading to the player in radians, within (-π, π].
         this.pitch = (float) Math.atan2(dz, dx);
         this.scale += 0.1F;
         // Runs while scale is under 0.5, or on a 1-in-40 roll; the do-while adds a difference of
         // two nextInt(4) values (-3..3) and retries until jitter actually changes.
         if (this.scale < 0.5F || this.random.nextInt(40) == 0)
         {
            float previousJitter = this.jitter;

            do
            {
               this.jitter += (float) (this.random.nextInt(4) - this.random.nextInt(4));
            } while (previousJitter == this.jitter);
         }
      }
      else
      {
         this.pitch += 0.02F;
         this.scale -= 0.1F;
      }

      // These loops wrap yaw and pitch into [-π, π) before their difference is taken.
      while (this.yaw >= (float) Math.PI)
      {
         this.yaw -= ((float) Math.PI * 2F);
      }

      while (this.yaw < -(float) Math.PI)
      {
         this.yaw += ((float) Math.PI * 2F);
      }

      while (this.pitch >= (float) Math.PI)
      {
         this.pitch -= ((float) Math.PI * 2F);
      }

      while (this.pitch < -(float) Math.PI)
      {
         this.pitch += ((float) Math.PI * 2F);
      }

      float delta;
      // delta becomes the shortest signed turn: pitch 3.0 and yaw -3.0 give 6.0, wrapped to about
      // -0.28, so yaw turns the short way.
      for (delta = this.pitch - this.yaw; delta >= (float) Math.PI; delta -= ((float) Math.PI * 2F))
      {
         ;
      }

      while (delta < -(float) Math.PI)
      {
         delta += ((float) Math.PI * 2F);
      }

      // Yaw moves 40% of the remaining turn on each refresh.
      this.yaw += delta * 0.4F;
      this.scale = MathUtil.clamp(this.scale, 0.0F, 1.0F);
      ++this.age;
      this.angle = this.wobble;
      // The step is 40% of the gap, capped at ±0.2, and angularVelocity moves 90% toward it:
      // jitter 2 and wobble 0 give 0.8, clamped to 0.2, so velocity becomes 0.18.
      float step = (this.jitter - this.wobble) * 0.4F;
      float maxStep = 0.2F;
      step = MathUtil.clamp(step, -maxStep, maxStep);
      this.angularVelocity += (step - this.angularVelocity) * 0.9F;
      this.wobble += this.angularVelocity;
   }

   @Override
   public String getName()
   {
      // Without a custom name, a fixed decoded default is returned.
      return this.hasName() ? this.name : StringDecoder.decode("ZWYxYjZjYjM0OTcwMmZiYWNkNjEyMTU0Y2M2MjQwNTYxSOSC");
   }

   public boolean hasName()
   {
      return this.name != null && this.name.length() > 0;
   }

   @Override
   public boolean isEnabled()
   {
      return this.hasName();
   }

   public void setName(String name)
   {
      this.name = name;
   }

   @Override
   public ElementCollection getElements()
   {
      // A custom name goes into a TextComponent, and the default goes into a FormattedText.
      return this.hasName() ? new TextComponent(this.getName()) : new FormattedText(this.getName());
   }

   @Override
   public BlockSlider resolve(SlotTable inventory, AbstractHighlightWidget player)
   {
      // A new container bound to this world and position is built on every call.
      return new GridContainer(inventory, this.world, this.pos);
   }

   @Override
   public String describe()
   {
      return StringDecoder.decode("NDkzOThjODM2OGQwYTUyMzU3ZWM3ZTEwYzIwOTM2MGEwNmVmNjFmSOSC");
   }
}
