/*
 * Joins three OpenGL glGetString results with decoded separators into one string, and returns that
 * string as the Callable's result.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.opengl.GL11;

class GpuInfoCallable implements Callable {

    private static final String ID = "CL_00000645";
    final AppBootstrap bootstrap;

    GpuInfoCallable(AppBootstrap c) {
        bootstrap = c;
    }

    public String getGpuInfo() {
        // The caller must hold a current OpenGL context on this thread, because each glGetString
        // call reads from it.
        return GL11.glGetString(7937) + StringDecoder.decode("MzlkNmJlZGEwN2M3NjM3MmY2ZDhlMDQ3MDczYjY2MWRiYzkxZGZmNDFhSOSC") + GL11.glGetString(7938) + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + GL11.glGetString(7936);
    }

    @Override
    public Object call() {
        return this.getGpuInfo();
    }
}
