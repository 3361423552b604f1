/*
 * Draws the nuke entity's block state through TntMinecartRenderer's shared block-drawing helper,
 * using the dispatcher captured at construction. When the fuse nears zero, a factor between 1 and
 * 1.3 is computed and applied to the pose. The boolean passed to the helper alternates every five
 * fuse ticks.
 */
package com.example.rubymod.client;

import com.example.rubymod.RubyNukeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TntMinecartRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Vanilla-TNT-style renderer for the ruby nuke: swells the block shortly before
 * detonation and flashes it white while the fuse burns.
 */
public class RubyNukeRenderer extends EntityRenderer<RubyNukeEntity> {
    /**
     * Fetched once from the context and reused on every frame.
     */
    private final BlockRenderDispatcher blockRenderer;

    public RubyNukeRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.f_114477_ = 0.6F;
        this.blockRenderer = ctx.m_234597_();
    }

    @Override
    public void m_7392_(RubyNukeEntity nuke, float yaw, float partialTicks, PoseStack pose,
                       MultiBufferSource buffers, int packedLight) {
        pose.m_85836_();
        pose.m_85837_(0.0, 0.5, 0.0);
        int fuse = nuke.getFuse();
        // Interpolated ticks left: with fuse 5 and partialTicks 0.5 this gives 5.5, which is below
        // 10, so the growth branch runs.
        if (fuse - partialTicks + 1.0F < 10.0F) {
            // Tracing fuse 5 with partialTicks 0.5: p = 1 − 5.5/10 = 0.45. The clamp keeps p at 1
            // when the fuse goes negative.
            float p = 1.0F - (fuse - partialTicks + 1.0F) / 10.0F;
            p = Mth.m_14036_(p, 0.0F, 1.0F);
            // Fourth power: 0.45 becomes about 0.041, so s is about 1.012. Growth stays slight
            // until the final ticks and peaks at s = 1.3 when p = 1.
            p *= p; p *= p;
            float s = 1.0F + p * 0.3F;
            pose.m_85841_(s, s, s);
        }
        pose.m_252781_(Axis.f_252436_.m_252977_(-90.0F));
        pose.m_85837_(-0.5, -0.5, 0.5);
        pose.m_252781_(Axis.f_252436_.m_252977_(90.0F));
        // Integer division makes the flag true for fuse 0–4 and 10–14 and false for 5–9, so it
        // flips every five ticks.
        TntMinecartRenderer.m_234661_(this.blockRenderer, nuke.getBlockState(),
                pose, buffers, packedLight, fuse / 5 % 2 == 0);
        pose.m_85849_();
        super.m_7392_(nuke, yaw, partialTicks, pose, buffers, packedLight);
    }

    /**
     * Returns the same TextureAtlas constant for every entity.
     */
    @Override
    public ResourceLocation m_5478_(RubyNukeEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
