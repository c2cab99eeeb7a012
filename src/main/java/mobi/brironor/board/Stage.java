package mobi.brironor.board;

/**
 * Describes a rows-by-cols grid of cells with a time limit and a move count.
 */
public final class Stage {
	private int rows;
	private int cols;
	private Cell[] cells;
	private int timeLimit;
	private int moveCount;

	public final void setRows(int rows) {
		this.rows = rows;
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

	public final int getCols() {
		return cols;
	}

	public final void setCols(int cols) {
		this.cols = cols;
	}

	public final int getTimeLimit() {
		return timeLimit;
	}

	public final void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}

	public final int getMoveCount() {
		return moveCount;
	}

	public final void setMoveCount(int moveCount) {
		this.moveCount = moveCount;
	}
}
