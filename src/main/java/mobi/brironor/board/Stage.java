package mobi.brironor.board;

/**
 * One category's progress: its levels as cells, its score, the stars earned and the most stars
 * it can give.
 */
public final class Stage {
	private int id;
	private int score;
	private Cell[] cells;
	private int starNum;
	private int starCount;

	public final void setId(int id) {
		this.id = id;
	}

	/**
	 * Keeps the caller's array reference, so later changes to it show through getCells.
	 */
	public final void setCells(Cell[] cells) {
		this.cells = cells;
	}

	public final Cell[] getCells() {
		return cells;
	}

	public final int getScore() {
		return score;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final int getStarNum() {
		return starNum;
	}

	public final void setStarNum(int starNum) {
		this.starNum = starNum;
	}

	public final int getStarCount() {
		return starCount;
	}

	public final void setStarCount(int starCount) {
		this.starCount = starCount;
	}
}
