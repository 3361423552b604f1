// Host stand-in.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /**
     * Records what Minecraft would send over the connection.
     */
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Packet<?>> packets = new ArrayList<>();
    public ServerPlayer(ServerLevel level, double x, double y, double z) { super(level); m_6034_(x, y, z); }
}
