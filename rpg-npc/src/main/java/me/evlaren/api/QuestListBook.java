/*
 * Builds a player's quest summary into a shared book item and hands that book out, either free or
 * for a configured price. writeInformation reads the player's active and complete quests and
 * formats them as "`"-separated lines. It feeds them first to setPages, which replaces the book's
 * pages, and then to addPages three times, which append. Both packers group lines into pages by
 * counting line slots. The giving methods only set author and title, so the book carries whatever
 * pages the last writeInformation call left in it.
 */
package me.evlaren.api;

import java.util.List;

import me.evlaren.rpg.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class QuestListBook
{
   /**
    * Supplies the economy, the config prices and the tool helper, and is passed on to QuestPlayer
    * and Quest.
    */
   public QuesterMain plugin;
   /**
    * One book item used by every call: writing and giving both change it, so the pages and author
    * set for one player stay on it until the next call changes them.
    */
   private final BookItem listBook;

   public QuestListBook(QuesterMain instance, BookItem book)
   {
      this.plugin = instance;
      this.listBook = book;
   }

   /**
    * Packs the "`"-separated lines into pages and appends them to the book.
    */
   public void addPages(String newpages)
   {
      // Slots used on the page being built; the page is full at 13. The very first line leaves it
      // at 0, so the first page takes 14 short lines and later pages take 13.
      int linecount = 0;
      // Finished pages joined by "`", with the lines of each page run together; it stays null
      // until the first line is taken.
      String pagebuilder = null;
      String[] splitpage = newpages.split("`");
      for(int i = 0; i < splitpage.length; i++)
      {
         String curline = splitpage[i];
         // The length less 8, so a line of up to 33 characters counts as short; strings under 8
         // characters give a negative size and also take one slot.
         int size = curline.length() - 8;
         // Lines with size 25 or less take one line slot. Longer lines take a slot for each 25
         // begun, so lines of 26 to 50 take two.
         if(size <= 25)
         {
            if(linecount == 13)
            {
               // The page is full: the "`" closes it, and this line opens the next page with one
               // slot used.
               pagebuilder += "`" + curline;
               linecount = 1;
            }
            else
            {
               if(pagebuilder == null)
               {
                  pagebuilder = curline;
               }
               else
               {
                  pagebuilder += curline;
                  linecount = linecount + 1;
               }
            }
         }
         else
         {
            // A longer line needs as many free slots as it takes. A two-slot line from 12 on starts
            // a new page instead of overflowing the current one.
            if(pagebuilder != null && linecount + (size + 24) / 25 > 13)
            {
               // For example, at 11 slots a line of size 60 needs (60 + 24) / 25 = 3 more, and 14
               // > 13, so it opens a new page; the count restarts at 1, not at the slots the line
               // takes.
               pagebuilder += "`" + curline;
               linecount = 1;
            }
            else
            {
               if(pagebuilder == null)
               {
                  pagebuilder = curline;
               }
               else
               {
                  pagebuilder += curline;
               }
               // (size + 24) / 25 rounds up: size 26 gives 50 / 25 = 2, size 50 gives 74 / 25 = 2,
               // and size 51 gives 3.
               linecount = linecount + (size + 24) / 25;
            }
         }
      }
      // Splitting on "`" turns the joined string back into one string per page; the lines inside a
      // page stay apart only through the separators they already carry.
      listBook.addPages(pagebuilder.split("`"));
   }

   public void giveBookWithPay(Player player)
   {
      // Balance is looked up by player name and compared with books.questlistbook.price; a balance
      // equal to the price is enough.
      if (this.plugin.econ.getBalance(player.getName()) >= this.plugin.config.getDouble("books.questlistbook.price"))
      {
         // Author and title go on the shared book before its item stack is taken, so the stack
         // handed over carries this player's name.
         this.listBook.setAuthor(player.getName());
         this.listBook.setTitle("Quest list");
         // The book goes into the inventory before the money is withdrawn, and the money only if
         // the book fit.
         if (player.getInventory().addItem(this.listBook.getItemStack()).isEmpty())
         {
            this.plugin.econ.withdrawPlayer(player.getName(), this.plugin.config
               .getDouble("books.questlistbook.price"));
            player.sendMessage(ChatColor.GREEN + "Purchase completed!");
         }
         else
         {
            player.sendMessage(ChatColor.RED + "Purchase canceled! Your inventory is full");
         }
      }
      else
      {
         player.sendMessage(ChatColor.RED + "Purchase canceled! You do not have enough " + 
            this.plugin.econ.currencyNamePlural());
      }
   }

   public void giveBook(Player player)
   {
      this.listBook.setAuthor(player.getName());
      this.listBook.setTitle("Quest list");
      // The result of addItem is ignored, so with a full inventory nothing is placed and nothing
      // is reported.
      player.getInventory().addItem(this.listBook.getItemStack());
   }

   /**
    * Packs the "`"-separated lines into pages and replaces the book's pages with them.
    */
   public void setPages(String newPages)
   {
      // Same packing as addPages; only the last step differs, replacing the pages instead of
      // appending them.
      String[] splitpage = newPages.split("`");
      String pageBuilder = null;
      int lineCount = 0;
      for (int i = 0; i < splitpage.length; i++)
      {
         String curLine = splitpage[i];
         int size = curLine.length() - 8;
         if (size <= 25)
         {
            if (lineCount == 13)
            {
               pageBuilder = pageBuilder + "`" + curLine;
               lineCount = 1;
            }
            else if (pageBuilder == null)
            {
               pageBuilder = curLine;
            }
            else
            {
               pageBuilder = pageBuilder + curLine;
               lineCount++;
            }
         }
         else
         {
            if (pageBuilder != null && lineCount + (size + 24) / 25 > 13)
            {
               pageBuilder = pageBuilder + "`" + curLine;
               lineCount = 1;
            }
            else
            {
               if (pageBuilder == null) {
                  pageBuilder = curLine;
               } else {
                  pageBuilder = pageBuilder + curLine;
               }
               lineCount += (size + 24) / 25;
            }
         }
      }
      this.listBook.setPages(pageBuilder.split("`"));
   }

   public void writeInformation(Player player)
   {
      // QuestPlayer and Quest objects are built fresh from the plugin and the names on each call,
      // and nothing is kept between calls.
      QuestPlayer questPlayer = new QuestPlayer(plugin, player.getName());
      
      List<String> activeQuests = questPlayer.getActiveQuests();
      List<String> completeQuests = questPlayer.getCompleteQuests();
      
      // Each line ends with white, the platform line separator and black, so the next line starts
      // in black text.
      String newLine = System.getProperty("line.separator");
      String newPages = ChatColor.DARK_GREEN + player.getName() + ChatColor.WHITE + newLine + ChatColor.BLACK;
      newPages = newPages + "`" + ChatColor.BLUE + "--------------------" + ChatColor.WHITE + newLine + ChatColor.BLACK;
      newPages = newPages + "`Total active quests: " + activeQuests.size() + ChatColor.WHITE + newLine + ChatColor.BLACK;
      // The per-type breakdown is written only when there is at least one quest. Types match
      // case-insensitively and any other type is not counted, so Single, Chain and Timed can add
      // up to less than the total.
      if(activeQuests.size() > 0)
      {
         int single = 0;
         int chain = 0;
         int timed = 0;
         for(int i = 0; i < activeQuests.size(); i++)
         {
            Quest quest = new Quest(this.plugin, activeQuests.get(i));
            if(quest.getType().equalsIgnoreCase("single"))
            {
               single++;
            }
            else if(quest.getType().equalsIgnoreCase("timed"))
            {
               timed++;
            }
            else if(quest.getType().equalsIgnoreCase("chain"))
            {
               chain++;
            }
         }
         newPages = newPages + "`- Single: " + single + ChatColor.WHITE + newLine + ChatColor.BLACK;
         newPages = newPages + "`- Chain: " + chain + ChatColor.WHITE + newLine + ChatColor.BLACK;
         newPages = newPages + "`- Timed: " + timed + ChatColor.WHITE + newLine + ChatColor.BLACK;
      }
      newPages = newPages + "`" + ChatColor.BLUE + "--------------------" + ChatColor.WHITE + newLine + ChatColor.BLACK;
      newPages = newPages + "`Total complete quests: " + completeQuests.size() + ChatColor.WHITE + newLine + ChatColor.BLACK;
      // Same breakdown for complete quests, counted from their own Quest objects.
      if(completeQuests.size() > 0)
      {
         int single = 0;
         int chain = 0;
         int timed = 0;
         for(int i = 0; i < completeQuests.size(); i++)
         {
            Quest quest = new Quest(this.plugin, completeQuests.get(i));
            if(quest.getType().equalsIgnoreCase("single"))
            {
               single++;
            }
            else if(quest.getType().equalsIgnoreCase("timed"))
            {
               timed++;
            }
            else if(quest.getType().equalsIgnoreCase("chain"))
            {
               chain++;
            }
         }
         newPages = newPages + "`- Single: " + single + ChatColor.WHITE + newLine + ChatColor.BLACK;
         newPages = newPages + "`- Chain: " + chain + ChatColor.WHITE + newLine + ChatColor.BLACK;
         newPages = newPages + "`- Timed: " + timed + ChatColor.WHITE + newLine + ChatColor.BLACK;
      }
      
      // setPages must come first because it replaces what an earlier call left in the shared book;
      // the addPages calls below then append. Each of those calls starts packing on a fresh page,
      // so every section begins on its own page.
      setPages(newPages);
      // The two heading lines have no "`" between them, so the packer counts them as one segment
      // whose combined length decides their slots.
      newPages = "Cooldowns: (in minutes)" + ChatColor.WHITE + newLine + ChatColor.BLACK;
      newPages = newPages + "(Passed / Needed)" + ChatColor.WHITE + newLine + ChatColor.BLACK;
      if(completeQuests.size() > 0)
      {
         for(int i = 0; i < completeQuests.size(); i++)
         {
            Quest quest = new Quest(this.plugin, completeQuests.get(i));
            // Only timed quests get a cooldown line; completed quests of other types are skipped.
            if(quest.getType().equalsIgnoreCase("timed"))
            {
               long questTimer = questPlayer.getQuestTimer(completeQuests.get(i));
               long currentTime = System.currentTimeMillis();
               // Milliseconds to minutes; integer division truncates at each step. For example, a
               // cooldown of 60000 gives 60000 / 1000 / 60 = 1, and 59999 gives 0.
               long cooldown = (quest.getCooldown() / 1000) / 60;
               // Elapsed minutes since the value from getQuestTimer, truncated: 150000 ms gives
               // 150000 / 1000 / 60 = 2.
               newPages = newPages + "`" + this.plugin.tool.removeUnderscore(completeQuests.get(i)) + " -> " + ((currentTime - questTimer) / 1000) / 60 + " / " + cooldown + ChatColor.WHITE + newLine + ChatColor.BLACK;
            }
         }
      }
      
      addPages(newPages);
      newPages = ChatColor.GREEN + "Active Quests: " + ChatColor.WHITE + newLine + ChatColor.BLACK;
      // Numbering starts at 1; an empty list gives a single red NONE line instead.
      if (activeQuests.size() != 0) {
         for (int i = 0; i < activeQuests.size(); i++) {
            newPages = newPages + "`" + (i + 1) + ". " + this.plugin.tool.removeUnderscore(activeQuests.get(i)) + ChatColor.WHITE + newLine + ChatColor.BLACK;
         }
      } else {
         newPages = newPages + "`" + ChatColor.RED + "NONE" + ChatColor.WHITE + newLine + ChatColor.BLACK;
      }
      addPages(newPages);

      newPages = ChatColor.BLUE + "Complete Quests: " + ChatColor.WHITE + newLine + ChatColor.BLACK;
      if (completeQuests.size() != 0) {
         for (int i = 0; i < completeQuests.size(); i++) {
            newPages = newPages + "`" + (i + 1) + ". " + this.plugin.tool.removeUnderscore(completeQuests.get(i)) + ChatColor.WHITE + newLine + ChatColor.BLACK;
         }
      } else {
         newPages = newPages + "`" + ChatColor.RED + "NONE" + ChatColor.WHITE + newLine + ChatColor.BLACK;
      }
      addPages(newPages);
   }
}
