/*
 * Sets up each new Netty channel with an inbound client whose handler uses the host's command
 * registry.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

class PipelineInitializer extends ChannelInitializer
{
    private static final String classId = "CL_00001451";
    final LocalServerHost host;
    
    PipelineInitializer(LocalServerHost c)
    {
        this.host = c;
    }
    
    protected void initChannel(Channel channel)
    {
        NetworkClient c = new NetworkClient(PacketDirection.INBOUND);
        c.setHandler(new PipelineHandler(this.host.commandRegistry, c));
        // The client is queued in the host's pending collection before it joins the pipeline.
        this.host.pending.add(c);
        channel.pipeline().addLast(StringDecoder.decode("N2E0Y2YwOTEzNGQ4NmJiM2I1YzFkNGZhMjY2MTllZDliNjM0ZGM1NjliNGQ5SOSC"), c);
    }
}
