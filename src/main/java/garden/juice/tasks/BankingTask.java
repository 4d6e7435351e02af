package garden.juice.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(
		name = "Banking"
)
public class BankingTask extends Task
{
	private final SquireSorceressGardenConfig config;

	@Inject
	public BankingTask(SquireSorceressGardenConfig config)
	{
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (config.botActivity() != BotActivity.MINIGAME)
		{
			return false;
		}

		if (!needsBanking())
		{
			return false;
		}

		if (Bank.isOpen())
		{
			return handleOpenBank();
		}

		return openOrWalkToBank();
	}

	private boolean openOrWalkToBank()
	{
		if (BankLocation.AL_KHARID_BANK.getArea().contains(Players.getLocal()))
		{
			Bank.open();
		}
		else
		{
			Movement.walkTo(BankLocation.AL_KHARID_BANK.getArea());
		}

		return true;
	}

	private boolean needsBanking()
	{
		return Inventory.isFull() || Bank.isOpen();
	}

	private boolean handleOpenBank()
	{
		if (Inventory.isFull())
		{
			Bank.depositInventory();
			return true;
		}

		if (config.useStaminas())
		{
			return withdrawStamina();
		}

		Bank.close();
		return true;
	}

	private boolean withdrawStamina()
	{
		if (Inventory.contains(item -> item.getName().toLowerCase().contains(strings[1])))
		{
			Bank.close();
			return true;
		}

		Bank.withdraw(item -> item.getName()
						.toLowerCase()
						.contains(strings[0]),
				config.stamAmount(),
				Bank.WithdrawMode.ITEM);
        return true;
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
			constants = new int[3];
			constants[0] = (0x34 ^ 0x76 ^ (0x18 ^ 0x4d)) & (0x57 ^ 0x29 ^ (0xED ^ 0x84) ^ -" ".length());
			constants[1] = " ".length();
			constants[2] = "  ".length();
		}

		private static void initStrings()
		{
			strings = new String[constants[2]];
			strings[constants[0]] = xorDecode("","");
			strings[constants[1]] = xorDecode("","");
		}

		// Base64-decodes the data, then XORs each char with the repeating key
		private static String xorDecode(String data, String key)
		{
			StringBuilder decoded = new StringBuilder();
			
			data = new String(Base64.getDecoder()
    	            .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

			char[] keyChars = key.toCharArray();
			int index = constants[0];
			for (char dataChar : data.toCharArray())
			{
				decoded.append((char) (dataChar ^ keyChars[index % keyChars.length]));
				index++;
			}

			return String.valueOf(decoded);
		}
	}
}
