package me.evlaren.listeners;

import java.util.HashMap;
import java.util.List;
import me.evlaren.api.Quest;
import me.evlaren.api.QuestObjective;
import me.evlaren.rpg.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

// Chat handler that walks a player through creating a quest, step by step,
// and stores each answer on the quest being built.
public class playerCommandListener implements Listener{
   
  /**
   * This static field must be assigned before any chat reaches the listener, because every step
   * reads plugin.var, plugin.tool or plugin.quest.
   */
  public static QuesterMain plugin;

   //quest creator

   public final HashMap<String,Integer> onAcceptSubChain = new HashMap<String,Integer>();
   /**
    * A per-player flag read at step 19. While it is true, that step ignores exactly one message.
    */
   public final HashMap<String,Boolean> switched = new HashMap<String,Boolean>();
   /**
    * Each chat line moves the player's step number, kept in plugin.var.questcreators, through a
    * fixed sequence. The early steps are: 0 name, 1 type, then 2 chain or 3 cooldown, 4 objective
    * type, 5/7/8/9/10 goal, 6 amount, 11-15 rewards, 17 required, and back to 4 for the next
    * objective. Next comes 18, the onAccept messages. Steps 19 onward cover onAccept penalties and
    * rewards, teleports, onDrop and onComplete, and the flow ends with a save at 46 or 47.
    */
   private void createQuestCommandChain(Player player,AsyncPlayerChatEvent event){
      // The message is split on single spaces, so input.length counts words and input[0] is the
      // command word. A message starting with a space leaves input[0] empty, and it then matches
      // no keyword.
      String[] input = event.getMessage().split(" ");
      if(plugin.var.questcreators.containsKey(player.getName())){
         // The event is cancelled up front so that every answer stays out of public chat. The
         // teleport steps turn it back on for messages that do not start with "-".
         event.setCancelled(true);
         // Each branch looks the step up again, but the value only changes through the put or
         // remove inside the branch that runs. One message therefore advances at most one step.
         if(plugin.var.questcreators.get(player.getName())==0){
            //set quest name!
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(!plugin.quest.contains("quest."+plugin.tool.removeSpaceBar(event.getMessage())+"")){
               String name = plugin.tool.removeSpaceBar(event.getMessage());
               Quest quest = new Quest(plugin);
               quest.setQuestName(name);
               // The step moves to 1 together with registering the Quest in creatorsQuest, which
               // every later step reads without a null check.
               plugin.var.questcreators.put(player.getName(), 1);
               plugin.var.creatorsQuest.put(player.getName(), quest);
               player.sendMessage(ChatColor.RED+"Quest name now is: "+ChatColor.WHITE+event.getMessage());
               player.sendMessage(ChatColor.YELLOW+"|| Please insert the Quest type.");
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Quest already exists!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==1){
            //set type

            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else{
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               // Chain asks for a chain number (2), Timed asks for a cooldown (3), and Single goes
               // straight to objectives (4). No other word moves the step.
               if(input[0].equalsIgnoreCase("Chain")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+event.getMessage());
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the Quest chain.");
                  quest.setQuestType("Chain");
                  plugin.var.questcreators.put(player.getName(), 2);

               }else if(input[0].equalsIgnoreCase("Single")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+event.getMessage());
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the Quest objective type.");
                  quest.setQuestType("Single");
                  plugin.var.questcreators.put(player.getName(), 4);
               }else if(input[0].equalsIgnoreCase("Timed")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+event.getMessage());
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the cooldown time in minutes.");
                  quest.setQuestType("Timed");
                  plugin.var.questcreators.put(player.getName(), 3);
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! You can choose from:");
                  player.sendMessage(ChatColor.GREEN+" Timed"+ChatColor.WHITE+", "+ChatColor.GREEN+"Chain"+ChatColor.WHITE+", "+ChatColor.GREEN+"Single"+ChatColor.WHITE+", "+ChatColor.GREEN+"....."); 
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==2){
            //set chain (if chain was set)
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(input[0].equalsIgnoreCase("-next")){
               // -next leaves step 2 whether or not a chain number was accepted.
               player.sendMessage(ChatColor.YELLOW+"|| Please insert the Quest objective type.");
               plugin.var.questcreators.put(player.getName(), 4);
            }else if(input.length!=1 || !plugin.tool.checkInputForInteger(input[0])||Integer.parseInt(input[0])>plugin.ybridge.getTotalChains()+1){
               //chain doesn't exist
               player.sendMessage(ChatColor.RED+"You selected the chain: "+ChatColor.WHITE+input[0]+ChatColor.RED+" but the next free slot is: "+ChatColor.WHITE+(plugin.ybridge.getTotalChains()+1));
            }else{
               // Zero gets past the range check above, so it is rejected here, since chains are
               // numbered from 1.
               if(Integer.parseInt(input[0])!=0){
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  // The player types a 1-based chain number and it is stored 0-based. With 3
                  // chains, typing 1 stores 0 and typing 4 stores 3, which is the next free slot.
                  quest.setChain(Integer.parseInt(input[0])-1);
                  player.sendMessage(ChatColor.RED+"You selected the chain: "+ChatColor.WHITE+input[0]+ChatColor.RED+" Total chains: "+ChatColor.WHITE+plugin.ybridge.getTotalChains());
                  player.sendMessage(ChatColor.YELLOW+"|| type "+ChatColor.GREEN+"-next "+ChatColor.YELLOW+"to advance");

               }else{
                  //error
                  player.sendMessage(ChatColor.DARK_RED+"Quest chains start from 1!"+ChatColor.RED+" total chains: "+ChatColor.WHITE+plugin.ybridge.getTotalChains());
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==3){
            //set timer

            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(input[0].equalsIgnoreCase("-next")){
               player.sendMessage(ChatColor.YELLOW+"|| Please insert the objective type");
               plugin.var.questcreators.put(player.getName(), 4);
            }else if(input.length==1 && plugin.tool.checkInputForInteger(input[0])){
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               // Each entered minute is multiplied by 20*100*60 = 120000, so 5 becomes 600000.
               // Only the last factor is long, so the first two multiplications run in int
               // arithmetic on the parsed value before the result is widened.
               quest.setCooldown(Integer.parseInt(input[0])*20*100*60L);
               player.sendMessage(ChatColor.RED+"Repeat able after: "+ChatColor.WHITE+input[0]+ChatColor.RED+" minutes");
               player.sendMessage(ChatColor.YELLOW+"|| type "+ChatColor.GREEN+"-next "+ChatColor.YELLOW+"to advance");
            }else{
               //wrong syntax
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax!");
            }

         }else if(plugin.var.questcreators.get(player.getName())==4){
            //set objective type
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else{
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               if(input[0].equalsIgnoreCase("-next")){
                  // Leaving step 4 needs getObjectives() to be non-null. Objectives are only added
                  // at step 17, after at least one reward.
                  if(quest.getObjectives()!=null){
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the onAccept messages, or insert: "+ChatColor.GREEN+"-next");
                     plugin.var.questcreators.put(player.getName(), 18);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Quests MUST have objectives");
                  }
               }else if(input[0].equalsIgnoreCase("collect")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the item to collect.");
                  // Every objective type creates a fresh QuestObjective and replaces any pending
                  // one in creatorsObjective. It becomes part of the quest only at step 17, so an
                  // objective still being built is not yet on the quest.
                  QuestObjective questObjective = new QuestObjective(plugin);
                  // The type is stored lower-cased, and step 5 compares it case-insensitively to
                  // single out collect.
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 5);
               }else if(input[0].equalsIgnoreCase("break")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the item.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 5);
               }else if(input[0].equalsIgnoreCase("place")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the item.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 5);
               }else if(input[0].equalsIgnoreCase("damage")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the item.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 5);
               }else if(input[0].equalsIgnoreCase("killmob")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the mob.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 7);
               }else if(input[0].equalsIgnoreCase("killplayer")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the player to kill.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 8);
               }else if(input[0].equalsIgnoreCase("enchantitem")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the item to enchant.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 9);
               }else if(input[0].equalsIgnoreCase("tame")){
                  player.sendMessage(ChatColor.RED+"Quest type now is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please enter the mob to tame.");
                  QuestObjective questObjective = new QuestObjective(plugin);
                  questObjective.setType(input[0].toLowerCase());
                  plugin.var.creatorsObjective.put(player.getName(), questObjective);
                  plugin.var.questcreators.put(player.getName(), 10);
               }else{
                  //error
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! You can choose from:");
                  player.sendMessage(ChatColor.GREEN+" Collect"+ChatColor.WHITE+", "+ChatColor.GREEN+"Break"+ChatColor.WHITE+", "+ChatColor.GREEN+"Damage"+ChatColor.WHITE+", "+ChatColor.GREEN+"Place"+ChatColor.WHITE+", "+ChatColor.GREEN+"killmob"+ChatColor.WHITE+", "+ChatColor.GREEN+"killplayer"+ChatColor.WHITE+", "+ChatColor.GREEN+"enchantitem"+ChatColor.WHITE+", "+ChatColor.GREEN+"tame"+ChatColor.WHITE+", "+ChatColor.GREEN+"....."); 
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==5){
            //item,amount,reward
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(plugin.tool.checkInputForInteger(input[0])||input[0].equalsIgnoreCase("*")){
                  if(input[0].equalsIgnoreCase("*")){
                     if(!plugin.var.creatorsObjective.get(player.getName()).getType().equalsIgnoreCase("collect")){

                        player.sendMessage(ChatColor.RED+"Objective item now is: "+ChatColor.WHITE+"Any");
                        player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                        QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                        questObjective.setGoal(input[0]);
                        plugin.var.questcreators.put(player.getName(), 6);

                     }else{
                        player.sendMessage(ChatColor.DARK_RED+"The collect type does not support the asterisk.");
                     }

                  }else{
                     // isItem yields a name for a recognised item and null otherwise. Only a
                     // non-null result lets the goal be stored.
                     String itemname = plugin.tool.isItem(input[0]);
                     if(itemname!=null){
                        player.sendMessage(ChatColor.RED+"Objective item now is: "+ChatColor.WHITE+input[0]+" ("+itemname.toLowerCase()+")");
                        player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                        QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                        questObjective.setGoal(input[0]);
                        plugin.var.questcreators.put(player.getName(), 6);
                     }else{
                        player.sendMessage(ChatColor.DARK_RED+"Sorry we couldn't find that item!");
                     }
                  }
               }else{
                  //error
                  player.sendMessage(ChatColor.DARK_RED+"Your input: "+ChatColor.WHITE+input[0]+ChatColor.DARK_RED+" is invalid");

               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! Examples: 17, 17:2");
            }
         }else if(plugin.var.questcreators.get(player.getName())==6){
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(plugin.tool.checkInputForInteger(input[0])){

                  // Step 6 is shared by every objective type, and after the amount the flow always
                  // enters the reward menu at 11.
                  plugin.var.questcreators.put(player.getName(), 11);
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  // parseInt only runs after checkInputForInteger has accepted the text.
                  questObjective.setAmount(Integer.parseInt(input[0]));
                  player.sendMessage(ChatColor.RED+"The amount is: "+ChatColor.WHITE+input[0]);
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the objective reward");

               }else{

                  player.sendMessage(ChatColor.DARK_RED+"Please enter the objective reward amount (Number)");

               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==7){
            //killmob
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(plugin.tool.checkInputForMob(input[0]) || input[0].equalsIgnoreCase("*")){
                  if(input[0].equalsIgnoreCase("*")){
                     //type in asterisk
                     player.sendMessage(ChatColor.RED+"You selected: "+ChatColor.WHITE+"kill any mob");
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.setGoal(input[0]);
                     plugin.var.questcreators.put(player.getName(), 6);

                  }else{
                     player.sendMessage(ChatColor.RED+"You selected: "+ChatColor.WHITE+input[0]+ChatColor.RED+" to kill");
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.setGoal(input[0]);
                     plugin.var.questcreators.put(player.getName(), 6);
                  }
               }else{
                  //incorrect input
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               //incorrect input
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==8){
            //killplayer
            if(input.length==1){

               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("*")){
                  //type in asterisk
                  player.sendMessage(ChatColor.RED+"You selected: "+ChatColor.WHITE+"Kill any player");
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  questObjective.setGoal(input[0]);
                  plugin.var.questcreators.put(player.getName(), 6);

               }else{
                  player.sendMessage(ChatColor.RED+"You selected: "+ChatColor.WHITE+input[0]+ChatColor.RED+" to kill");
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  // Player targets are stored lower-cased and are not checked against anything,
                  // unlike mob and item goals, which are validated and keep the typed text.
                  questObjective.setGoal(input[0].toLowerCase());
                  plugin.var.questcreators.put(player.getName(), 6);
               }
            }else{
               //incorrect input
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==9){
            //enchantitem
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(plugin.tool.checkInputForInteger(input[0]) || input[0].equalsIgnoreCase("*")){
                  //type in asterisk
                  if(input[0].equalsIgnoreCase("*")){
                     player.sendMessage(ChatColor.RED+"Item to enchant now is: "+ChatColor.WHITE+"Any item");
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.setGoal(input[0]);
                     plugin.var.questcreators.put(player.getName(), 6);
                  }else{
                     // type valid input (valid ID)
                     if(plugin.tool.checkInputForChantItem(input[0])){
                        // The id is parsed only after checkInputForInteger and
                        // checkInputForChantItem have both accepted it. The ItemStack, built with
                        // Bukkit's numeric-id constructor, is used only to print the material
                        // name.
                        player.sendMessage(ChatColor.RED+"Item to enchant now is: "+ChatColor.WHITE+input[0]+" ("+plugin.tool.removeUnderscore(new ItemStack(Integer.parseInt(input[0]),1).getType().toString().toLowerCase())+")");
                        player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                        QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                        questObjective.setGoal(input[0]);
                        plugin.var.questcreators.put(player.getName(), 6);
                     }else{
                        //type wrong item
                        player.sendMessage(ChatColor.DARK_RED+"Item is not Chantable!");
                     }
                  }
               }else{
                  //type nothing/unvalid input
                  player.sendMessage(ChatColor.DARK_RED+"There is no such item!");
               }
            }else{
               //input got spaces
               player.sendMessage(ChatColor.DARK_RED+"There is no such item!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==10){
            //tame
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(plugin.tool.checkInputForTameableMob(input[0]) || input[0].equalsIgnoreCase("*")){
                  if(input[0].equalsIgnoreCase("*")){
                     //type in asterisk
                     player.sendMessage(ChatColor.RED+"Mob to tame now is: "+ChatColor.WHITE+"Any mob");
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.setGoal(input[0]);
                     plugin.var.questcreators.put(player.getName(), 6);
                  }else{
                     player.sendMessage(ChatColor.RED+"Mob to tame now is: "+ChatColor.WHITE+input[0]);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.setGoal(input[0]);
                     plugin.var.questcreators.put(player.getName(), 6);
                  }
               }else{
                  //type nothing/unvalid input
                  player.sendMessage(ChatColor.DARK_RED+"There is no such tame-able mob!");
               }
            }else{
               //input got spaces
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==11){
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("-next")){
                  // At least one reward is required before the objective can be marked required or
                  // not.
                  if(plugin.var.creatorsObjective.get(player.getName()).getRewards().size()!=0){
                     player.sendMessage(ChatColor.YELLOW+"|| Is this objective required?");
                     player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                     plugin.var.questcreators.put(player.getName(), 17);
                  }else{
                     player.sendMessage(ChatColor.RED+"Must have atleast 1 reward!");
                  }
               }else{
                  //select reward type!
                  if(input[0].equalsIgnoreCase("p")|| input[0].equalsIgnoreCase("permission")){
                     plugin.var.questcreators.put(player.getName(), 12);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the permission to add");

                  }else if(input[0].equalsIgnoreCase("e")|| input[0].equalsIgnoreCase("economy")){
                     plugin.var.questcreators.put(player.getName(), 13);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount of "+ChatColor.WHITE+plugin.econ.currencyNamePlural());
                  }else if(input[0].equalsIgnoreCase("b")|| input[0].equalsIgnoreCase("block")){
                     plugin.var.questcreators.put(player.getName(), 14);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the block/item");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
            }

         }else if(plugin.var.questcreators.get(player.getName())==12){
            //permission
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  // Rewards are kept as strings with a type prefix, for example "p:some.node". The
                  // permission text itself is not checked.
                  questObjective.addReward("p:"+input[0]);
                  plugin.var.questcreators.put(player.getName(), 11);
                  player.sendMessage(ChatColor.RED+"Rewards now are:");
                  List<String>rewards=questObjective.getRewards();
                  for(int i=0; i < rewards.size();i++){
                     player.sendMessage((i+1)+". "+rewards.get(i));

                  }
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==13){
            //economy
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     // The economy amount is stored exactly as typed once checkInputForDouble
                     // accepts it, for example "e:12.5".
                     questObjective.addReward("e:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 11);
                     player.sendMessage(ChatColor.RED+"Rewards are now:");
                     List<String>rewards=questObjective.getRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's not a value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==14){
            //block/item
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  String itemname = plugin.tool.isItem(input[0]);
                  if(itemname!=null){
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.addReward("b:"+input[0]);
                     // The flow moves to 15 rather than back to 11, because this "b:" entry has no
                     // amount yet and step 15 must complete it before another reward type can be
                     // chosen.
                     plugin.var.questcreators.put(player.getName(), 15);

                     player.sendMessage(ChatColor.RED+"Reward item now is: "+ChatColor.WHITE+input[0]+" ("+itemname.toLowerCase()+")");
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Sorry we couldn't find that item!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==15){
            //block/item - amount
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForInteger(input[0])){
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     // The last reward is always the "b:<item>" entry added in step 14, because
                     // step 14 only leads here and this step repeats until it succeeds. The amount
                     // is appended to that entry in place, so item 17 with amount 5 becomes
                     // "b:17:5".
                     String halfReward = questObjective.getRewards().get(questObjective.getRewards().size()-1);
                     halfReward=halfReward+":"+input[0];
                     questObjective.setReward(questObjective.getRewards().size()-1, halfReward);
                     plugin.var.questcreators.put(player.getName(), 11);
                     player.sendMessage(ChatColor.RED+"Rewards now are:");
                     List<String>rewards=questObjective.getRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");

                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's not a value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==16){
            //hero exp
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                     questObjective.addReward("hex:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 11);
                     player.sendMessage(ChatColor.RED+"Rewards now are:");
                     List<String>rewards=questObjective.getRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==17){
            //required
            if(input.length!=1){
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }else{
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  // Whether the answer is Yes or No, the objective is added to the quest and the
                  // flow returns to 4 for another objective or -next. creatorsObjective keeps
                  // holding it until the next objective type replaces it.
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  questObjective.setRequired(true);
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  quest.addObjective(plugin.var.creatorsObjective.get(player.getName()));
                  player.sendMessage(ChatColor.RED+"Objective: "+ChatColor.GREEN+"Required");
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next objective type, or insert"+ChatColor.GREEN+" -next");
                  plugin.var.questcreators.put(player.getName(), 4);

               }else if(input[0].equalsIgnoreCase("No")){
                  QuestObjective questObjective = plugin.var.creatorsObjective.get(player.getName());
                  questObjective.setRequired(false);
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  quest.addObjective(plugin.var.creatorsObjective.get(player.getName()));
                  player.sendMessage(ChatColor.RED+"Objective: "+ChatColor.DARK_RED+"NOT required");
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next objective type, or insert"+ChatColor.GREEN+" -next");
                  plugin.var.questcreators.put(player.getName(), 4);

               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==18){
            //on-accepts setter
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(input[0].equalsIgnoreCase("-next")){
               player.sendMessage(ChatColor.YELLOW+"|| Please insert the Pre-onAccept messages, or insert: "+ChatColor.GREEN+"-next");
               // Removing the player from questcreators ends this method's handling, because line
               // 29 no longer matches. Later chat from this player is neither cancelled nor read
               // here. The quest being built stays in creatorsQuest, and onAcceptSubChain records
               // position 0 for the answers that follow.
               plugin.var.questcreators.remove(player.getName());
               onAcceptSubChain.put(player.getName(), 0);
            }else{
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               // The whole message is stored, spaces included. Only the first word is tested for
               // -stop and -next, so "-next foo" also advances instead of being stored.
               quest.addOnAcceptMessage(event.getMessage());
               player.sendMessage(ChatColor.RED+"Messages onAccept: ");
               quest.sendOnAcceptMessages(player);
            }
         }else if(plugin.var.questcreators.get(player.getName())==19){
            // switched is unboxed here, so it must already hold a value for the player whenever
            // step 19 is reached. While the flag is true, one message is swallowed, still
            // cancelled, and the flag is reset to false. The Yes/No answer is then read from the
            // next message.
            if(!switched.get(player.getName())){
               if(input.length==1){
                  if(input[0].equalsIgnoreCase("-stop")){
                     stopQuestCreator(player);
                  }else if(input[0].equalsIgnoreCase("Yes")){
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the penalty onAccept");
                     plugin.var.questcreators.put(player.getName(), 20);
                  }else if(input[0].equalsIgnoreCase("No")){
                     player.sendMessage(ChatColor.YELLOW+"|| Do you want a reward onAccept?");
                     player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                     plugin.var.questcreators.put(player.getName(), 26);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
                  }
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               switched.put(player.getName(), false);
            }
         }else if(plugin.var.questcreators.get(player.getName())==20){
            //onaccept is yes
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("-next")){
                  player.sendMessage(ChatColor.YELLOW+"|| Do you want a reward onAccept?");
                  player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                  plugin.var.questcreators.put(player.getName(), 26);
               }else{
                  // The onAccept penalty menu mirrors the reward menu but writes to the quest. p
                  // goes to 21, e to 22, and b to 23 then 24 for the amount, each returning to 20.
                  if(input[0].equalsIgnoreCase("p")|| input[0].equalsIgnoreCase("permission")){
                     plugin.var.questcreators.put(player.getName(), 21);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the permission");

                  }else if(input[0].equalsIgnoreCase("e")|| input[0].equalsIgnoreCase("economy")){
                     plugin.var.questcreators.put(player.getName(), 22);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount of "+ChatColor.WHITE+plugin.econ.currencyNamePlural());
                  }else if(input[0].equalsIgnoreCase("b")|| input[0].equalsIgnoreCase("block")){
                     plugin.var.questcreators.put(player.getName(), 23);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the block/item");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
            }

         }else if(plugin.var.questcreators.get(player.getName())==21){
            //permission
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  // Penalties use the same prefix strings as objective rewards.
                  quest.addOnAcceptPenalty("p:"+input[0]);
                  plugin.var.questcreators.put(player.getName(), 20);
                  player.sendMessage(ChatColor.RED+"Penalties now are:");
                  List<String>penalties=quest.getOnAcceptPenalties();
                  for(int i=0; i < penalties.size();i++){
                     player.sendMessage((i+1)+". "+penalties.get(i));

                  }
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==22){
            //economy
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnAcceptPenalty("e:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 20);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnAcceptPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==23){
            //block
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  String itemname = plugin.tool.isItem(input[0]);
                  if(itemname!=null){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // As in step 14, this penalty entry is half-built, and step 24 appends
                     // ":<amount>" to it.
                     quest.addOnAcceptPenalty("b:"+input[0]);
                     player.sendMessage(ChatColor.RED+"Penalty item now is: "+ChatColor.WHITE+input[0]+" ("+itemname.toLowerCase()+")");
                     plugin.var.questcreators.put(player.getName(), 24);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Sorry we couldn't find that item!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==24){
            //block amount
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForInteger(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // Completes the last onAccept penalty in place, which is always the "b:"
                     // entry from step 23. For example, "b:17" with 3 becomes "b:17:3".
                     String halfPenalty = quest.getOnAcceptPenalties().get(quest.getOnAcceptPenalties().size()-1);
                     halfPenalty=halfPenalty+":"+input[0];
                     quest.setOnAcceptPenalty(quest.getOnAcceptPenalties().size()-1, halfPenalty);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnAcceptPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                     plugin.var.questcreators.put(player.getName(), 20);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==25){
            //hero exp
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnAcceptPenalty("hex:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 20);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnAcceptPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==26){
            //reward onaccept yes or no?
            if(input.length!=1){
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }else{
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the reward onAccept");
                  // The onAccept reward menu works the same way through steps 28, 29, 30 and 31,
                  // each returning to 27.
                  plugin.var.questcreators.put(player.getName(), 27);
               }else if(input[0].equalsIgnoreCase("No")){
                  player.sendMessage(ChatColor.YELLOW+"|| Do you want to teleport onAccept?");
                  player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                  plugin.var.questcreators.put(player.getName(), 33);
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==27){
            //reward onaccept is yes
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("-next")){
                  player.sendMessage(ChatColor.YELLOW+"|| Do you want to teleport onAccept?");
                  player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                  plugin.var.questcreators.put(player.getName(), 33);
               }else{
                  if(input[0].equalsIgnoreCase("p")|| input[0].equalsIgnoreCase("permission")){
                     plugin.var.questcreators.put(player.getName(), 28);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the permission");

                  }else if(input[0].equalsIgnoreCase("e")|| input[0].equalsIgnoreCase("economy")){
                     plugin.var.questcreators.put(player.getName(), 29);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount of "+ChatColor.WHITE+plugin.econ.currencyNamePlural());
                  }else if(input[0].equalsIgnoreCase("b")|| input[0].equalsIgnoreCase("block")){
                     plugin.var.questcreators.put(player.getName(), 30);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the block/item");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
            }

         }else if(plugin.var.questcreators.get(player.getName())==28){
            //permission
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  // This is stored on the quest itself, unlike step 12, which adds to the
                  // objective.
                  quest.addOnAcceptReward("p:"+input[0]);
                  plugin.var.questcreators.put(player.getName(), 27);
                  List<String>rewards=quest.getOnAcceptRewards();
                  for(int i=0; i < rewards.size();i++){
                     player.sendMessage((i+1)+". "+rewards.get(i));

                  }
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==29){
            //economy
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnAcceptReward("e:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 27);
                     player.sendMessage(ChatColor.RED+"Rewards now are:");
                     List<String>rewards=quest.getOnAcceptRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==30){
            //block
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  String itemname = plugin.tool.isItem(input[0]);
                  if(itemname!=null){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnAcceptReward("b:"+input[0]);
                     player.sendMessage(ChatColor.RED+"Reward item now is: "+ChatColor.WHITE+input[0]+" ("+itemname.toLowerCase()+")");
                     plugin.var.questcreators.put(player.getName(), 31);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Sorry we couldn't find that item!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==31){
            //block amount!
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForInteger(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // Completes the last onAccept reward, the "b:" entry from step 30, by
                     // appending ":<amount>".
                     String halfReward = quest.getOnAcceptRewards().get(quest.getOnAcceptRewards().size()-1);
                     halfReward=halfReward+":"+input[0];
                     quest.setOnAcceptReward(quest.getOnAcceptRewards().size()-1, halfReward);
                     player.sendMessage(ChatColor.RED+"Rewards now are:");
                     List<String>rewards=quest.getOnAcceptRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
                     plugin.var.questcreators.put(player.getName(), 27);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==32){
            //hero exp
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnAcceptReward("hex:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 27);
                     player.sendMessage(ChatColor.RED+"Rewards now are:");
                     List<String>rewards=quest.getOnAcceptRewards();
                     for(int i=0; i < rewards.size();i++){
                        player.sendMessage((i+1)+". "+rewards.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next reward type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==33){
            //on accept yes or no? (for teleport)
            if(input.length!=1){
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }else{
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please go to the teleportation point and type "+ChatColor.GREEN+"-here");
                  plugin.var.questcreators.put(player.getName(), 34);
               }else if(input[0].equalsIgnoreCase("No")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the messages onDrop or insert: "+ChatColor.GREEN+"-next");
                  // After onAccept the order is: onDrop messages (42), onDrop penalty question
                  // (35), onDrop teleport (43), onComplete messages (45), then onComplete teleport
                  // (46).
                  plugin.var.questcreators.put(player.getName(), 42);
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==34){
            //set onaccept teleport
            if(input[0].startsWith("-")){//other chat passes through while walking to the point
               if(input.length==1){
                  if(input[0].equalsIgnoreCase("-stop")){
                     stopQuestCreator(player);
                  }else if(input[0].equalsIgnoreCase("-here")){
                     // The location is taken at the moment -here is typed. Typing -here again
                     // replaces it, and -next without any -here leaves no onAccept teleport set.
                     Location wloc=player.getLocation();
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.setOnAcceptTeleport(wloc);
                     player.sendMessage(ChatColor.YELLOW+"|| Teleporting point selected! insert "+ChatColor.GREEN+"-next"+ChatColor.YELLOW+" to move on.");
                  }else if(input[0].equalsIgnoreCase("-next")){

                     plugin.var.questcreators.put(player.getName(), 42);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the messages onDrop or insert: "+ChatColor.GREEN+"-next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
                  }
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               // Chat without a leading "-" is uncancelled so it goes out normally, and the step
               // does not change.
               event.setCancelled(false);
            }
         }else if(plugin.var.questcreators.get(player.getName())==35){
            if(input.length!=1){
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }else{
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the penalty onDrop");
                  plugin.var.questcreators.put(player.getName(), 36);
               }else if(input[0].equalsIgnoreCase("No")){
                  player.sendMessage(ChatColor.YELLOW+"|| Do you want to teleport onDrop?");
                  player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                  plugin.var.questcreators.put(player.getName(), 43);
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }
         }else if(plugin.var.questcreators.get(player.getName())==36){
            //ondrop yes
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("-next")){
                  player.sendMessage(ChatColor.YELLOW+"|| Do you want to teleport onDrop?");
                  player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
                  plugin.var.questcreators.put(player.getName(), 43);
               }else{
                  if(input[0].equalsIgnoreCase("p")|| input[0].equalsIgnoreCase("permission")){
                     plugin.var.questcreators.put(player.getName(), 37);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the permission");

                  }else if(input[0].equalsIgnoreCase("e")|| input[0].equalsIgnoreCase("economy")){
                     plugin.var.questcreators.put(player.getName(), 38);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the amount of "+ChatColor.WHITE+plugin.econ.currencyNamePlural());
                  }else if(input[0].equalsIgnoreCase("b")|| input[0].equalsIgnoreCase("block")){
                     plugin.var.questcreators.put(player.getName(), 39);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the block/item");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax! use: P(ermission)/E(conomy)/B(lock)/Hex(Hero exp)/....");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }

         }else if(plugin.var.questcreators.get(player.getName())==37){
            //permission
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  quest.addOnDropPenalty("p:"+input[0]);
                  plugin.var.questcreators.put(player.getName(), 36);
                  player.sendMessage(ChatColor.RED+"Penalties now are:");
                  List<String>penalties=quest.getOnDropPenalties();
                  for(int i=0; i < penalties.size();i++){
                     player.sendMessage((i+1)+". "+penalties.get(i));

                  }
                  player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==38){
            //economy
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnDropPenalty("e:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 36);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnDropPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==39){
            //block
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  String itemname = plugin.tool.isItem(input[0]);
                  if(itemname!=null){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnDropPenalty("b:"+input[0]);
                     player.sendMessage(ChatColor.RED+"Penalty item now is: "+ChatColor.WHITE+input[0]+" ("+itemname.toLowerCase()+")");
                     plugin.var.questcreators.put(player.getName(), 40);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Sorry we couldn't find that item!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==40){
            //block amount
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForInteger(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // Completes the last onDrop penalty, the "b:" entry from step 39, by
                     // appending ":<amount>".
                     String halfPenalty = quest.getOnDropPenalties().get(quest.getOnDropPenalties().size()-1);
                     halfPenalty=halfPenalty+":"+input[0];
                     quest.setOnDropPenalty(quest.getOnDropPenalties().size()-1, halfPenalty);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnDropPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                     plugin.var.questcreators.put(player.getName(), 36);
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Amounts don't have spaces!");
            }
         }else if(plugin.var.questcreators.get(player.getName())==41){
            //hero exp
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else{
                  if(plugin.tool.checkInputForDouble(input[0])){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.addOnDropPenalty("hex:"+input[0]);
                     plugin.var.questcreators.put(player.getName(), 36);
                     player.sendMessage(ChatColor.RED+"Penalties now are:");
                     List<String>penalties=quest.getOnDropPenalties();
                     for(int i=0; i < penalties.size();i++){
                        player.sendMessage((i+1)+". "+penalties.get(i));

                     }
                     player.sendMessage(ChatColor.YELLOW+"|| Please select the next penalty type, or insert"+ChatColor.GREEN+" -next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"That's no value!");
                  }
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==42){
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(input[0].equalsIgnoreCase("-next")){
               // -next moves from the onDrop messages to the onDrop penalty question.
               plugin.var.questcreators.put(player.getName(), 35);
               player.sendMessage(ChatColor.YELLOW+"|| Do you want a penalty onDrop?");
               player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
            }else{
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               quest.addOnDropMessage(event.getMessage());
               player.sendMessage(ChatColor.RED+"Messages onDrop: ");
               quest.sendOnDropMessages(player);
            }
         }else if(plugin.var.questcreators.get(player.getName())==43){
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please go to the teleportation point and type "+ChatColor.GREEN+"-here");
                  plugin.var.questcreators.put(player.getName(), 44);
               }else if(input[0].equalsIgnoreCase("No")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please insert the messages onComplete or insert: "+ChatColor.GREEN+"-next");
                  plugin.var.questcreators.put(player.getName(), 45);
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==44){
            //set ondrop teleport
            if(input[0].startsWith("-")){//other chat passes through while walking to the point
               if(input.length==1){
                  if(input[0].equalsIgnoreCase("-stop")){
                     stopQuestCreator(player);
                  }else if(input[0].equalsIgnoreCase("-here")){
                     Location wloc=player.getLocation();
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.setOnDropTeleport(wloc);
                     player.sendMessage(ChatColor.YELLOW+"|| Teleporting point selected! insert "+ChatColor.GREEN+"-next"+ChatColor.YELLOW+" to move on.");
                  }else if(input[0].equalsIgnoreCase("-next")){
                     plugin.var.questcreators.put(player.getName(), 45);
                     player.sendMessage(ChatColor.YELLOW+"|| Please insert the messages onComplete or insert: "+ChatColor.GREEN+"-next");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
                  }
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               event.setCancelled(false);
            }
         }else if(plugin.var.questcreators.get(player.getName())==45){
            if(input[0].equalsIgnoreCase("-stop")){
               stopQuestCreator(player);
            }else if(input[0].equalsIgnoreCase("-next")){
               plugin.var.questcreators.put(player.getName(), 46);
               player.sendMessage(ChatColor.YELLOW+"|| Do you want to teleport onComplete?");
               player.sendMessage(ChatColor.YELLOW+"|| "+ChatColor.GREEN+"Yes"+ChatColor.WHITE+"/"+ChatColor.GREEN+"No");
            }else{
               Quest quest = plugin.var.creatorsQuest.get(player.getName());
               quest.addOnCompleteMessage(event.getMessage());
               player.sendMessage(ChatColor.RED+"Messages onComplete: ");
               quest.sendOnCompleteMessages(player);
            }
         }else if(plugin.var.questcreators.get(player.getName())==46){
            if(input.length==1){
               if(input[0].equalsIgnoreCase("-stop")){
                  stopQuestCreator(player);
               }else if(input[0].equalsIgnoreCase("Yes")){
                  player.sendMessage(ChatColor.YELLOW+"|| Please go to the teleportation point and type "+ChatColor.GREEN+"-here");
                  plugin.var.questcreators.put(player.getName(), 47);
               }else if(input[0].equalsIgnoreCase("No")){
                  //save quest and end
                  Quest quest = plugin.var.creatorsQuest.get(player.getName());
                  // This is the finish without an onComplete teleport. The quest is saved, then
                  // all three per-player entries are dropped, so line 29 stops matching and the
                  // player's next chat is ordinary.
                  quest.save(false);
                  plugin.var.creatorsObjective.remove(player.getName());
                  plugin.var.creatorsQuest.remove(player.getName());
                  plugin.var.questcreators.remove(player.getName());
                  player.sendMessage(ChatColor.GREEN+"Quest Created!");
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
            }
         }else if(plugin.var.questcreators.get(player.getName())==47){
            //set oncomplete teleport
            if(input[0].startsWith("-")){//other chat passes through while walking to the point
               if(input.length==1){
                  if(input[0].equalsIgnoreCase("-stop")){
                     stopQuestCreator(player);
                  }else if(input[0].equalsIgnoreCase("-here")){
                     Location wloc=player.getLocation();
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     quest.setOnCompleteTeleport(wloc);
                     player.sendMessage(ChatColor.YELLOW+"|| Teleporting point selected! insert "+ChatColor.GREEN+"-next"+ChatColor.YELLOW+" to move on.");
                  }else if(input[0].equalsIgnoreCase("-next")){
                     Quest quest = plugin.var.creatorsQuest.get(player.getName());
                     // This finishes the same way as step 46. The onComplete teleport is only on
                     // the quest if -here was typed before -next.
                     quest.save(false);
                     plugin.var.creatorsObjective.remove(player.getName());
                     plugin.var.creatorsQuest.remove(player.getName());
                     plugin.var.questcreators.remove(player.getName());
                     player.sendMessage(ChatColor.GREEN+"Quest Created!");
                  }else{
                     player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
                  }
               }else{
                  player.sendMessage(ChatColor.DARK_RED+"Wrong syntax");
               }
            }else{
               event.setCancelled(false);
            }
         }
      }
   }


}
