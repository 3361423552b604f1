// Host stand-in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.ExplosionEvent;

public class Level {
    private static final int[][] SIDES = { { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public int m_151558_() { return 320; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Flags are ignored: each call runs m_6807_ and m_6861_ on all six neighbours, whereas
     * Minecraft obeys the flags.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (state.m_60713_(Blocks.f_50016_)) blocks.remove(pos);
        else blocks.put(pos, state);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        for (BlockPos side : around(pos)) {
            BlockState neighbour = getBlockState(side);
            neighbour.m_60734_().m_6861_(neighbour, this, side, state.m_60734_(), pos, false);
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /**
     * Only an adjacent REDSTONE_BLOCK powers here; Minecraft asks each neighbour for a signal.
     */
    public boolean m_276867_(BlockPos pos) {
        return around(pos).stream().anyMatch(side -> getBlockState(side).m_60713_(Blocks.REDSTONE_BLOCK));
    }

    private static List<BlockPos> around(BlockPos pos) {
        List<BlockPos> sides = new ArrayList<>();
        for (int[] s : SIDES) sides.add(new BlockPos(pos.m_123341_() + s[0], pos.m_123342_() + s[1], pos.m_123343_() + s[2]));
        return sides;
    }

    /**
     * Cancelling the join event is ignored here, unlike Forge.
     */
    public boolean m_7967_(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return entities.add(entity);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(type);
    }

    /**
     * Clears each block whose centre lies within power blocks, with no resistance or rays, unlike
     * Minecraft.
     */
    public Explosion m_254849_(Entity exploder, double x, double y, double z, float power, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(exploder, new Vec3(x, y, z));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, explosion));
        for (BlockPos pos : List.copyOf(blocks.keySet())) {
            double dx = pos.m_123341_() + 0.5 - x, dy = pos.m_123342_() + 0.5 - y, dz = pos.m_123343_() + 0.5 - z;
            BlockState state = getBlockState(pos);
            if (dx * dx + dy * dy + dz * dz > power * power || state.m_60713_(Blocks.f_50016_)) continue;
            m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            state.m_60734_().m_7592_(this, pos, explosion);
        }
        return explosion;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity e : List.copyOf(entities)) {
            if (e.m_213877_()) continue;
            e.f_19854_ = e.m_20185_();
            e.f_19855_ = e.m_20186_();
            e.f_19856_ = e.m_20189_();
            e.f_19797_++;
            e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    public enum ExplosionInteraction { TNT }
}
