package mobi.brironor.board;

import android.graphics.Bitmap;

/**
 * One tile of a grid: its image, size, row and column, pixel position, the id of the view that
 * shows it and the home index it must return to; only homeIndex, viewId and image are read back.
 */
public final class Sprite {
	private Bitmap image;
	private int width;
	private int y;
	private int row;
	private int viewId;
	private int x;
	private int column;
	private int homeIndex;
	private int height;

	public final int getHomeIndex() {
		return homeIndex;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setImage(Bitmap image) {
		this.image = image;
	}

	public final int getViewId() {
		return viewId;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final Bitmap getImage() {
		return image;
	}

	public final void setHomeIndex(int homeIndex) {
		this.homeIndex = homeIndex;
	}

	public final void setViewId(int viewId) {
		this.viewId = viewId;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final void setY(int y) {
		this.y = y;
	}

	public final void setRow(int row) {
		this.row = row;
	}

	public final void setColumn(int column) {
		this.column = column;
	}
}
