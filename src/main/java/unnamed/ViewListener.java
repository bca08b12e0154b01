/*
 * Passes each single-stack write to the bootstrap's player controller; the other writer callbacks
 * do nothing.
 */
package unnamed;

import java.util.List;

public class ViewListener implements EntryWriter2
{
    private final AppBootstrap viewModel;
    private static final String classId = "CL_00000751";

    public ViewListener(AppBootstrap bootstrap)
    {
        this.viewModel = bootstrap;
    }

    @Override
    public void writeAll(BlockSlider blockSlider, List list)
    {
    }

    @Override
    public void writeStack(BlockSlider blockSlider, int i, ItemStack stack)
    {
        // Binds the stack to slot index i; the BlockSlider argument is not used.
        this.viewModel.playerController.bindSlot(stack, i);
    }

    @Override
    public void writeSlot(BlockSlider blockSlider, int i1, int i2)
    {
    }

    @Override
    public void writeSequence(BlockSlider blockSlider, DoubleSequence sequence)
    {
    }
}
