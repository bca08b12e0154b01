/*
 * A glass pane that joins only four specific panes and can be placed anywhere. When refreshLayer
 * runs off the remote side with the special tool in the main hand, it records a mined stat and
 * applies an effect with one stack of a fifth pane; every other case goes to the parent.
 */
package unnamed;

import java.util.Random;

public class CustomPaneBlock extends ThinPaneBlock {

    private static final String ID = "CL_00000224";

    protected CustomPaneBlock() {
        super(Material.GLASS);
        float offset = 0.4F;
        // With offset 0.4 the box spans 0.1 to 0.9 horizontally and 0 to 0.8 in height.
        setBounds(0.5F - offset, 0.0F, 0.5F - offset, 0.5F + offset, 0.8F, 0.5F + offset);
    }

    @Override
    protected boolean canConnectTo(Box box) {
        return box == Blocks.PANE_1
                || box == Blocks.PANE_2
                || box == Blocks.PANE_3
                || box == Blocks.PANE_4;
    }

    @Override
    public boolean canPlaceAt(World2 world,
            Vec3 pos) {
        return true;
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore store,
            Random random, int i) {
        return null;
    }

    @Override
    public void refreshLayer(World2 world,
            AbstractHighlightWidget widget,
            Vec3 pos,
            KeyedStore store,
            TileEntity tileEntity) {
        // The null check comes first so the item lookup below never runs on an empty hand.
        if (world.isRemote || widget.getMainHandItem() == null) {
            super.refreshLayer(world, widget, pos, store, tileEntity);
            return;
        }
        if (widget.getMainHandItem().getItem() != Items.specialTool) {
            super.refreshLayer(world, widget, pos, store, tileEntity);
            return;
        }
        widget.addStat(Stats.BLOCK_MINED[Box.getIdFromBlock(this)]);
        Box.applyEffect(world, pos, new ItemStack(Blocks.PANE_5, 1, 0));
    }
}
