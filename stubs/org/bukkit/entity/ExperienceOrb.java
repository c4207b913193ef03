// Stand-in for org.bukkit.entity.ExperienceOrb of the Bukkit API (1.18).
package org.bukkit.entity;

public interface ExperienceOrb extends Entity {
    void setExperience(int value);
}
