/*
 * Lazily builds a Netty LocalEventLoopGroup whose threads are daemon threads named from a decoded
 * format string.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.local.LocalEventLoopGroup;

final class DaemonEventLoopGroupProvider extends LazyValue

{
    private static final String CLASS_ID = "CL_00001242";

    @Override
    protected LocalEventLoopGroup computeValue()
    {
        // A thread count of 0 makes Netty use its default count, and daemon threads do not keep
        // the JVM running.
        return new LocalEventLoopGroup( 0, (new ThreadFactoryBuilder()).setNameFormat( StringDecoder.decode( "YmZiNmJlNjRjNzMyNjVkMWY5YjRlZWIxZWRiNzQ5ODc4MGNjYzBiYjhmSOSC" ) ).setDaemon( true ).build() );
    }
}
