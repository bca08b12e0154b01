package unnamed;
import java.util.List;

public class CacheLevels
{

    /**
     * Draws the models held in the last group of lists, oriented by the widget's yaw and pitch.
     */
    public void addFaceQuads(AbstractAnimatedWidget widget, float partialTicks)
    {
        // Degrees-to-radians factor (pi/180), so yaw and pitch are taken as degrees.
        float f = 0.017453292F;
        float sy = MathUtil.sin(widget.yaw * f);
        float cy = MathUtil.cos(widget.yaw * f);
        float xc = -cy * MathUtil.cos(widget.pitch * f);
        float zc = sy * MathUtil.cos(widget.pitch * f);
        float yc = MathUtil.sin(widget.pitch * f);
        // Only the two lists in group 3 are drawn here.
        for (int i = 0; i < 2; i++)
        {
            List<JitteredBoxModel> modelList = quadLists[3][i];
            if (!modelList.isEmpty())
            {
                VertexBufferWriter wr = Tessellator.getInstance().getBuffer();
                for (int c = 0; c < modelList.size(); c++)
                {
                    JitteredBoxModel model = modelList.get(c);
                    // Each model's brightness is applied before it draws, so lighting is per
                    // model.
                    wr.applyState(model.getBrightness(partialTicks));
                    model.drawFaces(wr, widget, partialTicks, sy, yc, cy, xc, zc);
                }
            }
        }
    }

    public void clearCells(World2 world)
    {
        level = world;
        // Empties all 4 x 2 lists and the pending queue, so nothing from the previous world stays.
        for (int l = 0; l < 4; l++)
        {
            for (int h = 0; h < 2; h++)
            {
                quadLists[l][h].clear();
            }
        }
        pending.clear();
    }

    public void populateCells(Vec3 pos, KeyedStore state)
    {
        // Empty-material blocks produce no particles.
        if (state.getBlock().getMaterial() == Material.EMPTY)
        {
            return;
        }
        KeyedStore actual = state.getBlock().getActualState(state, level, pos);
        // Splits the block into a dens x dens x dens grid of particles
        int dens = 4;
        // With dens 4, sample centres sit at 0.125, 0.375, 0.625 and 0.875 inside the block, so
        // the centre offsets passed on run from -0.375 to 0.375.
        for (int x = 0; x < dens; x++)
        {
            for (int y = 0; y < dens; y++)
            {
                for (int z = 0; z < dens; z++)
                {
                    //Calculate relative position
                    double xx = pos.getX() + (x + 0.5) / dens;
                    double yy = pos.getY() + (y + 0.5) / dens;
                    double zz = pos.getZ() + (z + 0.5) / dens;
                    //Make particle box
                    addParticle(new TintedBox2(level, xx, yy, zz, xx - pos.getX() - 0.5, yy - pos.getY() - 0.5, zz - pos.getZ() - 0.5, actual).createParticle(pos));
                }
            }
        }
    }
}
