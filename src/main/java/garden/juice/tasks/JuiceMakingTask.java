package garden.juice.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Making Juice"
)
public class JuiceMakingTask extends Task {
    private final SquireSorceressGardenConfig config;

    @Inject
    public JuiceMakingTask(SquireSorceressGardenConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        if (config.botActivity() != BotActivity.MAKE) {
            return false;
        }

        if (canMakeJuice()) {
            useOnAllItems();
            return true;
        }

        return handleBank();
    }

    private boolean handleBank() {
        if (Bank.isOpen()) {
            return manageInventory();
        } else {
            Bank.open();
            return true;
        }
    }

    private boolean canMakeJuice() {
        return Inventory.contains(constants[2]) && Inventory.getCount(constants[2]) >= 2 && Inventory.contains(constants[4]) && Inventory.contains(constants[5]);
    }

    private void useOnAllItems() {
        Item pestle = Inventory.getFirst(constants[5]);
        for (int i = constants[0]; i < Inventory.getAll().size(); i++) {
            Item item = Inventory.getItem(i);
            if (item != null && item.getId() == constants[2]) {
                pestle.useOn(item);
            }
        }
    }

    private boolean manageInventory() {
        if (Inventory.contains(constants[6])) {
            Bank.depositAll(constants[6]);
            return true;
        }

        if (!Inventory.contains(constants[5])) {
            Bank.withdraw(constants[5], 1, Bank.WithdrawMode.ITEM);
            return true;
        }

        if (!Inventory.contains(constants[4])) {
            Bank.withdraw(constants[4], 9, Bank.WithdrawMode.ITEM);
            return true;
        }

        if (!Inventory.contains(constants[2])) {
            Bank.withdraw(constants[2], 20, Bank.WithdrawMode.ITEM);
            return true;
        }

        return false;
    }

    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0x7D ^ 0x6B) & ~(0x6F ^ 0x79);
        constants[1] = 1;
        constants[2] = 10845;
        constants[3] = 2;
        constants[4] = -(~1912 & 32761) & (~0 & 32767);
        constants[5] = 158 + 189 - 242 + 128;
        constants[6] = ~16392 & 27241;
        constants[7] = 129 ^ 136;
        constants[8] = 131 ^ 151;
    }
}
