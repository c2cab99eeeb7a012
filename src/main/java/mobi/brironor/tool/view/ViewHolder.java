/*
 * Holds the five child views of one list or grid item: the title, score and star labels plus the
 * thumbnail and badge images. Each setter stores its view and the matching getter returns that
 * view; nothing is checked. The class and its accessors are final, so a subclass cannot change
 * this.
 */
package mobi.brironor.tool.view;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {

	/**
	 * Each field stays null until its setter runs, so a getter called before then returns null.
	 */
	private TextView titleText;
	private TextView scoreText;
	private ImageView thumbImage;
	private ImageView badgeImage;
	private TextView starText;

	public final TextView getStarText() {
		return starText;
	}

	public final void setThumbImage(ImageView thumbImage) {
		this.thumbImage = thumbImage;
	}

	public final void setStarText(TextView starText) {
		this.starText = starText;
	}

	public final TextView getTitleText() {
		return titleText;
	}

	public final void setBadgeImage(ImageView badgeImage) {
		this.badgeImage = badgeImage;
	}

	public final void setTitleText(TextView titleText) {
		this.titleText = titleText;
	}

	public final ImageView getThumbImage() {
		return thumbImage;
	}

	public final void setScoreText(TextView scoreText) {
		this.scoreText = scoreText;
	}

	public final TextView getScoreText() {
		return scoreText;
	}

	public final ImageView getBadgeImage() {
		return badgeImage;
	}
}
