package unnamed;

public class TreeGenerator extends EntryRegistry5 {
  private static final String classId = "CL_00000026";

  public TreeGenerator() {
    this.setAnchor(Anchor.ORIGIN);
  }

  @Override
  public boolean canPlace(
      ItemStack stack,
      AbstractHighlightWidget widget,
      World2 world,
      Vec3 pos,
      Direction facing,
      float hitX,
      float hitY,
      float hitZ) {
    Vec3 blockPos = pos.offset(facing);
    KeyedStore state = world.getBlockState(pos);
    if (!widget.canMergeInto(blockPos, facing, stack) || state.getBlock() != Blocks.PORTAL_FRAME || (Boolean) state.get(Properties.PERSISTENT)) {
      return false;
    } else if (world.isClientSide) {
      return true;
    } else {
      world.setBlockState(pos, state.put(Properties.PERSISTENT, true), 2);
      world.notifyBlockChange(pos, Blocks.PORTAL_FRAME);
      stack.count--;

      int i;
      for (i = 0; i < 16; ++i) {
        // (5 + r*6)/16 keeps particles between 5/16 and 11/16 of the block. Height is fixed at
        // 13/16.
        double x = pos.getX() + (double) ((5.0F + EntryRegistry5.random.nextFloat() * 6.0F) / 16.0F);
        double y = pos.getY() + 0.8125F;
        double z = pos.getZ() + (double) ((5.0F + EntryRegistry5.random.nextFloat() * 6.0F) / 16.0F);
        world.addParticle(Particles.SMOKE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
      }

      i = 0;
      int j = 0;
      int width = 0;
      boolean connected = true;
      Direction rotated = (Direction) state.get(Properties.FACING);
      Direction direction = rotated.rotateY();

      // Find the run of filled blocks beside the target, along the rotated axis
      int l;
      Vec3 newPos;
      // Scan offsets -2..2 along the rotated axis. i is the first frame with an eye (PERSISTENT) offset, j the
      // last. Any frame without an eye aborts the shape.
      for (l = -2; l <= 2; ++l) {
        KeyedStore structureState = world.getBlockState(pos.offset(direction, l));
        if (structureState.getBlock() == Blocks.PORTAL_FRAME) {
          if (!(Boolean) structureState.get(Properties.PERSISTENT)) {
            connected = false;
            break;
          }

          j = l;
          if (width == 0) {
            i = l;
            width = 1;
          }
        }
      }

      // The outermost marked offsets must be exactly two apart. Non-frame blocks between them are
      // skipped by the scan.
      if (connected && j == i + 2) {
        // The facing row is 4 steps along rotated and must match the same i..j span.
        Vec3 vec3i = pos.offset(rotated, 4);

        for (l = i; l <= j; ++l) {
          newPos = vec3i.offset(direction, l);
          KeyedStore below = world.getBlockState(newPos);
          if (below.getBlock() != Blocks.PORTAL_FRAME || !(Boolean) below.get(Properties.PERSISTENT)) {
            connected = false;
            break;
          }
        }

        // Since j is i + 2, this visits only i - 1 and j + 1, the two ends just outside the span.
        // Each end must be a frame with an eye 1 to 3 steps along rotated.
        for (l = i - 1; l <= j + 1; l += 4) {
          newPos = pos.offset(direction, l);

          for (int k1 = 1; k1 <= 3; ++k1) {
            KeyedStore below = world.getBlockState(newPos.offset(rotated, k1));
            if (below.getBlock() != Blocks.PORTAL_FRAME || !(Boolean) below.get(Properties.PERSISTENT)) {
              connected = false;
              break;
            }
          }
        }

        if (connected) {
          for (l = i; l <= j; ++l) {
            newPos = pos.offset(direction, l);

            for (int i2 = 1; i2 <= 3; ++i2) {
              world.setBlockState(newPos.offset(rotated, i2), Blocks.END_PORTAL.defaultState(), 2);
            }
          }
        }

        // Returns true whether or not the shape completed, since the item is already spent.
        return true;
      } else {
        return true;
      }
    }
  }

  @Override
  public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
    Payload shiftedNormal = this.computeRotatedBox(world, widget, false);
    if (shiftedNormal != null
        && shiftedNormal.facing == HitType.BLOCK
        && world.getBlockState(shiftedNormal.getPos()).getBlock() == Blocks.PORTAL_FRAME) {
      // An active hit on a frame is left for canPlace.
      return stack;
    } else {
      if (!world.isClientSide) {
        Vec3 vec3 = world.findNearest(StringDecoder.decode("MTI4NGYyOGYwMTQzYjY3NzgzNWZjNjhiNWYzMmViOWMyY2M1NjI1SOSC"), new Vec3(widget));
        // With no target found, nothing is spawned or consumed.
        if (vec3 != null) {
          SteeringCreature entityflying = new SteeringCreature(world, widget.posX, widget.posY, widget.posZ);
          entityflying.setFacing(vec3);
          world.addEntity(entityflying);
          // Pitch ranges from 0.4/1.2 to 0.4/0.8, so about 0.33 to 0.5.
          world.playSound((AbstractAnimatedWidget) widget, StringDecoder.decode("NzJhMDhmZGZjY2MzYjg3NTMwZmIzMTZhYTk1MTI4YzU2ZWIwM2ZiZGMzSOSC"), 0.5F, 0.4F / (EntryRegistry5.random.nextFloat() * 0.4F + 0.8F));
          world.playEvent((AbstractHighlightWidget) null, 1002, new Vec3(widget), 0);
          if (!widget.abilities.hidden) {
            --stack.count;
          }

          widget.addStat(Stats.USED[EntryRegistry5.getId(this)]);
        }
      }

      return stack;
    }
  }
}
