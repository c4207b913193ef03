// Stand-in for org.bukkit.entity.EntityType of the Bukkit API (1.18): the types the plug-in names (some
// by string) and a few mobs to try.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, DROPPED_ITEM, EXPERIENCE_ORB, FIREWORK, ARMOR_STAND, MINECART_CHEST,
    ZOMBIE, SKELETON, CREEPER, SPIDER, COW, PIG, CHICKEN, WITHER,
    DONKEY, MULE, LLAMA, LLAMA_SPIT, PIGLIN, FOX, VILLAGER
}
