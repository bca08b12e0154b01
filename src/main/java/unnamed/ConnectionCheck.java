package unnamed;

/**
 * Works out the shape of the rail at a position from the rails around it, and joins neighbouring
 * rails that still have a free end to it.
 */
public class ConnectionCheck {
    private final World2 world;
    private final Vec3 pos;
    private final KeyedSource property;
    private KeyedStore state;

    public ConnectionCheck(ConnectableBlock block, World2 world, Vec3 pos, KeyedStore state) {
        this.world = world;
        this.pos = pos;
        this.property = block.getModeProperty();
        this.state = state;
    }

    private boolean isRail(Vec3 p) {
        return ConnectableBlock.isConnectableBlock(this.world.getBlockState(p));
    }

    /** The rail at p, or a block above or below it (a rising rail), or null. */
    private Vec3 railNear(Vec3 p) {
        return isRail(p) ? p : isRail(p.up()) ? p.up() : isRail(p.down()) ? p.down() : null;
    }

    private static Mode3 shapeAt(World2 world, Vec3 p) {
        KeyedStore s = world.getBlockState(p);
        return (Mode3) s.get(((ConnectableBlock) s.getBlock()).getModeProperty());
    }

    /** Whether the rail at rail has an end at target (ends lie level with it or a block higher). */
    private static boolean hasEnd(Mode3 shape, Vec3 rail, Vec3 target) {
        for (Vec3 end : shape.endsAt(rail)) {
            if (end.getX() == target.getX() && end.getZ() == target.getZ()
                    && (end.getY() == target.getY() || end.getY() == rail.getY() && target.getY() == rail.getY() - 1)) {
                return true;
            }
        }
        return false;
    }

    /** Whether both ends of the rail at p are joined by rails pointing back at it. */
    private boolean isFull(Vec3 p) {
        for (Vec3 end : shapeAt(this.world, p).endsAt(p)) {
            Vec3 other = railNear(end);
            if (other == null || !hasEnd(shapeAt(this.world, other), other, p)) {
                return false;
            }
        }
        return true;
    }

    /** Whether a rail beside this one may join it: it points here already or has a free end. */
    private boolean canJoin(Vec3 p) {
        Vec3 other = railNear(p);
        return other != null && (hasEnd(shapeAt(this.world, other), other, this.pos) || !isFull(other));
    }

    /** The number of rails beside this one (level, a block higher or lower). */
    public int count() {
        int n = 0;
        for (Vec3 p : new Vec3[] {this.pos.north(), this.pos.south(), this.pos.west(), this.pos.east()}) {
            if (railNear(p) != null) {
                ++n;
            }
        }
        return n;
    }

    /**
     * Picks the shape from the rails around: straight, curved (not for rails that only run
     * straight), rising towards a rail a block higher. With three or more around, powered
     * decides which curve wins. Writes it (always when initial) and joins the rails at its ends.
     */
    public ConnectionCheck getIndexOf(boolean powered, boolean initial) {
        boolean n = canJoin(this.pos.north());
        boolean s = canJoin(this.pos.south());
        boolean w = canJoin(this.pos.west());
        boolean e = canJoin(this.pos.east());
        boolean curves = this.property.getValues().contains(Mode3.FIRST_EXCLUDED);
        Mode3 shape = null;
        if ((n || s) && !w && !e) {
            shape = Mode3.SOUTH;
        }
        if ((w || e) && !n && !s) {
            shape = Mode3.NORTH;
        }
        if (curves) {
            if (s && e && !n && !w) shape = Mode3.FIRST_EXCLUDED;
            if (s && w && !n && !e) shape = Mode3.SECOND_EXCLUDED;
            if (n && w && !s && !e) shape = Mode3.THIRD_EXCLUDED;
            if (n && e && !s && !w) shape = Mode3.FOURTH_EXCLUDED;
        }
        if (shape == null) {
            if (n || s) shape = Mode3.SOUTH;
            if (w || e) shape = Mode3.NORTH;
            if (curves && powered) {
                if (s && e) shape = Mode3.FIRST_EXCLUDED;
                if (w && s) shape = Mode3.SECOND_EXCLUDED;
                if (e && n) shape = Mode3.FOURTH_EXCLUDED;
                if (n && w) shape = Mode3.THIRD_EXCLUDED;
            } else if (curves) {
                if (n && w) shape = Mode3.THIRD_EXCLUDED;
                if (e && n) shape = Mode3.FOURTH_EXCLUDED;
                if (w && s) shape = Mode3.SECOND_EXCLUDED;
                if (s && e) shape = Mode3.FIRST_EXCLUDED;
            }
        }
        if (shape == Mode3.SOUTH) {
            if (isRail(this.pos.north().up())) shape = Mode3.UP;
            if (isRail(this.pos.south().up())) shape = Mode3.DOWN;
        }
        if (shape == Mode3.NORTH) {
            if (isRail(this.pos.east().up())) shape = Mode3.EAST;
            if (isRail(this.pos.west().up())) shape = Mode3.WEST;
        }
        if (shape == null) {
            shape = (Mode3) this.state.get(this.property);
        }
        this.state = this.state.with(this.property, shape);
        if (initial || this.world.getBlockState(this.pos) != this.state) {
            this.world.setBlockState(this.pos, this.state, 3);
            for (Vec3 end : shape.endsAt(this.pos)) {
                Vec3 other = railNear(end);
                if (other != null && !hasEnd(shapeAt(this.world, other), other, this.pos) && !isFull(other)) {
                    KeyedStore otherState = this.world.getBlockState(other);
                    new ConnectionCheck((ConnectableBlock) otherState.getBlock(), this.world, other, otherState).joinTo(this.pos);
                }
            }
        }
        return this;
    }

    /** Turns this rail (one end free) to reach target, keeping the rails already joined to it. */
    private void joinTo(Vec3 target) {
        Mode3 current = (Mode3) this.state.get(this.property);
        for (Object value : this.property.getValues()) {
            Mode3 shape = (Mode3) value;
            boolean keeps = hasEnd(shape, this.pos, target);
            for (Vec3 end : current.endsAt(this.pos)) {
                Vec3 other = railNear(end);
                if (other != null && hasEnd(shapeAt(this.world, other), other, this.pos) && !hasEnd(shape, this.pos, other)) {
                    keeps = false;
                }
            }
            if (keeps) {
                this.state = this.state.with(this.property, shape);
                this.world.setBlockState(this.pos, this.state, 3);
                return;
            }
        }
    }

    public KeyedStore build() {
        return this.state;
    }
}
