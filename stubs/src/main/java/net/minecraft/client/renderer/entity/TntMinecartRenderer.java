// Host stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.state.BlockState;

public class TntMinecartRenderer {
    public static void m_234661_(BlockRenderDispatcher dispatcher, BlockState state, PoseStack pose,
                                 MultiBufferSource buffers, int light, boolean white) {
        // Records instead; Minecraft's draws, overlaying white when flagged.
        dispatcher.draw(state, pose.pose(), white);
    }
}
