package com.example.rubymod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Makes spawned Ruby NUKEs "fall from the sky": newly spawned nukes are moved
 * up to 100 blocks above their spawn point (capped below the build limit) and
 * keep dropping, trailing particles and playing a warning sound until they
 * land, which arms them.
 */
@Mod.EventBusSubscriber(modid = RubyMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NukeDrop {

    /**
     * A nuke that already carries this tag is never lifted again, so each nuke gets at most one
     * lift.
     */
    private static final String TAG    = "rubymod_falling";
    private static final int    DROP_HEIGHT = 100;   // blocks above spawn

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_ || !(event.getEntity() instanceof RubyNukeEntity nuke)) return;
        if (nuke.m_19880_().contains(TAG)) return;
        nuke.m_20049_(TAG);

        // Example: a nuke spawned at y=64 moves to 164. The result never exceeds two below the
        // level's m_151558_ value.
        double y = Math.min(nuke.m_20186_() + DROP_HEIGHT, event.getLevel().m_151558_() - 2);
        nuke.m_6034_(nuke.m_20185_(), y, nuke.m_20189_());
        nuke.m_20334_(0, -0.5, 0);
        // A nuke spawned with this fuse explodes only when landing sets its fuse to 1, or after
        // 1200 ticks, since the entity takes one from its fuse each tick.
        nuke.setFuse(1200);    // long fuse; landing arms it

        if (event.getLevel() instanceof ServerLevel sl) {
            sl.m_6263_(null, nuke.m_20185_(), nuke.m_20186_(), nuke.m_20189_(),
                    SoundEvents.f_11932_, SoundSource.BLOCKS, 6f, 0.5f);
        }
    }

    @SubscribeEvent
    public static void onTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel sl)) return;

        for (Entity e : sl.m_8583_()) {
            if (!(e instanceof RubyNukeEntity nuke)) continue;
            // Untagged nukes are skipped. So are nukes already at fuse 1 or below, which means the
            // landing branch sets the fuse only once.
            if (!nuke.m_19880_().contains(TAG) || nuke.getFuse() <= 1) continue;
            if (!nuke.m_20096_() && !nuke.f_19863_) {
                // still falling: trail particles
                sl.m_8767_(ParticleTypes.f_123744_, nuke.m_20185_(), nuke.m_20186_() + 1, nuke.m_20189_(), 4, 0.2, 0.3, 0.2, 0.02);
                sl.m_8767_(ParticleTypes.f_123755_, nuke.m_20185_(), nuke.m_20186_() + 2, nuke.m_20189_(), 6, 0.3, 1.0, 0.3, 0.01);
                sl.m_8767_(ParticleTypes.f_123796_, nuke.m_20185_(), nuke.m_20186_() + 3, nuke.m_20189_(), 2, 0.3, 1.0, 0.3, 0.01);
                // The warning sound plays on every tenth tick of the nuke's own f_19797_ count.
                if (nuke.f_19797_ % 10 == 0)
                    sl.m_6263_(null, nuke.m_20185_(), nuke.m_20186_(), nuke.m_20189_(),
                            SoundEvents.f_11929_, SoundSource.BLOCKS, 4f, 0.5f); // warning sound
            } else {
                // landed or hit a wall -> detonate on the next tick
                nuke.setFuse(1);
            }
        }
    }
}
