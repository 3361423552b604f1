// Host stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_49996_ = new Block(BlockBehaviour.Properties.m_284310_());
    /** The signal source: a block beside it has a redstone signal. */
    public static final Block REDSTONE_BLOCK = new Block(BlockBehaviour.Properties.m_284310_());
}
