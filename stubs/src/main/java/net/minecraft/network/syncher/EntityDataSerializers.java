// Host stand-in.
package net.minecraft.network.syncher;

public enum EntityDataSerializers { f_135028_ }
