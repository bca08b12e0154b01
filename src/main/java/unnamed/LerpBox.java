/*
 * Short-lived box effect that, over the number of ticks stored in hasTarget (3), moves from the
 * first widget's position toward the second widget's position and draws the first widget's outline
 * along the way. tick advances age and calls finish when it reaches that count. render turns age
 * plus partialTicks into eased progress, computes the point between start and end, and draws
 * relative to this effect's own origin.
 */
package unnamed;

public class LerpBox extends JitteredBoxModel {
   private static final String CLASS_ID = "CL_00000930";
   private AbstractAnimatedWidget target;
   private AbstractAnimatedWidget blueFactor;
   private int age;
   private int hasTarget;
   private float amount;
   private BoxOutlineRenderer renderer;

   public LerpBox(World2 world, AbstractAnimatedWidget target, AbstractAnimatedWidget destination, float yOffset) {
      super(world, target.originX, target.originY, target.width, target.height, target.depth, target.rotation);
      this.renderer = Renderers.getShared().getBoxOutline();
      this.target = target;
      this.blueFactor = destination;
      this.hasTarget = 3;
      this.amount = yOffset;
   }

   @Override
   public void render(VertexBufferWriter writer, AbstractAnimatedWidget entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
      // Example: age 1 and partialTicks 0.5 give 0.5, squared to 0.25, so the motion starts slowly
      // and speeds up.
      float progress = ((float)this.age + partialTicks) / (float)this.hasTarget;
      float progressSq = progress * progress;
      double startX = this.target.originX;
      double startY = this.target.originY;
      double startZ = this.target.width;
      // The end point blends the destination's target and origin fields by partialTicks; amount
      // shifts it in Y.
      double endX = this.blueFactor.targetX + (this.blueFactor.originX - this.blueFactor.targetX) * (double)partialTicks;
      double endY = this.blueFactor.targetY + (this.blueFactor.originY - this.blueFactor.targetY) * (double)partialTicks + (double)this.amount;
      double endZ = this.blueFactor.targetZ + (this.blueFactor.width - this.blueFactor.targetZ) * (double)partialTicks;
      double x = startX + (endX - startX) * (double)progressSq;
      double y = startY + (endY - startY) * (double)progressSq;
      double z = startZ + (endZ - startZ) * (double)progressSq;
      // packed brightness is split into its two lightmap coordinates
      int packedLight = this.encode(partialTicks);
      // Example: 983280 splits into 240 and 15.
      int lightU = packedLight % 65536;
      int lightV = packedLight / 65536;
      Textures.bind(Textures.ATLAS, (float)lightU / 1.0F, (float)lightV / 1.0F);
      RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // drawBox takes offsets, so the eased point is made relative to this effect's origin.
      double dx = x - this.originX;
      double dy = y - this.originY;
      double dz = z - this.originZ;
      this.renderer.drawBox(this.target, (float)dx, (float)dy, (float)dz, this.target.yaw, partialTicks);
   }

   @Override
   public int getPriority() {
      return 3;
   }

   @Override
   public void tick() {
      ++this.age;
      // The equality test calls finish only on the tick where age reaches the count.
      if (this.age == this.hasTarget) {
         this.finish();
      }

   }
}
