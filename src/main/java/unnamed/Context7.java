/*
 * Renders a humanoid entity whose model, layer list and texture switch on whether it is armored.
 * The constructor builds two layer snapshots, a shorter one and one with extra layers, and each
 * renderModel call first picks the model and snapshot through updateArmor, then hands off to the
 * superclass. The bridge overrides cast their argument to EntityAiBase and route into these same
 * methods.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class Context7 extends PartialBlock {

   private static final ResourceKey DEFAULT_TEXTURE = new ResourceKey(StringDecoder.decode("YWNiODM2NzFmNjk4NDYxNjMxZTZiNzQ3MThmMmYxMzg1YmUxNjhiSOSC"));
   private static final ResourceKey ARMOR_TEXTURE = new ResourceKey(StringDecoder.decode("YmY4MTg2ZmFkM2RiOTkyMmU5NjI1NGZkYmUxYWY3MWRiZmU2ZGRkOWE3OGU4SOSC"));
   private final ArmorModel armorModel;
   private final Transition3 transition;
   private final List extraParts;
   private final List layers;
   private static final String CLASS_ID = "CL_00001037";


   /**
    * Order matters: layers is copied right after the overlay and skin layers are added, so it
    * lacks the head and themed layers that extraParts, copied last, also holds.
    */
   public Context7(BoxOutlineRenderer renderer1) {
      super(renderer1, new HumanoidModel4(), 0.5F, 1.0F);
      // Read before any addLayer call, so it is the first layer the superclass set up.
      EntityLayer firstLayer = (EntityLayer)this.parts.get(0);
      this.armorModel = this.armor;
      this.transition = new Transition3();
      this.addLayer(new EntityOverlayLayer(this));
      SkinTemplate skinTemplate = new SkinTemplate(this, this);
      this.addLayer(skinTemplate);
      this.layers = Lists.newArrayList(this.parts);
      if(firstLayer instanceof SkullHeadLayer) {
         this.attach(firstLayer);
         // The added head layer takes the transition model, so it goes with the model used when
         // armored.
         this.addLayer(new SkullHeadLayer(this.transition.model));
      }

      this.attach(skinTemplate);
      this.addLayer(new ThemedWidget(this));
      this.extraParts = Lists.newArrayList(this.parts);
   }

   public void renderModel(EntityAiBase entity, double x, double y, double z, float yaw, float pitch) {
      // Must run before the superclass renders, so the frame is drawn with the model and layers
      // for the entity's current armored state.
      this.updateArmor(entity);
      super.renderModel(entity, x, y, z, yaw, pitch);
   }

   protected ResourceKey getTexture(EntityAiBase entity) {
      return entity.isArmored()?ARMOR_TEXTURE:DEFAULT_TEXTURE;
   }

   // Switches the active model and layer list depending on whether the entity is armored.
   private void updateArmor(EntityAiBase entity) {
      if(entity.isArmored()) {
         this.current = this.transition;
         this.parts = this.extraParts;
      } else {
         this.current = this.armorModel;
         this.parts = this.layers;
      }

      // Keeps armor tracking whichever model is current; both candidates must be castable to
      // ArmorModel or this cast throws.
      this.armor = (ArmorModel)this.current;
   }

   protected void applyRotation(EntityAiBase entity, float angle, float pitch, float roll) {
      if(entity.isSwinging()) {
         // The wobble spans plus or minus pi/4; at swingTime 0, cos is 1, so about 0.785 is added
         // to pitch.
         float wobble = (float)(Math.cos(entity.swingTime * 3.25D) * 3.141592653589793D * 0.25D);
         pitch += wobble;
      }

      super.applyRotation(entity, angle, pitch, roll);
   }

    /**
     * Each bridge casts to EntityAiBase, so an argument of any other type fails with
     * ClassCastException.
     */
    @Override
    protected ResourceKey getTexture(AbstractGenome entity) {
        return this.getTexture((EntityAiBase)entity);
    }

    @Override
    public void renderLine(AbstractGenome entity, double x, double y, double z, float yaw, float pitch) {
        this.renderModel((EntityAiBase)entity, x, y, z, yaw, pitch);
    }

    @Override
    protected void renderLayer(ParticleEmitter entity, float angle, float pitch, float roll) {
        this.applyRotation((EntityAiBase)entity, angle, pitch, roll);
    }

    @Override
    public void renderLayer(ParticleEmitter entity, double x, double y, double z, float yaw, float pitch) {
        this.renderModel((EntityAiBase)entity, x, y, z, yaw, pitch);
    }

    @Override
    protected ResourceKey getTexture(AbstractAnimatedWidget entity) {
        return this.getTexture((EntityAiBase)entity);
    }

    @Override
    public void renderModel(AbstractAnimatedWidget entity, double x, double y, double z, float yaw, float pitch) {
        this.renderModel((EntityAiBase)entity, x, y, z, yaw, pitch);
    }
}
