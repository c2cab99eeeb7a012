package mobi.brironor.board;

/**
 * One level of a category: its number, the stars earned, its type and its lock state (1 open);
 * type can be set but not read back.
 */
public final class Cell {
	private int number;
	private int stars;
	private int type;
	private int state;

	public final int getNumber() {
		return number;
	}

	public final void setNumber(int number) {
		this.number = number;
	}

	public final int getStars() {
		return stars;
	}

	public final void setStars(int stars) {
		this.stars = stars;
	}

	public final int getState() {
		return state;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setState(int state) {
		this.state = state;
	}
}
