package mobi.brironor.tool.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's child views. Each getter returns null until its setter runs, and a setter with
 * the same view type overwrites silently, so wire up all five fields before binding.
 */
public final class ViewHolder {

	private TextView titleText;
	private TextView subtitleText;
	private ImageView thumbImage;
	private ImageView badgeImage;
	private TextView priceText;

	public final TextView getPriceText() {
		return priceText;
	}

	public final void setThumbImage(ImageView thumbImage) {
		this.thumbImage = thumbImage;
	}

	public final void setPriceText(TextView priceText) {
		this.priceText = priceText;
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

	public final void setSubtitleText(TextView subtitleText) {
		this.subtitleText = subtitleText;
	}

	public final TextView getSubtitleText() {
		return subtitleText;
	}

	public final ImageView getBadgeImage() {
		return badgeImage;
	}
}
