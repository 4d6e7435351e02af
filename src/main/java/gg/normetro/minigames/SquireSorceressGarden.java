package gg.normetro.minigames;

import com.google.inject.Inject;
import com.google.inject.Provides;

import garden.juice.tasks.BankingTask;
import garden.juice.tasks.JuiceTurnInTask;
import garden.juice.tasks.JuiceMakingTask;
import garden.juice.tasks.CompleteMinigameTask;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.minigames.overlay.InfoBox;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.stream.IntStream;

import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.XpDropEvent;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.events.InventoryChanged;

@SquireUtil
@PluginDescriptor(name = "Squire Sorceress Garden", description = "Easy XP", enabledByDefault = false, hidden = false)
public class SquireSorceressGarden extends SquirePlugin {

    int herbCount, sqirkCount, count2481, count249, count251, count253, count255, count257, count259, count261, count263, count265, count267;
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private InfoBox infoBox;

    private static String[] stringTable;
    private static int[] intTable;

    static {
        initIntTable();
        initStringTable();
    }

    @Subscribe
    public void onInventoryChanged(InventoryChanged event) {
        if (event.getChangeType() == InventoryChanged.ChangeType.ITEM_ADDED) {
            int[] herbIds = new int[]{(intTable[9]), (intTable[10]), (intTable[11]), (intTable[12]), (intTable[13]), (intTable[15]), (intTable[17]), (intTable[19]), (intTable[21]), (intTable[23]), (intTable[25])};
            int itemId = event.getItemId();
            if (itemId == intTable[26]) {
                setSqirkCount(getSqirkCount() + intTable[2]);
            }

            if (IntStream.of(herbIds).anyMatch(n -> n == itemId)) {
                setHerbCount(getHerbCount() + intTable[2]);
            }

            switch (event.getItemId()) {
                case 249:
                    setCount249(getCount249() + intTable[2]);
                    break;
                case 251:
                    setCount251(getCount251() + intTable[2]);
                    break;
                case 253:
                    setCount253(getCount253() + intTable[2]);
                    break;
                case 255:
                    setCount255(getCount255() + intTable[2]);
                    break;
                case 257:
                    setCount257(getCount257() + intTable[2]);
                    break;
                case 259:
                    setCount259(getCount259() + intTable[2]);
                    break;
                case 261:
                    setCount261(getCount261() + intTable[2]);
                    break;
                case 263:
                    setCount263(getCount263() + intTable[2]);
                    break;
                case 265:
                    setCount265(getCount265() + intTable[2]);
                    break;
                case 267:
                    setCount267(getCount267() + intTable[2]);
                    break;
                case 2481:
                    setCount2481(getCount2481() + intTable[2]);
                    break;
            }
        }
    }

    @Subscribe
    public void onXpDrop(XpDropEvent e) {
        if (e.getSkill() == Skill.THIEVING) {
            final WorldPoint point = new WorldPoint(intTable[5], intTable[6], intTable[1]);
            List<TileObject> booths = TileObjects.getAt(point, new int[]{intTable[7]});
            if (!booths.isEmpty()) {
                booths.get(intTable[1]).interact(stringTable[intTable[1]]);
            }
        }
    }

    protected void onStart() {
        overlayManager.add(infoBox);
    }

    protected void onStop() {
        overlayManager.remove(infoBox);
        setSqirkCount(intTable[1]);
        herbCount = count2481 = count249 = count251 = count253 = count255 = count257 = count259 = count261 = count263 = count265 = count267 = intTable[1];
    }

    protected Class<?>[] tasks() {
        return new Class<?>[]{(BankingTask.class), (CompleteMinigameTask.class), (JuiceMakingTask.class), (JuiceTurnInTask.class)};
    }

    @Provides
    SquireSorceressGardenConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireSorceressGardenConfig.class);
    }

    private static void initIntTable() {
        intTable = new int[27];
        intTable[0] = 4;
        intTable[1] = 0;
        intTable[2] = 1;
        intTable[3] = 2;
        intTable[4] = 3;
        intTable[5] = 3268;
        intTable[6] = 3167;
        intTable[7] = 10355;
        intTable[8] = 11;
        intTable[9] = 249;
        intTable[10] = 251;
        intTable[11] = 253;
        intTable[12] = 255;
        intTable[13] = 259;
        intTable[14] = 5;
        intTable[15] = 261;
        intTable[16] = 6;
        intTable[17] = 257;
        intTable[18] = 7;
        intTable[19] = 263;
        intTable[20] = 8;
        intTable[21] = 265;
        intTable[22] = 9;
        intTable[23] = 2481;
        intTable[24] = 10;
        intTable[25] = 267;
        intTable[26] = 10845;
    }

    // Base64-decodes the text and XORs each character with the repeating key
    private static String xorDecode(String ciphertext, String key) {
        ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        int keyIdx = intTable[1];
        StringBuilder decrypted = new StringBuilder();
        char[] k = key.toCharArray();
        for (char c : ciphertext.toCharArray()) {
            decrypted.append((char) (c ^ k[keyIdx++ % k.length]));
        }
        return decrypted.toString();
    }

    private static void initStringTable() {
        stringTable = new String[1];
        stringTable[0] = xorDecode("", "");
    }

    public int getSqirkCount() {
        return sqirkCount;
    }

    public int getHerbCount() {
        return herbCount;
    }

    public int getCount249() {
        return count249;
    }

    public int getCount251() {
        return count251;
    }

    public int getCount253() {
        return count253;
    }

    public int getCount255() {
        return count255;
    }

    public int getCount261() {
        return count261;
    }

    public int getCount2481() {
        return count2481;
    }

    public int getCount257() {
        return count257;
    }

    public int getCount263() {
        return count263;
    }

    public int getCount265() {
        return count265;
    }

    public int getCount267() {
        return count267;
    }

    public int getCount259() {
        return count259;
    }

    public void setSqirkCount(int sqirkCount) {
        this.sqirkCount = sqirkCount;
    }

    public void setHerbCount(int herbCount) {
        this.herbCount = herbCount;
    }

    public void setCount249(int count249) {
        this.count249 = count249;
    }

    public void setCount251(int count251) {
        this.count251 = count251;
    }

    public void setCount253(int count253) {
        this.count253 = count253;
    }

    public void setCount255(int count255) {
        this.count255 = count255;
    }

    public void setCount257(int count257) {
        this.count257 = count257;
    }

    public void setCount259(int count259) {
        this.count259 = count259;
    }

    public void setCount261(int count261) {
        this.count261 = count261;
    }

    public void setCount2481(int count2481) {
        this.count2481 = count2481;
    }

    public void setCount263(int count263) {
        this.count263 = count263;
    }

    public void setCount265(int count265) {
        this.count265 = count265;
    }

    public void setCount267(int count267) {
        this.count267 = count267;
    }
}
