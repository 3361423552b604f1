// Host stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class TntMinecartRenderer {
    public static void m_234661_(BlockRenderDispatcher dispatcher, BlockState state, PoseStack pose,
                                 MultiBufferSource buffers, int light, boolean white) {
        dispatcher.drawn.add(new BlockRenderDispatcher.Drawn(state, new Matrix4f(pose.pose()), white));
    }
}
