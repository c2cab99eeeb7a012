package mobi.brironor.board;

/**
 * One grid cell with position, type and state; type can be set but not read back.
 */
public final class Cell {
	private int x;
	private int y;
	private int type;
	private int state;

	public final int getX() {
		return x;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final int getY() {
		return y;
	}

	public final void setY(int y) {
		this.y = y;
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
