// Host stand-in.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19850_, f_19863_;
    public int f_19797_;
    public double f_19854_, f_19855_, f_19856_;
    private final EntityType<?> type;
    private final Level level;
    private final Set<String> tags = new HashSet<>();
    private double x, y, z;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean onGround, removed;
    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }
    protected void m_8097_() {}
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}
    protected MovementEmission m_142319_() { return MovementEmission.ALL; }
    public boolean m_6087_() { return false; }
    public boolean m_6060_() { return false; }
    /**
     * Empty here; Minecraft's tick runs baseTick.
     */
    public void m_8119_() {}
    public Packet<ClientGamePacketListener> m_5654_() { return new Packet<>(this); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20227_(double scale) { return y + type.height * scale; }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public Set<String> m_19880_() { return tags; }
    /**
     * No 1024-tag cap here, unlike Minecraft's addTag.
     */
    public boolean m_20049_(String tag) { return tags.add(tag); }

    /**
     * Falls only straight down onto any block that isn't Blocks.f_50016_, treating it as a full
     * cube; Minecraft collides bounding boxes on every axis.
     */
    public void m_6478_(MoverType type, Vec3 by) {
        double ny = y + by.f_82480_;
        onGround = false;
        for (int b = (int) Math.floor(y) - 1; by.f_82480_ < 0 && b >= Math.floor(ny); b--) {
            if (solid(x, b, z)) {
                ny = b + 1;
                onGround = true;
                break;
            }
        }
        y = ny;
        f_19863_ = solid(x + by.f_82479_, y, z + by.f_82481_);
        if (!f_19863_) {
            x += by.f_82479_;
            z += by.f_82481_;
        }
    }

    private boolean solid(double x, double y, double z) {
        BlockPos pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        return !level.getBlockState(pos).m_60713_(Blocks.f_50016_);
    }

    public boolean m_20096_() { return onGround; }
    public boolean m_20068_() { return false; }
    public boolean m_20073_() { return false; }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public Level m_9236_() { return level; }
    public enum MovementEmission { NONE, ALL }
}
