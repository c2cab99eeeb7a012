package mobi.brironor.board;

import android.graphics.Bitmap;

/**
 * Image and frame layout for one drawing; only offsetY, width and image can be read back.
 */
public final class Sprite {
	private Bitmap image;
	private int frameIndex;
	private int cols;
	private int rows;
	private int width;
	private int height;
	private int offsetX;
	private int offsetY;
	/**
	 * Alpha is kept exactly as set, with no range check.
	 */
	private int alpha;

	public final int getOffsetY() {
		return offsetY;
	}

	public final void setFrameIndex(int frameIndex) {
		this.frameIndex = frameIndex;
	}

	public final void setImage(Bitmap image) {
		this.image = image;
	}

	public final int getWidth() {
		return width;
	}

	public final void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public final Bitmap getImage() {
		return image;
	}

	public final void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setCols(int cols) {
		this.cols = cols;
	}

	public final void setRows(int rows) {
		this.rows = rows;
	}

	public final void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}
}
