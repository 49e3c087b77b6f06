package me.evlaren.rpgnpc.listeners;

import java.util.HashMap;
import java.util.List;
import me.evlaren.rpgnpc.QuesterMain;
import me.evlaren.rpgnpc.api.Quest;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerCommandListener implements Listener {

	/**
	 * Static and read on every chat event, so it must be assigned before this listener receives
	 * any message.
	 */
	public static QuesterMain plugin;
	
	//Player - level
	public final HashMap<String,Integer> onAcceptSubChain = new HashMap<String,Integer>();
	
	/**
	 * Set to true every time a sub-step hands the player back to questcreators.
	 */
	public final HashMap<String,Boolean> switched = new HashMap<String,Boolean>();
	
	
	// Chat-driven steps that build the on-accept rewards and penalties of a quest
	@SuppressWarnings("deprecation")
	private void onAcceptSubCommandChain(Player player, AsyncPlayerChatEvent event){
		// Splits on single spaces only, so two spaces in a row give an empty word and change
		// input.length.
		String[] input = event.getMessage().split(" ");
		// Players not in a sub-step are left alone and their chat goes through unchanged.
		if(onAcceptSubChain.containsKey(player.getName())){
			// Cancelled so that wizard answers are not broadcast to other players as chat while
			// the player is in a sub-step.
			event.setCancelled(true);
			if(onAcceptSubChain.get(player.getName()) == 0){
				if(input[0].equalsIgnoreCase("-stop")){
					stopQuestCreator(player);
				}else if(input[0].equalsIgnoreCase("-next")){
					switched.put(player.getName(), true);
					// Leaving the pre-message step goes to main step 19, which asks about
					// on-accept penalties.
					plugin.var.questcreators.put(player.getName(), 19);
					onAcceptSubChain.remove(player.getName());
					player.sendMessage(ChatColor.YELLOW + "|| Do you want a penalty onAccept?");
					player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN +"Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN + "No");
				}
				else{
					Quest quest = plugin.var.creatorsQuest.get(player.getName());
					// Any message other than -stop or -next is stored whole as one pre-onAccept
					// line, spaces included.
					quest.addPreOnAcceptMessage(event.getMessage());
					player.sendMessage(ChatColor.RED + "Pre-onAccept Messages: ");
					quest.sendPreOnAcceptMessages(player);
				}
			}
			else if(onAcceptSubChain.get(player.getName()) == 1){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}
					else if(plugin.tool.isPotionEffect(input[0])){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnAcceptReward("pe:"+input[0]);
						player.sendMessage(ChatColor.RED + "Potion effect now is: " + ChatColor.WHITE + input[0]);
						onAcceptSubChain.put(player.getName(), 2);
						player.sendMessage(ChatColor.YELLOW + "|| Please insert the level of the potion effect");;
					}else{
						player.sendMessage(ChatColor.DARK_RED + "Coudln't find potion effect!");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 2){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}
					else if(plugin.tool.isInteger(input[0])){
						if(Integer.parseInt(input[0]) >= 1 && Integer.parseInt(input[0]) <= 4){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// Edits the last reward, on the assumption that step 1 just appended
							// it. If the list were empty, size()-1 would be -1 and get() would
							// throw.
							String effect = quest.getOnAcceptRewards().get(quest.getOnAcceptRewards().size()-1);
							// The level is stored zero-based. A typed 2 becomes "pe:<effect>:1",
							// and the allowed input 1 to 4 becomes 0 to 3.
							quest.setOnAcceptReward(quest.getOnAcceptRewards().size()-1, effect + ":" + (Integer.parseInt(input[0])-1));
							onAcceptSubChain.put(player.getName(), 3);
							player.sendMessage(ChatColor.RED + "Level now is: " + ChatColor.WHITE + input[0]);
							player.sendMessage(ChatColor.YELLOW + "|| Please insert the duration (in seconds) of the potion effect");
						}else{
							player.sendMessage("Level must be between 1 and 4!");
						}
					}
					else{
						player.sendMessage(ChatColor.DARK_RED + "That's no value!");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 3){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isInteger(input[0])){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							String effect = quest.getOnAcceptRewards().get(quest.getOnAcceptRewards().size()-1);
							// The duration is appended as typed, in seconds, with no range check.
							// Level 2 for 30 seconds ends as "pe:<effect>:1:30".
							quest.setOnAcceptReward(quest.getOnAcceptRewards().size()-1, effect + ":" + input[0]);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							// Reward sub-steps always return to main step 27, and penalty
							// sub-steps return to step 20.
							plugin.var.questcreators.put(player.getName(), 27);
							player.sendMessage(ChatColor.RED + "Rewards now are:");
							List<String> rewards = quest.getOnAcceptRewards();
							for(int i = 0; i < rewards.size(); i++){
								player.sendMessage((i+1) + ". " + rewards.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 4){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}
					else if(plugin.tool.isPotionEffect(input[0])){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnAcceptPenalty("pe:"+input[0]);
						player.sendMessage(ChatColor.RED + "Potion effect now is: " + ChatColor.WHITE + input[0]);
						onAcceptSubChain.put(player.getName(), 5);
						player.sendMessage(ChatColor.YELLOW + "|| Do you want the effect to be removed?");
						player.sendMessage(ChatColor.YELLOW + "|| " + ChatColor.GREEN + "Yes" + ChatColor.WHITE + "/" + ChatColor.GREEN+ "No");
					}else{
						player.sendMessage(ChatColor.DARK_RED + "Coudln't find potion effect!");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 5){
				// Any message that is not exactly one word gets no reply here, unlike the other
				// steps.
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(input[0].equalsIgnoreCase("Yes")){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// Like the reward steps, this relies on step 4 having just appended
							// the penalty it edits.
							String effect = quest.getOnAcceptPenalties().get(quest.getOnAcceptPenalties().size()-1);
							quest.setOnAcceptPenalty(quest.getOnAcceptPenalties().size()-1, effect + ":r");
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnAcceptPenalties();
							for(int i = 0; i < penalties.size(); i++){
								player.sendMessage((i+1) + ". " + penalties.get(i));
							}
							onAcceptSubChain.remove(player.getName());
							plugin.var.questcreators.put(player.getName(), 20);
							switched.put(player.getName(), true);
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							return;
						}
						else if(input[0].equalsIgnoreCase("No")){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnAcceptPenalties();
							for(int i = 0; i < penalties.size(); i++){
								player.sendMessage((i+1) + ". " + penalties.get(i));
							}
							onAcceptSubChain.remove(player.getName());
							plugin.var.questcreators.put(player.getName(), 20);
							switched.put(player.getName(), true);
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							return;
						}
						else{
							player.sendMessage(ChatColor.RED + "Wrong input!");
						}
					}
				}
			}else if(onAcceptSubChain.get(player.getName()) == 6){
				// Commands must have at least one argument, so a one-word command is answered with
				// "Wrong input!". Because of this, -stop is only recognised here as the first word
				// of a longer message.
				if(input.length > 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isCommand(input[0])){
							StringBuilder sb = new StringBuilder();
							// Rebuilds the whole message with single spaces. For example "give %p
							// 1" is stored as "c:give %p 1", keeping the command name.
							for(int i = 0; i < input.length;i++){
								if(i!=0){
									sb.append(" ");
								}
								sb.append(input[i]);
							}
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addOnAcceptPenalty("c:" + sb);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 20);
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnAcceptPenalties();
							for(int i = 0; i < penalties.size(); i++){
								player.sendMessage((i+1) + ". " + penalties.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "Couldn't find command!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 7){
				// Same rule as step 6: more than one word is required, and the result is added as
				// a reward instead of a penalty.
				if(input.length > 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isCommand(input[0])){
							StringBuilder sb = new StringBuilder();
							for(int i = 0; i < input.length;i++){
								if(i!=0){
									sb.append(" ");
								}
								sb.append(input[i]);
							}
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							quest.addOnAcceptReward("c:" + sb);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 27);
							player.sendMessage(ChatColor.RED + "Rewards now are:");
							List<String> rewards = quest.getOnAcceptRewards();
							for(int i = 0; i < rewards.size(); i++){
								player.sendMessage((i+1) + ". " + rewards.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "Couldn't find command!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 8){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}
					else if(input[0].equalsIgnoreCase("level") || input[0].equalsIgnoreCase("l")){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						// "exp:l" marks levels and "exp:a" marks an experience amount. Step 9 then
						// appends the number, e.g. "exp:l:5".
						quest.addOnAcceptReward("exp:l");
						onAcceptSubChain.put(player.getName(), 9);
						player.sendMessage(ChatColor.RED + "You picked: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please select the amount of levels");
					}
					else if(input[0].equalsIgnoreCase("amount") || input[0].equalsIgnoreCase("a")){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnAcceptReward("exp:a");
						onAcceptSubChain.put(player.getName(), 9);
						player.sendMessage(ChatColor.RED + "You picked: " + ChatColor.WHITE + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please select the amount of experience");
					}
					else{
						player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Level" + ChatColor.WHITE + "/" + ChatColor.GREEN + "Amount");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 9){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isInteger(input[0])){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// Relies on step 8 having just appended the "exp:" entry. The number
							// is appended unvalidated beyond being an integer, so negative values
							// pass if isInteger accepts them.
							String exp = quest.getOnAcceptRewards().get(quest.getOnAcceptRewards().size()-1);
							quest.setOnAcceptReward(quest.getOnAcceptRewards().size()-1, exp + ":" + input[0]);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 27);
							player.sendMessage(ChatColor.RED + "Rewards now are:");
							List<String> rewards = quest.getOnAcceptRewards();
							for(int i = 0; i < rewards.size(); i++){
								player.sendMessage((i+1) + ". " + rewards.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 10){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}
					else if(input[0].equalsIgnoreCase("level") || input[0].equalsIgnoreCase("l")){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						// The penalty counterpart of step 8. Step 11 completes the entry, e.g.
						// "exp:a:100".
						quest.addOnAcceptPenalty("exp:l");
						onAcceptSubChain.put(player.getName(), 11);
						player.sendMessage(ChatColor.RED + "You picked: " + ChatColor.GREEN + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please select the amount of levels");
					}
					else if(input[0].equalsIgnoreCase("amount") || input[0].equalsIgnoreCase("a")){
						Quest quest = plugin.var.creatorsQuest.get(player.getName());
						quest.addOnAcceptPenalty("exp:a");
						onAcceptSubChain.put(player.getName(), 11);
						player.sendMessage(ChatColor.RED + "You picked: " + ChatColor.GREEN + input[0]);
						player.sendMessage(ChatColor.YELLOW + "|| Please select the amount of experience");
					}
					else{
						player.sendMessage(ChatColor.YELLOW + "Choose from: " + ChatColor.GREEN + "Level" + ChatColor.WHITE + "/" + ChatColor.GREEN + "Amount");
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 11){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isInteger(input[0])){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							String exp = quest.getOnAcceptPenalties().get(quest.getOnAcceptPenalties().size()-1);
							quest.setOnAcceptPenalty(quest.getOnAcceptPenalties().size()-1, exp + ":" + input[0]);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 20);
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnAcceptPenalties();
							for(int i = 0; i < penalties.size(); i++){
								player.sendMessage((i+1) + ". " + penalties.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 12){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isInteger(input[0])){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// The "fcexp:" entry is complete in one step, e.g. "fcexp:50", so it
							// is added directly instead of edited afterwards.
							quest.addOnAcceptPenalty("fcexp:"+input[0]);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 20);
							player.sendMessage(ChatColor.RED + "Penalties now are:");
							List<String> penalties = quest.getOnAcceptPenalties();
							for(int i = 0; i < penalties.size(); i++){
								player.sendMessage((i+1) + ". " + penalties.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next penalty type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}else if(onAcceptSubChain.get(player.getName()) == 13){
				if(input.length == 1){
					if(input[0].equalsIgnoreCase("-stop")){
						stopQuestCreator(player);
					}else{
						if(plugin.tool.isInteger(input[0])){
							Quest quest = plugin.var.creatorsQuest.get(player.getName());
							// The reward counterpart of step 12. It returns to main step 27
							// instead of 20.
							quest.addOnAcceptReward("fcexp:"+input[0]);
							onAcceptSubChain.remove(player.getName());
							switched.put(player.getName(), true);
							plugin.var.questcreators.put(player.getName(), 27);
							player.sendMessage(ChatColor.RED + "Rewards now are:");
							List<String> rewards = quest.getOnAcceptRewards();
							for(int i = 0; i < rewards.size(); i++){
								player.sendMessage((i+1) + ". " + rewards.get(i));
							}
							player.sendMessage(ChatColor.YELLOW + "|| Please select the next reward type, or insert" + ChatColor.GREEN + " -next");
							return;
						}else{
							player.sendMessage(ChatColor.DARK_RED + "That's no value!");
						}
					}
				}else{
					player.sendMessage(ChatColor.RED + "Wrong input!");
				}
			}
		}
	}
}
