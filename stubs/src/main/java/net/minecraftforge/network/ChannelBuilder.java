// Stand-in for Forge's ChannelBuilder.
package net.minecraftforge.network;

public class ChannelBuilder {
    /**
     * The name is ignored here, while Forge ties the channel to it.
     */
    public static ChannelBuilder named(net.minecraft.resources.Identifier name) { return new ChannelBuilder(); }
    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
