package com.telvovia.stbemu.recommendation;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Builds a recommendation card: a notification in the recommendation category with the card's
 * title, description, priority, small icon, tap intent and the image loaded from its URL.
 */
public class RecommendationBuilder {

	public static final String EXTRA_FEATURED = "featured";

	private Context context;
	private String imageUrl;
	private boolean featured;
	private int priority;
	private String description;
	private int smallIcon;
	private String title;
	private PendingIntent intent;

	public RecommendationBuilder setContext(Context context) {
		this.context = context;
		return this;
	}

	public RecommendationBuilder setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	public RecommendationBuilder setFeatured(boolean featured) {
		this.featured = featured;
		return this;
	}

	public RecommendationBuilder setPriority(int priority) {
		this.priority = priority;
		return this;
	}

	public RecommendationBuilder setDescription(String description) {
		this.description = description;
		return this;
	}

	public RecommendationBuilder setSmallIcon(int smallIcon) {
		this.smallIcon = smallIcon;
		return this;
	}

	public RecommendationBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public RecommendationBuilder setIntent(PendingIntent intent) {
		this.intent = intent;
		return this;
	}

	/**
	 * Loads the image (when there is one) and makes the notification; an image that cannot be read
	 * fails the build with an IOException.
	 */
	@SuppressWarnings("deprecation")
	public Notification build() throws IOException {
		Bitmap image = null;
		if (imageUrl != null && !imageUrl.isEmpty()) {
			try (InputStream in = new URL(imageUrl).openStream()) {
				image = BitmapFactory.decodeStream(in);
			}
		}
		Bundle extras = new Bundle();
		extras.putBoolean(EXTRA_FEATURED, featured);
		return new NotificationCompat.Builder(context)
				.setContentTitle(title)
				.setContentText(description)
				.setPriority(priority)
				.setLocalOnly(true)
				.setOngoing(true)
				.setCategory(Notification.CATEGORY_RECOMMENDATION)
				.setLargeIcon(image)
				.setSmallIcon(smallIcon)
				.setContentIntent(intent)
				.addExtras(extras)
				.build();
	}
}
