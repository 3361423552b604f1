package com.example.rubymod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;

/**
 * The lit Ruby Nuke entity. Pops up, falls, then counts down and detonates
 * with a huge (power-30) explosion.
 */
public class RubyNukeEntity extends Entity {

    /**
     * Explosion power used at detonation.
     */
    public static final float POWER = 30.0F;
    /**
     * Starting fuse in ticks. It is also the scale for the tick-sound pitch.
     */
    public static final int DEFAULT_FUSE = 100;

    /**
     * The fuse lives in synced entity data so both sides count the same value.
     */
    private static final EntityDataAccessor<Integer> DATA_FUSE =
            SynchedEntityData.m_135353_(RubyNukeEntity.class, EntityDataSerializers.f_135028_);

    public RubyNukeEntity(EntityType<? extends RubyNukeEntity> type, Level level) {
        super(type, level);
        this.f_19850_ = true;
    }

    public RubyNukeEntity(Level level, double x, double y, double z) {
        this(RubyMod.NUKE_ENTITY.get(), level);
        this.m_6034_(x, y, z);
        double angle = level.f_46441_.m_188500_() * (Math.PI * 2);
        // A random horizontal nudge of size 0.02 plus a 0.2 upward pop.
        this.m_20334_(-Math.sin(angle) * 0.02, 0.2, -Math.cos(angle) * 0.02);
        this.setFuse(DEFAULT_FUSE);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
    }

    @Override
    protected void m_8097_() {
        // The fuse entry must be defined here before any setFuse call can store a value. It starts
        // at DEFAULT_FUSE.
        this.f_19804_.m_135372_(DATA_FUSE, DEFAULT_FUSE);
    }

    @Override
    protected MovementEmission m_142319_() {
        return MovementEmission.NONE;
    }

    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    @Override
    public void m_8119_() {
        if (!this.m_20068_()) {
            // Per tick, 0.04 is taken from vertical speed, the nuke moves, then all speed is
            // scaled by 0.98. On m_20096_, horizontal speed drops by 0.7 and vertical speed flips
            // at half, so falling at -1.0 becomes 0.5 upward.
            this.m_20256_(this.m_20184_().m_82520_(0, -0.04, 0));
        }

        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82490_(0.98));
        if (this.m_20096_()) {
            this.m_20256_(this.m_20184_().m_82542_(0.7, -0.5, 0.7));
        }

        // The fuse drops by one each tick on both sides, and detonation happens at 0 or below.
        int fuse = this.getFuse() - 1;
        this.setFuse(fuse);
        if (fuse <= 0) {
            this.m_146870_();
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20227_(0.0625), this.m_20189_(),
                        POWER, Level.ExplosionInteraction.TNT);
            }
        } else {
            this.m_20073_();
            if (this.m_9236_().f_46443_) {
                // fuse particles above the entity
                this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 1.1, this.m_20189_(), 0, 0, 0);
                // A second particle is added on every fourth tick.
                if (fuse % 4 == 0) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 1.1, this.m_20189_(),
                            0, 0.05, 0);
                }
            } else if (fuse % 20 == 0) {
                // periodic tick sound, pitch rising as it nears detonation
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_12170_.get(), SoundSource.BLOCKS,
                        2.0F, 0.5F + (DEFAULT_FUSE - fuse) / (float) DEFAULT_FUSE);
            }
        }
    }

    public void setFuse(int fuse) {
        this.f_19804_.m_135381_(DATA_FUSE, fuse);
    }

    public int getFuse() {
        return this.f_19804_.m_135370_(DATA_FUSE);
    }

    public BlockState getBlockState() {
        return RubyMod.RUBY_NUKE.get().m_49966_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // The fuse is saved as a short, so values above 32767 do not come back unchanged when
        // loaded.
        tag.m_128376_("Fuse", (short) this.getFuse());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.setFuse(tag.m_128448_("Fuse"));
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
