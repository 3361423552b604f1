// Host stand-in.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
    /**
     * The experience range is ignored here.
     */
    public DropExperienceBlock(BlockBehaviour.Properties properties, UniformInt experience) { super(properties); }
}
