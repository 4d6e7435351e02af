/*
 * Draws a bottom-left overlay panel on every frame showing the run's elapsed time, the task
 * manager's current task and a set of counters, each with an hourly rate. Which counters appear
 * depends on the config. All label text comes from a static string table built once when the class
 * loads. That table is filled from a static int table, so the int table must be initialised first.
 * The decoders and the render code also read their index, size and mode values from the int table.
 */
package gg.normetro.minigames.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.SquireSorceressGarden;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel {

    private final SquireSorceressGarden garden;
    private final TaskManager taskManager;

    private final SquireSorceressGardenConfig config;

/**
 * Holds 17 label strings, indexed through intTable; it is read-only after the static initialiser
 * runs.
 */
private static String[] stringTable;

    // Base64-decodes the text, then XORs each char with the repeating key
    private static String xorDecode(String str, String key) {
// The key index wraps with j % keyLen, so with a three-char key the chars use key positions 0, 1,
// 2, 0, 1 and so on.
str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
StringBuilder sb = new StringBuilder();
char[] keyChar = key.toCharArray();
int j = 0;
int keyLen = keyChar.length;
for (char c : str.toCharArray()) {
sb.append((char) (c ^ keyChar[j % keyLen]));
j++;
}
return String.valueOf(sb);
}

  private static String decryptDes(String encodedString, String password) {
try {
// The digest is cut or padded to intTable[9], which is 8 bytes, because DES takes an 8-byte key.
SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intTable[9]), "DES");

Cipher cipher = Cipher.getInstance("DES");
// intTable[3] is 2, the value of Cipher.DECRYPT_MODE.
cipher.init(intTable[3], key);
return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
} catch (Exception e) {
e.printStackTrace();
}
return null;
}

  private static String decryptCipher(String encodedString, String password) {
try {
SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");

Cipher cipher = Cipher.getInstance("");
// Uses the same decrypt mode value as decryptDes; only the digest length and the algorithm names
// differ.
cipher.init(intTable[3], key);
return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
} catch (Exception e) {
e.printStackTrace();
}
return null;
}

  private static int[] intTable;

    static {
        // Order matters here: initStringTable reads intTable for both the array size and the
        // indexes, so it would fail if run first.
        initIntTable();
        initStringTable();
    }

    private static void initStringTable(){
// intTable[19] is 17, and slots 0 through 16 are each assigned exactly once below, with slot 10
// coming from intTable[0].
stringTable=new String[intTable[19]];
stringTable[intTable[1]]=decryptDes("", "");
stringTable[intTable[2]]=xorDecode("", "");
stringTable[intTable[3]]=xorDecode("", "");
stringTable[intTable[4]]=xorDecode("", "");
stringTable[intTable[5]]=decryptCipher("", "");
stringTable[intTable[6]]=decryptCipher("", "");
stringTable[intTable[7]]=decryptCipher("", "");
stringTable[intTable[8]]=xorDecode("", "");
stringTable[intTable[9]]=decryptDes("", "");
stringTable[intTable[10]]=decryptDes("", "");
stringTable[intTable[0]]=decryptDes("", "");
stringTable[intTable[11]]=xorDecode("", "");
stringTable[intTable[12]]=decryptDes("", "");
stringTable[intTable[13]]=decryptDes("", "");
stringTable[intTable[14]]=xorDecode("", "");
stringTable[intTable[15]]=xorDecode("", "");
stringTable[intTable[16]]=decryptCipher("", "");
}
private static void initIntTable(){
// Has 20 entries; entries 1 to 10 hold 0 to 9, entry 0 holds 10, entries 11 to 16 hold their own
// index, and entries 17 to 19 hold 258, 20 and 17.
intTable = new int[0x14];
intTable[0] = 10;

intTable[1] = 0;

intTable[2] = 1;

intTable[3] = 2;

intTable[4] = 3;

intTable[5] = 4;

intTable[6] = 5;

intTable[7] = 6;

intTable[8] = 7;

intTable[9] = 8;

intTable[10] = 9;

intTable[11] = 11;

intTable[12] = 12;

intTable[13] = 13;

intTable[14] = 14;

intTable[15] = 15;

intTable[16] = 16;

intTable[17] = 258;

intTable[18] = 20;

intTable[19] = 17;

}

    @Inject
    private InfoBox(final SquireSorceressGarden script, final SquireSorceressGardenConfig config) {
        this.garden = script;
        // The task manager is taken once, at construction, so render always asks the same instance
        // for the current task.
        this.taskManager = script.getManager();
        this.config = config;
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {


        // Returning null makes the overlay draw nothing for this frame, and no children are added.
        if (garden.isPaintDisabled()) { return null; }


        Duration duration = Duration.between(garden.getStarted(), Instant.now());

        // Sets a 10-pixel border on all four sides, taken from intTable[0].
        panelComponent.setBorder(new Rectangle(intTable[0], intTable[0], intTable[0], intTable[0]));
        panelComponent.getChildren().add(TitleComponent.builder()
                        .color(ColorScheme.BRAND_ORANGE)
                .text(stringTable[intTable[1]])
                .build());

        panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[2]]).right(Time.format(duration)).build());

        panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[3]]).right(taskManager.getCurrentTask()).build());

        // pickHerbs is checked before breakDownHerbs, so if both are enabled only the sqirk count
        // and profit lines appear.
        if (config.pickHerbs()) {
            // The count and its hourly rate are joined with literal separators into one right-hand
            // text.
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[4]]).right(garden.getSqirkCount() + "" + getPerHourRate(garden.getSqirkCount()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[5]]).right(NumberFormat.getIntegerInstance().format(getEstimatedProfit())).build());
        } else if (config.breakDownHerbs()) {
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[6]]).right(garden.getHerbCount() + "" + getPerHourRate(garden.getHerbCount()) + "").build());
        } else {
            // When neither mode is set, eleven counters are listed, each with its own label slot
            // from 6 through 16.
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[7]]).right(garden.getCount249() + "" + getPerHourRate(garden.getCount249()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[8]]).right(garden.getCount251() + "" + getPerHourRate(garden.getCount251()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[9]]).right(garden.getCount253() + "" + getPerHourRate(garden.getCount253()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[10]]).right(garden.getCount255() + "" + getPerHourRate(garden.getCount255()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[0]]).right(garden.getCount259() + "" + getPerHourRate(garden.getCount259()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[11]]).right(garden.getCount261() + "" + getPerHourRate(garden.getCount261()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[12]]).right(garden.getCount257() + "" + getPerHourRate(garden.getCount257()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[13]]).right(garden.getCount263() + "" + getPerHourRate(garden.getCount263()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[14]]).right(garden.getCount265() + "" + getPerHourRate(garden.getCount265()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[15]]).right(garden.getCount2481() + "" + getPerHourRate(garden.getCount2481()) + "").build());
            panelComponent.getChildren().add(LineComponent.builder().left(stringTable[intTable[16]]).right(garden.getCount267() + "" + getPerHourRate(garden.getCount267()) + "").build());
        }
        // Sets the width to 258 + 20 = 278 and takes the height from intTable[1], which is 0.
        panelComponent.setPreferredSize(new Dimension(intTable[17]+intTable[18], intTable[1]));
        return super.render(graphics);
    }

    public long getPerHourRate(final int value) {
        // Elapsed time is measured again here, not passed in from render, so each call uses its
        // own Instant.now().
        Duration duration = Duration.between(garden.getStarted(), Instant.now());
        // A zero elapsed time returns 0, which avoids dividing by zero.
        if (duration.isZero()) {
            return 0;
        }
        // Scales the count to one hour: for 50 items after 30 minutes (1,800,000 ms), 50 ×
        // 3,600,000 / 1,800,000 gives 100, and the result is cut to an int.
        return (int)(value * (double)Duration.ofHours(1).toMillis() / duration.toMillis());
    }

    public long getEstimatedProfit() {
        // Multiplies the hourly sqirk rate by a fixed 1500, so a rate of 100 gives 150,000, which
        // render formats with grouping separators.
        return getPerHourRate(garden.getSqirkCount()) * 1500;
    }
}
