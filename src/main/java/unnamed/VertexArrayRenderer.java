/*
 * Draws the vertices a VertexBufferWriter has collected by pointing client-side arrays straight
 * into the writer's ByteBuffer. drawVertexArrays walks the writer's element list once to set a
 * pointer and enable a client state for each element. It then issues a single glDrawArrays and
 * walks the same list again to disable those states. Finally it resets the writer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class VertexArrayRenderer {
    private static final String classId = "CL_00002567";

    /**
     * Returns mode unchanged. When mode is zero or negative, nothing is bound or drawn, but the
     * writer is still reset.
     */
    public int drawVertexArrays(VertexBufferWriter writer, int mode) {
        if (mode > 0) {
            IndexedItemList listHelper = writer.getItemList();
            // The same stride goes to every pointer call, so each attribute is read from one
            // shared record per vertex.
            int stride = listHelper.getVertexSize();
            ByteBuffer buffer = writer.getByteBuffer();
            List<Allocation> list = listHelper.getElements();
            // Point each client-side array at its element inside the shared buffer
            for (Allocation allocation : list) {
                Kind listItem = allocation.getCategory();
                int glType = allocation.getFormatConstants().getGlType();
                int textureUnit = allocation.getIndex();
                // INDICES maps each category ordinal to a case number. Ordinals that map to
                // anything outside 1 to 4 are skipped, both here and in the disable loop.
                switch (CategoryIndexMap.INDICES[listItem.ordinal()]) {
                    case 1: {
                        // The buffer position is moved before each pointer call because LWJGL
                        // pointer functions read from the buffer's current position, so this sets
                        // where the element starts.
                        buffer.position(allocation.getCount());
                        GL11.glVertexPointer(allocation.getLimit(), glType, stride, buffer);
                        GL11.glEnableClientState(32884);
                        break;
                    }
                    case 2: {
                        buffer.position(allocation.getCount());
                        // Texture coordinates go to the unit offset by the element's index; for
                        // example, index 1 selects textureUnitBase + 1. The base unit is restored
                        // afterwards so later calls act on it.
                        ClientStateHelper.clientActiveTexture(ClientStateHelper.textureUnitBase + textureUnit);
                        GL11.glTexCoordPointer(allocation.getLimit(), glType, stride, buffer);
                        GL11.glEnableClientState(32888);
                        ClientStateHelper.clientActiveTexture(ClientStateHelper.textureUnitBase);
                        break;
                    }
                    case 3: {
                        buffer.position(allocation.getCount());
                        GL11.glColorPointer(allocation.getLimit(), glType, stride, buffer);
                        GL11.glEnableClientState(32886);
                        break;
                    }
                    case 4: {
                        buffer.position(allocation.getCount());
                        GL11.glNormalPointer(glType, stride, buffer);
                        GL11.glEnableClientState(32885);
                        break;
                    }
                    default:
                        break;
                }
            }
            // Every pointer must already be set and enabled here, since drawing reads vertices 0
            // up to getVertexCount from them.
            GL11.glDrawArrays(writer.getDrawMode(), 0, writer.getVertexCount());
            // Disable the client-side arrays enabled above
            for (Allocation allocation : list) {
                Kind listItem = allocation.getCategory();
                int textureUnit = allocation.getIndex();
                switch (CategoryIndexMap.INDICES[listItem.ordinal()]) {
                    case 1: {
                        GL11.glDisableClientState(32884);
                        break;
                    }
                    case 2: {
                        ClientStateHelper.clientActiveTexture(ClientStateHelper.textureUnitBase + textureUnit);
                        GL11.glDisableClientState(32888);
                        ClientStateHelper.clientActiveTexture(ClientStateHelper.textureUnitBase);
                        break;
                    }
                    case 3: {
                        GL11.glDisableClientState(32886);
                        GlState.resetColor();
                        break;
                    }
                    case 4: {
                        GL11.glDisableClientState(32885);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        // Reached even when mode skipped drawing, so the writer is reset on both paths.
        writer.resetState();
        return mode;
    }
}
