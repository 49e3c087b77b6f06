// Stand-in for the server side of the Bukkit 1.4.7 item meta (not API): the BookMeta of written books and books
// and quills; pages are numbered from 1.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.BookMeta;

class BookMetaImpl extends ItemMetaImpl implements BookMeta {
	private String title;
	private String author;
	private List<String> pages = new ArrayList<String>();

	@Override
	boolean isEmpty() {
		return title == null && author == null && pages.isEmpty();
	}

	public boolean hasTitle() {
		return title != null;
	}

	public String getTitle() {
		return title;
	}

	public boolean setTitle(String title) {
		this.title = title;
		return true;
	}

	public boolean hasAuthor() {
		return author != null;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPage(int page) {
		if (page < 1 || page > pages.size()) throw new IllegalArgumentException("Invalid page number " + page);
		return pages.get(page - 1);
	}

	public List<String> getPages() {
		return new ArrayList<String>(pages);
	}

	public void setPages(List<String> pages) {
		this.pages.clear();
		addPage(pages.toArray(new String[0]));
	}

	public void setPages(String... pages) {
		setPages(Arrays.asList(pages));
	}

	/**
	 * Pages are added with no limit on count or length, unlike the server's book meta, which stops
	 * at 50 pages and cuts each page to 256 characters.
	 */
	public void addPage(String... pages) {
		for (String page : pages) this.pages.add(page == null ? "" : page);
	}

	public int getPageCount() {
		return pages.size();
	}

	@Override
	public BookMetaImpl clone() {
		BookMetaImpl copy = (BookMetaImpl) super.clone();
		copy.pages = new ArrayList<String>(pages);
		return copy;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BookMetaImpl)) return false;
		BookMetaImpl o = (BookMetaImpl) obj;
		return Objects.equals(title, o.title) && Objects.equals(author, o.author) && pages.equals(o.pages);
	}

	@Override
	public int hashCode() {
		return Objects.hash(title, author, pages);
	}

	@Override
	public String toString() {
		return "BOOK_META{title=" + title + ", author=" + author + ", pages=" + pages + "}";
	}
}
