// Stand-in for org.bukkit.event.inventory.InventoryClickEvent of the Bukkit API (1.18), with the
// members of InventoryEvent and InventoryInteractEvent that the plug-in calls. The raw slot counts
// the top inventory first, then the player's own.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final InventoryView transaction;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        this.transaction = view;
        this.rawSlot = rawSlot;
    }

    public InventoryView getView() {
        return transaction;
    }

    public Inventory getInventory() {
        return transaction.getTopInventory();
    }

    public HumanEntity getWhoClicked() {
        return transaction.getPlayer();
    }

    public Inventory getClickedInventory() {
        int top = transaction.getTopInventory().getSize();
        return rawSlot < top ? transaction.getTopInventory() : transaction.getBottomInventory();
    }

    public int getSlot() {
        int top = transaction.getTopInventory().getSize();
        // Bottom slots are only shifted by the top size here, whereas Bukkit's convertSlot also
        // reorders the player's inventory so the hotbar is 0 to 8.
        return rawSlot < top ? rawSlot : rawSlot - top;
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory().getItem(getSlot());
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean toCancel) {
        this.cancelled = toCancel;
    }
}
