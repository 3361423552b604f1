/*
 * Turns a detonation by a RubyNukeEntity into a particle show that runs over the following level
 * ticks. onDetonate plays two sounds, sends an immediate flash and records a Blast in the shared
 * BLASTS list. onTick then advances each recorded blast that belongs to the ticking level through
 * step, which picks its effects from the blast's age, and drops the blast once that age passes
 * DURATION. Both handlers lock BLASTS. Every particle goes out through send, which delivers it
 * only to nearby players in the blast's level.
 */
package com.example.rubymod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Renders a layered blast effect after a Ruby Nuke detonation. */
@Mod.EventBusSubscriber(modid = RubyMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NukeBlastFx {

    /**
     * Age limit in ticks. A blast is stepped before its age is incremented and is removed only
     * when the age exceeds this value, so each blast gets 141 steps, at ages 0 through 140.
     */
    private static final int DURATION = 140;

    /**
     * One running effect: the level and centre it draws in, and the number of times it has been
     * stepped so far.
     */
    private static class Blast {
        final ServerLevel level; final Vec3 pos; int age = 0;
        Blast(ServerLevel level, Vec3 pos) { this.level = level; this.pos = pos; }
    }

    /**
     * Shared between onDetonate and onTick; every access is inside synchronized (BLASTS).
     */
    private static final List<Blast> BLASTS = new ArrayList<>();

    @SubscribeEvent
    public static void onDetonate(ExplosionEvent.Detonate event) {
        Level level = event.getLevel();
        // Returns early when f_46443_ is set or the level is not a ServerLevel, so blasts are
        // recorded only where send can reach players.
        if (level.f_46443_ || !(level instanceof ServerLevel sl)) return;
        // Explosions with any other exploder, including a null one, fail the instanceof test and
        // are ignored.
        if (!(event.getExplosion().getExploder() instanceof RubyNukeEntity)) return;
        Vec3 p = event.getExplosion().getPosition();
        synchronized (BLASTS) { BLASTS.add(new Blast(sl, p)); }
        sl.m_6263_(null, p.f_82479_, p.f_82480_, p.f_82481_, SoundEvents.f_11913_, SoundSource.BLOCKS, 8f, 0.5f);
        sl.m_6263_(null, p.f_82479_, p.f_82480_, p.f_82481_, SoundEvents.f_12090_, SoundSource.BLOCKS, 8f, 0.6f);
        // instant flash
        for (int i = 0; i < 12; i++) {
            // Twelve points 30 degrees (PI/6) apart ring the centre at radius 4, one block up.
            double a = i * Math.PI / 6;
            send(sl, ParticleTypes.f_123812_, p.f_82479_ + Math.cos(a) * 4, p.f_82480_ + 1, p.f_82481_ + Math.sin(a) * 4, 1, 0, 0, 0, 0);
        }
        send(sl, ParticleTypes.f_123747_, p.f_82479_, p.f_82480_ + 2, p.f_82481_, 6, 3, 3, 3, 0);
    }

    @SubscribeEvent
    public static void onTick(TickEvent.LevelTickEvent event) {
        // Acts once per level tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END || event.level.f_46443_) return;
        synchronized (BLASTS) {
            Iterator<Blast> it = BLASTS.iterator();
            while (it.hasNext()) {
                Blast b = it.next();
                // The list holds blasts from every level, so each level's tick steps only its own
                // blasts.
                if (b.level != event.level) continue;
                step(b);
                if (++b.age > DURATION) it.remove();
            }
        }
    }

    private static void send(ServerLevel l, ParticleOptions t, double x, double y, double z, int n, double dx, double dy, double dz, double speed) {
        // A player qualifies when m_20275_ at the particle point is below 192*192 = 36864; other
        // players receive nothing.
        for (ServerPlayer pl : l.m_6907_()) if (pl.m_20275_(x, y, z) < 192 * 192)
            l.m_8624_(pl, t, true, x, y, z, n, dx, dy, dz, speed);
    }

    private static void step(Blast b) {
        ServerLevel l = b.level;
        double cx = b.pos.f_82479_, cy = b.pos.f_82480_, cz = b.pos.f_82481_;
        // Every phase below is keyed on this age, and the phases overlap; at t = 20, for example,
        // the ring, stem and cap all draw.
        int t = b.age;

        // 1) expanding ground shockwave ring (first 25 ticks)
        if (t < 25) {
            // The radius grows 2.2 per tick, from 2 at t = 0 to 54.8 at t = 24. The point count
            // stays at five per unit of radius (10 up to 274), so the spacing holds steady as the
            // ring widens.
            double r = 2 + t * 2.2;
            int pts = (int) (r * 5);
            for (int i = 0; i < pts; i++) {
                double a = i * 2 * Math.PI / pts;
                double x = cx + Math.cos(a) * r, z = cz + Math.sin(a) * r;
                send(l, ParticleTypes.f_123796_, x, cy + 0.5, z, 1, 0.3, 0.2, 0.3, 0.05);
                if (i % 3 == 0) send(l, ParticleTypes.f_123755_, x, cy + 1, z, 1, 0.5, 0.5, 0.5, 0.02);
                if (i % 8 == 0) send(l, ParticleTypes.f_123813_, x, cy + 1, z, 1, 0, 0, 0, 0);
            }
        }

        // 2) rising column / stem (top reaches 34 blocks at t=17)
        int stemTop = Math.min(t * 2, 34);
        if (t < 70) {
            // Draws at most four even heights ending at stemTop. Once stemTop caps at 34 (t = 17),
            // these are 28, 30, 32 and 34, and the spread rr shrinks to 1.48 at 34.
            for (int h = Math.max(0, stemTop - 6); h <= stemTop; h += 2) {
                double rr = 2.5 - h * 0.03;
                send(l, ParticleTypes.f_123778_, cx, cy + h, cz, 2, rr, 0.5, rr, 0.01);
                send(l, ParticleTypes.f_123755_, cx, cy + h, cz, 4, rr, 0.5, rr, 0.02);
                if (h < 20) send(l, ParticleTypes.f_123744_, cx, cy + h, cz, 3, rr * 0.7, 0.5, rr * 0.7, 0.05);
                if (h < 10) send(l, ParticleTypes.f_123756_, cx, cy + h, cz, 1, rr, 0.5, rr, 0);
            }
        }

        // 3) expanding mushroom cap (from t=12 until t=100)
        if (t >= 12 && t < 100) {
            int ct = t - 12;
            // capY climbs 0.1 per tick to at most 6 above the 34 offset, reached at t = 72; R
            // reaches its cap of 16 earlier, at t = 60.
            double capY = cy + 34 + Math.min(ct * 0.10, 6);          // cap rises
            double R = Math.min(4 + ct * 0.25, 16);                  // cap radius grows
            int pts = 36;
            for (int i = 0; i < pts; i++) {
                // Adding ct * 0.05 radians turns all 36 spokes a little further each tick.
                double a = i * 2 * Math.PI / pts + ct * 0.05;
                for (int k = 0; k < 3; k++) {
                    double ang = k * Math.PI / 3;
                    // The three k angles (0, 60 and 120 degrees) give a curved cross-section. With
                    // R = 16 their radii are 21.6, 18.8 and 13.2, and their heights are 2 below,
                    // about 4.2 above and about 4.2 above capY.
                    double rad = R + Math.cos(ang) * R * 0.35;
                    double y = capY + Math.sin(ang) * R * 0.45 - 2;
                    double x = cx + Math.cos(a) * rad, z = cz + Math.sin(a) * rad;
                    send(l, ParticleTypes.f_123796_, x, y, z, 2, 0.8, 0.5, 0.8, 0.01);
                    if (i % 2 == 0) send(l, ParticleTypes.f_123755_, x, y, z, 1, 0.8, 0.5, 0.8, 0.01);
                }
                // underbelly beneath the cap
                if (i % 4 == 0) send(l, ParticleTypes.f_123744_, cx + Math.cos(a) * R * 0.5, capY - 1, cz + Math.sin(a) * R * 0.5, 1, 1, 0.5, 1, 0.02);
            }
            // core inside cap
            send(l, ParticleTypes.f_123777_, cx, capY - 3, cz, 6, R * 0.5, 1, R * 0.5, 0.01);
        }

        // 4) lingering rings high above (every 4 ticks from t=60)
        if (t >= 60 && (t % 4 == 0)) {
            for (int i = 0; i < 6; i++) {
                // Adding t itself, in radians, shifts the six puffs by a different angle each time
                // this fires; i % 3 spreads them over heights 20, 28 and 36.
                double a = i * Math.PI / 3 + t;
                send(l, ParticleTypes.f_123762_, cx + Math.cos(a) * 10, cy + 20 + (i % 3) * 8, cz + Math.sin(a) * 10, 4, 4, 2, 4, 0.01);
            }
        }
    }
}
