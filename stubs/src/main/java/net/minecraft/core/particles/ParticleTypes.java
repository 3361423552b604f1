// Host stand-in.
package net.minecraft.core.particles;

public enum ParticleTypes implements ParticleOptions { f_123762_, f_123744_, f_123755_, f_123796_, f_123812_, f_123747_, f_123813_, f_123778_, f_123756_, f_123777_ }
