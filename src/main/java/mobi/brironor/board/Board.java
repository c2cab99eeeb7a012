/*
 * Holds a board's width, height and level; only the level has a getter, so the other two are never
 * read back.
 */
package mobi.brironor.board;

public final class Board {
	private int width;
	private int height;
	private int level;

	public final int getLevel() {
		return level;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setLevel(int level) {
		this.level = level;
	}
}
