// Host stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public class BlockBehaviour {
    /** Nothing in the stand-in reads a block's properties, so none are kept. */
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        /**
         * Gives fresh properties, where Minecraft copies the given block's properties.
         */
        public static Properties m_60926_(Block block) { return new Properties(); }
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60913_(float hardness, float resistance) { return this; }
        public Properties m_60999_() { return this; }
        public Properties m_60918_(SoundType sound) { return this; }
        public Properties m_60955_() { return this; }
    }
}
