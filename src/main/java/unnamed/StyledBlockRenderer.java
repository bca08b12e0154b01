package unnamed;

public class StyledBlockRenderer extends EntryRegistry5 {
    protected EmptyItem item;
    private static final String CLASS_CODE = "CL_00000039";

    public StyledBlockRenderer(EmptyItem item) {
        this.item = item;
        this.level = 1;
        this.isCompatibleWith(item.getStack());
        this.setAnchor(Anchor.DEFAULT);
    }

    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget context, World2 world, Vec3 pos, Direction facing, float hitX, float hitY, float hitZ) {
        if (!context.canMerge(pos.offset(facing), facing, stack)) return false;
        KeyedStore targetState = world.getState(pos);
        Box targetShape = targetState.getShape();
        // Only converts when the position above has the PASS verdict
        if(facing != Direction.UP && world.getState(pos.up()).getShape().getFace() == Verdict.PASS) {
            if (targetShape == Shapes.SOLID_BOX) {
                return drawItem(stack, context, world, pos, Shapes.DEFAULT_BOX.defaultState());
            }
            if (targetShape == Shapes.ROUND_BOX) {
                // Alignments other than NONE and CENTER leave the switch and fall through to
                // false.
                switch ((Alignment) targetState.get(Keys.ALIGN)) {
                    case NONE: return drawItem(stack, context, world, pos, Shapes.DEFAULT_BOX.defaultState());
                    case CENTER:
                        return drawItem(stack, context, world, pos, Shapes.ROUND_BOX.defaultState().with(Keys.ALIGN, Alignment.CENTER));
                }
            }

        }
        return false;
    }

    protected boolean drawItem(ItemStack stack, AbstractHighlightWidget context, World2 world, Vec3 pos, KeyedStore state) {
        // Centred on the block; the second size is (maxX + 1) / 2, so a maxX of 1 gives 1.0, and
        // the third is 80% of the bounds.
        world.getSpan(pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f,
                state.getShape().profile.getMinY(),
                (state.getShape().profile.getMaxX() + 1f) / 2f,
                state.getShape().profile.getBounds() * 0.8f);
        // A read-only world still gets the span call and reports success, but neither the state
        // nor the stack timer changes.
        if (world.readOnly) return true;
        world.markDirty(pos, state);
        stack.updateTimer(1, context);
        return true;
    }

    @Override
    public boolean isActivated() {
        return true;
    }

    public String describe() { return item.toString(); }
}
