/*
 * Supplies a Netty local event loop group as a lazily computed value.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.local.LocalEventLoopGroup;

final class LocalEventLoopProvider extends LazyValue
{
    private static final String CLASS_ID = "CL_00001449";

    protected LocalEventLoopGroup createEventLoopGroup()
    {
        // Zero threads means Netty's default thread count, and daemon threads don't keep the JVM
        // alive.
        return new LocalEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat(StringDecoder.decode("Y2EyZDYwMjg0ZWE3ZDc1NDlkZWY5MjYxMDY5YjIwZTAwOGExSOSC")).setDaemon(true).build());
    }

    @Override
    protected Object computeValue()
    {
        return this.createEventLoopGroup();
    }
}
