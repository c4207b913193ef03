// Stand-in for org.bukkit.plugin.ServicesManager of the Bukkit API (1.18): where plug-ins such as
// Vault offer services to others. standin.v1_18.StandInServer implements it.
package org.bukkit.plugin;

public interface ServicesManager {
    <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
