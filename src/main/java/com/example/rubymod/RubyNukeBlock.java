/*
 * A block that turns into a lit RubyNukeEntity. ignite spawns the entity at the centre of the
 * block column and plays a sound. The placement, neighbour-change and projectile hooks call it and
 * then m_7471_; the use hook calls it and then sets the position to Blocks.f_50016_. The explosion
 * hook instead spawns its own entity with a recomputed fuse.
 */
package com.example.rubymod;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class RubyNukeBlock extends Block {

    public RubyNukeBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /** Spawn the lit nuke entity. */
    public static void ignite(Level level, BlockPos pos) {
        // Nothing is spawned when f_46443_ is set, but callers still carry out their own block
        // changes after this returns.
        if (level.f_46443_) return;
        RubyNukeEntity nuke = new RubyNukeEntity(level,
                pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7967_(nuke);
        level.m_6263_(null, nuke.m_20185_(), nuke.m_20186_(), nuke.m_20189_(),
                SoundEvents.f_12512_, SoundSource.BLOCKS, 1.0F, 0.6F);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moved) {
        // Requiring a different previous block keeps a state change of this same block from
        // igniting it. Ignition also needs m_276867_ at pos.
        if (!old.m_60713_(state.m_60734_()) && level.m_276867_(pos)) {
            ignite(level, pos);
            level.m_7471_(pos, false);
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos,
                                Block neighborBlock, BlockPos fromPos, boolean moved) {
        // Unlike the placement hook, this re-checks only m_276867_ on any neighbour change, with
        // no test of an old state.
        if (level.m_276867_(pos)) {
            ignite(level, pos);
            level.m_7471_(pos, false);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        // Either of two held items ignites the block. When m_7500_ is false, the first item is
        // worn down through m_41622_ with a callback on the hand, and the second shrinks by one.
        if (stack.m_150930_(Items.f_42409_) || stack.m_150930_(Items.f_42613_)) {
            ignite(level, pos);
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
            if (!player.m_7500_()) {
                if (stack.m_150930_(Items.f_42409_)) {
                    stack.m_41622_(1, player, p -> p.m_21190_(hand));
                } else {
                    stack.m_41774_(1);
                }
            }
            // The result is chosen from f_46443_, so the same use is reported on both sides.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        // Only a projectile for which m_6060_ is true ignites the block, at the hit position.
        if (!level.f_46443_ && projectile.m_6060_()) {
            BlockPos pos = hit.m_82425_();
            ignite(level, pos);
            level.m_7471_(pos, false);
        }
    }

    @Override
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
        if (level.f_46443_) return;
        RubyNukeEntity nuke = new RubyNukeEntity(level,
                pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        // getFuse() is 100 here, set by the constructor, so this evaluates m_188503_(25) + 12.
        nuke.setFuse(level.f_46441_.m_188503_(nuke.getFuse() / 4) + nuke.getFuse() / 8);
        level.m_7967_(nuke);
    }

    @Override
    public boolean m_6903_(Explosion explosion) {
        return false;
    }
}
