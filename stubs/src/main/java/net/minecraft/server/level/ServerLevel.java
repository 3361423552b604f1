// Host stand-in.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();
    public ServerLevel() { super(false); }
    public List<ServerPlayer> m_6907_() { return players; }
    public Iterable<Entity> m_8583_() { return entities; }

    public void m_8624_(ServerPlayer player, ParticleOptions type, boolean force, double x, double y, double z,
                        int count, double dx, double dy, double dz, double speed) {
        double range = force ? 512 : 32;
        // Adds one entry per call, ignoring count.
        if (player.m_20275_(x, y, z) < range * range) player.particles.add(type);
    }

    public void m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (ServerPlayer p : players) m_8624_(p, type, false, x, y, z, count, dx, dy, dz, speed);
    }

    @Override
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (ServerPlayer p : players) p.sounds.add(sound);
    }

    @Override
    public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        for (ServerPlayer p : players) p.packets.add(entity.m_5654_());
        return true;
    }
}
