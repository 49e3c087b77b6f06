/*
 * Wraps a shared book item for the quest logbook. It packs "`"-separated lines into pages, either
 * appending them or replacing the book's pages, and hands the book to a player free or for the
 * price in books.questlogbook.price. Page content comes only from callers of addPages and
 * setPages. The giving methods set the player as author, and set the title, before the item stack
 * is taken.
 */
package me.evlaren.api;

import me.evlaren.rpg.QuesterMain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class QuestLogBook
{
   public QuesterMain plugin;
   /**
    * Used by every call, so pages and author persist until the next call changes them.
    */
   private final BookItem logBook;

   public QuestLogBook(QuesterMain instance, BookItem book)
   {
      this.plugin = instance;
      this.logBook = book;
   }

   /**
    * Packs the "`"-separated lines into pages and appends them to the book.
    */
   public void addPages(String newpages)
   {
      // Pages are packed with the same slot counting as QuestListBook. Short lines take one slot
      // and longer ones a slot for each 25 begun (two for 26 to 50), out of about 13 slots per page.
      int linecount = 0;
      // Pages joined by "`", null until the first line. That first line adds nothing to linecount,
      // so the first page holds one short line more than later pages.
      String pagebuilder = null;
      String[] splitpage = newpages.split("`");
      for(int i = 0; i < splitpage.length; i++)
      {
         String curline = splitpage[i];
         int size = curline.length() - 8;
         if(size <= 25)
         {
            if(linecount == 13)
            {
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
            // A line of size 51 needs (51 + 24) / 25 = 3 slots; at 11 slots that makes 14, over
            // 13, so it starts a new page with the count reset to 1.
            if(pagebuilder != null && linecount + (size + 24) / 25 > 13)
            {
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
               linecount = linecount + (size + 24) / 25;
            }
         }
      }
      // Each "`"-separated piece becomes one page, with its lines already run together.
      logBook.addPages(pagebuilder.split("`"));
   }

   public void giveBookWithPay(Player player)
   {
      // As with the list book, the price is withdrawn only once the item is given.
      if(this.plugin.econ.getBalance(player.getName()) >= 
         this.plugin.config.getDouble("books.questlogbook.price"))
      {
         this.logBook.setAuthor(player.getName());
         this.logBook.setTitle("Quest logbook");

         ItemStack stack = logBook.getItemStack();

         // addItem hands back what did not fit. Only an empty result leads to the withdrawal, and
         // a successful purchase sends no message.
         if(player.getInventory().addItem(stack).isEmpty())
         {
            this.plugin.econ.withdrawPlayer(player.getName(),
               this.plugin.config.getDouble("books.questlogbook.price"));
         }
         else
         {
            player.sendMessage(ChatColor.DARK_RED + "Your inventory is full");
         }
      }
      else
      {
         player.sendMessage(ChatColor.DARK_RED + "You do not have enough " +
            this.plugin.econ.currencyNamePlural());
      }
   }

   public void giveBook(Player player)
   {
      this.logBook.setAuthor(player.getName());
      this.logBook.setTitle("Quest logbook");

      ItemStack stack = logBook.getItemStack();

      // The result of addItem is ignored, so a full inventory gets no book and no message.
      player.getInventory().addItem(stack);
   }

   /**
    * Packs the "`"-separated lines into pages and replaces the book's pages with them.
    */
   public void setPages(String newpages)
   {
      // Same slot counting as addPages, but the pages replace the book's content rather than being
      // added to it.
      int lineCount = 0;
      String pageBuilder = null;
      String[] splitPage = newpages.split("`");
      for(int i = 0; i < splitPage.length; i++)
      {
         String curLine = splitPage[i];
         int size = curLine.length() - 8;
         if(size <= 25)
         {
            if(lineCount == 13)
            {
               pageBuilder += "`" + curLine;
               lineCount = 1;
            }
            else
            {
               if(pageBuilder == null)
               {
                  pageBuilder = curLine;
               }
               else
               {
                  pageBuilder += curLine;
                  lineCount++;
               }
            }
         }
         else
         {
            if(pageBuilder != null && lineCount + (size + 24) / 25 > 13)
            {
               pageBuilder += "`" + curLine;
               lineCount = 1;
            }
            else
            {
               if(pageBuilder == null)
               {
                  pageBuilder = curLine;
               }
               else
               {
                  pageBuilder += curLine;
               }
               lineCount = lineCount + (size + 24) / 25;
            }
         }
      }
      this.logBook.setPages(pageBuilder.split("`"));
   }
}
