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

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Turning In Juice"
)
public class JuiceTurnInTask extends Task
{
    private final SquireSorceressGardenConfig config;

    @Inject
    public JuiceTurnInTask(SquireSorceressGardenConfig config)
    {
        this.config = config;
    }

    @Override
    public boolean run()
    {
        if (config.botActivity() != BotActivity.EXCHANGE)
        {
            return false;
        }

        if (hasJuice())
        {
            return useItemOnNearestNpc();
        }
        else
        {
            return withdrawJuice();
        }
    }

    private boolean withdrawJuice()
    {
        if (!Bank.isOpen())
        {
            Bank.open();
            return true;
        }

        // If run energy is at most 40,
        if (Movement.getRunEnergy() <= constants[5])
        {
            // and no matching item is carried
            if (!Inventory.contains(this::isEnergyItem))
            {
                // withdraw one
				Bank.withdraw(this::isEnergyItem, 1, Bank.WithdrawMode.ITEM);
                return true;
            }
        }

		Bank.withdrawAll(constants[2], Bank.WithdrawMode.ITEM);
        return true;
    }

    private boolean hasJuice()
    {
        return Inventory.contains(constants[2]);
    }

	private boolean useItemOnNearestNpc()
	{
		NPC sorceress = NPCs.getNearest(strings[0]);

		if (sorceress == null)
		{
			Movement.walk(new WorldPoint(3287, 3182, 0));
			return true;
		}

		if (Movement.getRunEnergy() <= constants[5])
		{
			if (Inventory.contains(this::isEnergyItem))
			{
				Inventory.getFirst(this::isEnergyItem).interact(strings[1]);
			}
		}

		Inventory.getFirst(constants[2]).useOn(sorceress);

		return true;
	}

	private boolean isEnergyItem(Item item)
	{
		return item.getName().toLowerCase().contains(strings[2]);
	}

	private static String[] strings;

	private static int[] constants;

	static
	{
		_DEC.init();
	}

	private static class _DEC
	{
		_DEC()
		{
			// Empty Constructor
		}

		static void init()
		{
			initConstants();
			initStrings();
		}

		private static void initConstants()
		{
			constants = new int[9];
			constants[0] = (0xC6 ^ 0x99) & ~(0x1F ^ 0x40);
			constants[1] = " ".length();
			constants[2] = 10849;
			constants[3] = 3287;
			constants[4] = 3182;
			constants[5] = 40;
			constants[6] = "  ".length();
			constants[7] = 3;
			constants[8] = 8;
		}

		private static void initStrings()
		{
			strings = new String[constants[7]];
			strings[constants[0]] = desDecrypt("","");
			strings[constants[1]] = xorDecode("","");
			strings[constants[6]] = desDecrypt("","");
		}

		// Base64-decodes the data, then XORs each char with the repeating key
		private static String xorDecode(String data, String key)
		{
			StringBuilder decoded = new StringBuilder();

			data = new String(Base64.getDecoder()
							.decode(data.getBytes(StandardCharsets.UTF_8)),
					StandardCharsets.UTF_8);

			char[] keyChars = key.toCharArray();
			int index = constants[0];
			for (char dataChar : data.toCharArray())
			{
				decoded.append((char) (dataChar ^ keyChars[index % keyChars.length]));
				index++;
			}

			return String.valueOf(decoded);
		}

		private static String desDecrypt(String data, String key)
		{
			try
			{
				MessageDigest sha = MessageDigest.getInstance(new String());
				byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
				keyBytes = Arrays.copyOf(keyBytes, constants[8]);

				SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");

				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(Cipher.DECRYPT_MODE, secretKey);

				return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
						StandardCharsets.UTF_8);
			}
			catch (final Exception exception)
			{
				exception.printStackTrace();
				return null;
			}
		}
	}
}
