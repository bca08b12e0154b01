/*
 * Supplies, through LazyValue's computeValue hook, a Netty NIO event loop group whose threads are
 * daemons, so they do not keep the JVM alive.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.nio.NioEventLoopGroup;

final class EventLoopGroupFactory extends LazyValue {
   private static final String ResourceLocation3 = "CL_00001448";

   protected NioEventLoopGroup createGroup() {
      // A thread count of zero makes Netty choose its default count.
      return new NioEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(StringDecoder.decode("Yjk3OTBlMDMxZGE3NDgyZGZlNzdhYTdjMDliYzJhM2M1SOSC")).setDaemon(true).build());
   }

   @Override
   protected Object computeValue() {
      return this.createGroup();
   }
}
