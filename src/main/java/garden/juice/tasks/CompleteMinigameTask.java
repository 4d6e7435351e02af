package garden.juice.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Completing Minigame")
public class CompleteMinigameTask extends Task {
    final private SquireSorceressGardenConfig config;
    private static final int objectId;
    private static String[] stringTable;
    private static int[] intTable;
    private static final WorldPoint destination;

    static {
        initIntTable();
        initStringTable();
        objectId = intTable[3];
        destination = new WorldPoint(intTable[6], intTable[7], intTable[0]);
    }

    @Inject
    public CompleteMinigameTask(SquireSorceressGardenConfig config) {
        this.config = config;
    }

    // False only while the inventory has room, the bank is closed, walking is allowed and the minigame is the selected activity
    private boolean isBankingNeeded() {
        return !Inventory.isFull() && !Bank.isOpen() && Movement.shouldWalk() && config.botActivity() == BotActivity.MINIGAME ? intTable[0] != 0 : intTable[1] != 0;
    }

    private void ensureRunEnabled() {
        if (!Movement.isRunEnabled() && Movement.getRunEnergy() >= intTable[2]) {
            Movement.toggleRun();
        }
    }

    private TileObject getNearestObject() {
        return TileObjects.getNearest(new int[]{objectId});
    }

    private void walkToStart() {
        Movement.walkTo(destination);
    }

    private boolean isReachable(TileObject tree) {
        return Reachable.isInteractable(tree);
    }

    private void interactWithTarget() {
        if (config.pickHerbs()) {
            final TileObject herb = TileObjects.getNearest(object -> {
                return object.getName().equals(stringTable[intTable[4]])
                        && object.hasAction(new String[]{stringTable[intTable[5]]});
            });
            if (herb == null) return;
            herb.interact(stringTable[intTable[0]]);
            return;
        }
        TileObject tree = getNearestObject();
        if (tree == null) return;
        tree.interact(stringTable[intTable[1]]);
    }

    public boolean run() {
        if (isBankingNeeded())
            return intTable[0] != 0;

        ensureRunEnabled();
        TileObject tree = getNearestObject();
        if (!Movement.shouldWalk()) return intTable[0] != 0;
        if (tree != null && isReachable(tree)) {
            interactWithTarget();
            return intTable[1] != 0;
        } else {
            return Movement.walkTo(destination);
        }
    }

    private static void initIntTable() {
        intTable = new int[10];
        intTable[0] = 0;
        intTable[1] = 1;
        intTable[2] = 25;
        intTable[3] = 12943;
        intTable[4] = 2;
        intTable[5] = 3;
        intTable[6] = 2916;
        intTable[7] = 5489;
        intTable[8] = 4;
        intTable[9] = 8;
    }

    private static void initStringTable() {
        stringTable = new String[4];
        stringTable[0] = decryptString("", "");
        stringTable[1] = decryptString("", "");
        stringTable[2] = decryptDes("", "");
        stringTable[3] = decryptDes("", "");
    }

    // Decrypts Base64 text with a DES key taken from the first bytes of the hashed key string
    private static String decryptDes(String ciphertext, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest
                    .getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext
                    .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 text with a key derived from the hashed key string
    private static String decryptString(String ciphertext, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key
                    .getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
