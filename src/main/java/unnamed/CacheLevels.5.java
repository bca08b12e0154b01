/*
 * Draws the models in both lists of group 3, setting the buffer's state from each model's
 * brightness and passing precomputed yaw and pitch trig terms so the faces can be oriented.
 */
package unnamed;
import java.util.List;

public class CacheLevels
{

    /**
     * Draws the models held in the last group of lists, oriented by the widget's yaw and pitch.
     */
    public void addFaceQuads(AbstractAnimatedWidget widget, float partialTicks)
    {
        // Degrees-to-radians factor (pi/180): a yaw of 90 becomes about 1.5708.
        float f = 0.017453292F;
        float sy = MathUtil.sin(widget.yaw * f);
        float cy = MathUtil.cos(widget.yaw * f);
        float xc = -cy * MathUtil.cos(widget.pitch * f);
        float zc = sy * MathUtil.cos(widget.pitch * f);
        float yc = MathUtil.sin(widget.pitch * f);
        for (int i = 0; i < 2; i++)
        {
            List<JitteredBoxModel> modelList = quadLists[3][i];
            // Empty lists skip fetching the buffer.
            if (!modelList.isEmpty())
            {
                VertexBufferWriter wr = Tessellator.getInstance().getBuffer();
                for (int c = 0; c < modelList.size(); c++)
                {
                    JitteredBoxModel model = modelList.get(c);
                    // State is set per model, before its faces draw.
                    wr.applyState(model.getBrightness(partialTicks));
                    model.drawFaces(wr, widget, partialTicks, sy, yc, cy, xc, zc);
                }
            }
        }
    }
}
