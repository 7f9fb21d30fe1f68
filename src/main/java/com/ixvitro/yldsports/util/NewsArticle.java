/*
 * Holds a news article's title, category, author, cover, summary and content as strings. Cover has
 * a setter but no getter.
 */
package com.ixvitro.yldsports.util;

public class NewsArticle {

	String title;
	String category;
	String author;
	String cover;
	String summary;
	String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCategory() {
		return category;
	}
	
	public void setCategory(String category) {
		this.category = category;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSummary() {
		return summary;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getContent() {
		return content;
	}
	
	public void setSummary(String replace) {
		this.summary = replace;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
}
