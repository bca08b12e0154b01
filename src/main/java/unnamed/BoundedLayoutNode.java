package unnamed;

public abstract class BoundedLayoutNode extends BaseCodecEntry {
   public static final NamedEnumSet AXIS_PROPERTY = NamedEnumSet.of(StringDecoder.decode("MmE0ODdiZjgyZmQyZjg0ZDRjMzhkODVmNjExOTljOTQ2SOSC"), Axis.class);
   private static final String CLASS_ID = "CL_00000266";

   public BoundedLayoutNode() {
      super(Material.HIDDEN);
      this.setHandler(Handlers.DEFAULT);
      this.setHardness(2.0F);
      this.setHandler(ItemKind.TYPED_VALUE);
   }

   @Override
   public void initEmitter(World2 network, Vec3 start, KeyedStore entry) {
      // Scans the 9x9x9 cube centred on start (radius 4), but first requires the area one block
      // wider (radius 5, an 11x11x11 cube) to be loaded; if it is not loaded, nothing is changed.
      int radius = 4;
      int extent = radius + 1;
      if (network.isAreaLoaded(start.offset(-extent, -extent, -extent), start.offset(extent, extent, extent))) {
         for(Vec3 pos : Vec3.spanRange(start.offset(-radius, -radius, -radius), start.offset(radius, radius, radius))) {
            KeyedStore other = network.getBlockState(pos);
            // Only leaves whose CHECK_DECAY is still false are rewritten, so leaves already
            // flagged cost no extra state write on repeated calls.
            if (other.getBlock() instanceof LeavesBlock && !(Boolean) other.get(LeavesBlock.CHECK_DECAY)) {
               network.setBlockState(pos, other.put(LeavesBlock.CHECK_DECAY, Boolean.valueOf(true)), 4);
            }
         }
      }
   }

   @Override
   public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction facing, float hitX, float hitY, float hitZ, int input, ParticleEmitter emitter) {
      // Keeps the parent's placement state and only sets the axis, looked up by the name of the
      // clicked face.
      return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, input, emitter).put(AXIS_PROPERTY, Axis.fromName(facing.getName()));
   }
}
