/*
 * Reserves one id per render type from a base id returned by GlUtil.genLists, and maps each type
 * to base plus its ordinal. Flush frees that range.
 */
package unnamed;

public class EnumSlotContainer extends VertexBatch {
    private final int slotCount = GlUtil.genLists(
            EnumBlockRenderType.values().length);
    private static final String classId = "CL_00002453";

    public EnumSlotContainer(World2 world,
            Config2 config, Vec3 pos, int id) {
        super(world, config, pos, id);
    }

	// Get the slot index
    public int indexOf(EnumBlockRenderType type,
            EnumFlagRegistry registry) {
		// If not enabled
        return !registry.isEnabled(type)?
        slotCount+type
        .ordinal():-1;
    }

	// Reset the slots
    @Override
    public void flush() {
        super.flush();
        // Frees the same count that was reserved, starting at the same base.
        GlUtil.deleteLists(this.slotCount,
                EnumBlockRenderType.values().length);
    }
}
