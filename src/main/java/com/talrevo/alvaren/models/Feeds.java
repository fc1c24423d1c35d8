/*
 * Maps a labelled feed list: an outer label and a list of Feed items, read by Gson from the Label
 * and Feeds keys. Each Feed keeps every value as a String, including IsSticky and the ids. Any
 * true/false or numeric test therefore needs a string comparison or a parse by the caller.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Feeds implements Serializable {

	@SerializedName("Label")
	@Expose
	private String label;

	/**
	 * Null when the Feeds key is absent. Callers must check before iterating.
	 */
	@SerializedName("Feeds")
	@Expose
	private List<Feed> feeds = null;

	public List<Feed> getFeeds() {
		return feeds;
	}

	public String getLabel() {
		return label;
	}

	public void setFeeds(List<Feed> feeds) {
		this.feeds = feeds;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Feed is a non-static inner class. Java-serializing a Feed also writes its enclosing Feeds
	 * instance through the hidden outer reference, and both classes implement Serializable.
	 * Creating a Feed in code needs a Feeds instance, as in feeds.new Feed().
	 */
	public class Feed implements Serializable {

		@SerializedName("FeedId")
		@Expose
		private String feedId;

		@SerializedName("UserNotificationId")
		@Expose
		private String UserNotificationId;

		@SerializedName("IsSticky")
		@Expose
		private String isSticky;

		@SerializedName("Label1")
		@Expose
		private String label1;

		@SerializedName("Label2")
		@Expose
		private String label2;

		@SerializedName("Image")
		@Expose
		private String image;

		@SerializedName("Link")
		@Expose
		private String link;

		public String getFeedId() {
			return feedId;
		}

		public String getImage() {
			return image;
		}

		public String getIsSticky() {
			return isSticky;
		}

		public String getLabel1() {
			return label1;
		}

		public String getLabel2() {
			return label2;
		}

		public String getLink() {
			return link;
		}

		public String getUserNotificationId() {
			return UserNotificationId;
		}

		public void setFeedId(String feedId) {
			this.feedId = feedId;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setIsSticky(String isSticky) {
			this.isSticky = isSticky;
		}

		public void setLabel1(String label1) {
			this.label1 = label1;
		}

		public void setLabel2(String label2) {
			this.label2 = label2;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public void setUserNotificationId(String userNotificationId) {
			this.UserNotificationId = userNotificationId;
		}

	}

}
