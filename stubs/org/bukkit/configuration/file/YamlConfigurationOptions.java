// Stand-in for org.bukkit.configuration.file.YamlConfigurationOptions of the Bukkit API (1.18): the
// header written on save, and whether defaults are copied into the file.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    String header;
    boolean copyDefaults;

    public YamlConfigurationOptions header(String value) {
        this.header = value;
        return this;
    }

    public YamlConfigurationOptions copyDefaults(boolean value) {
        this.copyDefaults = value;
        return this;
    }
}
