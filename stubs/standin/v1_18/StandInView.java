// Stand-in for the server's open windows (CraftInventoryView on a real server): the top inventory
// with its title above the player's own.
package standin.v1_18;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class StandInView extends InventoryView {
    private final StandInPlayer player;
    private final StandInInventory top;

    public StandInView(StandInPlayer player, StandInInventory top) {
        this.player = player;
        this.top = top;
    }

    @Override
    public Inventory getTopInventory() {
        return top;
    }

    @Override
    public Inventory getBottomInventory() {
        return player.getInventory();
    }

    @Override
    public HumanEntity getPlayer() {
        return player;
    }

    @Override
    public String getTitle() {
        return top.title;
    }
}
