/*
 * Builds and shuffles the tile grid for a level. loadBoard loads the level picture and shows it in
 * the pause view. It then cuts the picture into gridSize by gridSize pieces, adds one ImageView
 * per cell to the table layout, and fills GameConfig.tiles with one Sprite per cell in row-major
 * order. shuffle must run after loadBoard: it scrambles the sprites' images and home indexes with
 * sliding moves, then draws them. Only on its first call does it attach the drag listener. The
 * drag fields and tileDisplayWidth are shared with BlockTouchListener and DragPreview.
 */
package mobi.brironor.stnb10;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import mobi.brironor.board.GameConfig;
import mobi.brironor.board.Sprite;
import mobi.brironor.tool.BitmapLoader;

public final class PuzzleBoard {
	Activity activity;
	
	// 默认关卡图片
	private int defaultImage = R.drawable.beauty1;
	int gridSize;
	/**
	 * View ids are 1000 + row * gridSize + col; BlockTouchListener recovers the cell with id %
	 * tileIdBase.
	 */
	final int tileIdBase = 1000;
	private int tileWidth;
	private int tileHeight;
	DragPreview dragPreview;
	int dragStartY;
	int dragStartX;
	int dragTop;
	/**
	 * Number of random slide attempts per shuffle; an attempt that hits an edge or reverses the
	 * last move leaves the grid unchanged.
	 */
	private int shuffleCount = 900;  //随机交换次数
	/**
	 * Direction of the last slide. It is kept across shuffle calls, and the opposite direction is
	 * refused on the next attempt.
	 */
	private String lastDirection = "";
	/**
	 * On-screen width of one tile, holding the last value set in the loadBoard loop; every tile
	 * gets the same width.
	 */
	int tileDisplayWidth;
	private Bitmap bitmap;
	private ImageView pauseView;
	private int imageHeight;
	private int imageWidth;
	private View.OnTouchListener touchListener;
	private boolean listenersBound = false;
	private boolean enabled = true;
	
	public PuzzleBoard(Activity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * 加载小图
	 */
	public final void loadBoard() {
		touchListener = new BlockTouchListener(this);
		pauseView = (ImageView) activity.findViewById(R.id.image_view_pause);
		
		TableLayout tl = (TableLayout) activity.findViewById(R.id.img_blocks_layout);
		tl.removeAllViewsInLayout();
		
		// 获取关卡图
		String levelImage;
		// The category picks the asset folder; any value other than 1 or 2 uses easy.
		switch (GameConfig.category) {
		case 0:
			levelImage = "point_img/easy/beauty" + GameConfig.levelIndex + ".jpg";
			break;
		case 1:
			levelImage = "point_img/hard/beauty" + GameConfig.levelIndex + ".jpg";
			break;
		case 2:
			levelImage = "point_img/hardest/beauty" + GameConfig.levelIndex + ".jpg";
			break;
		default:
			levelImage = "point_img/easy/beauty" + GameConfig.levelIndex + ".jpg";
			break;
		}
		bitmap = BitmapLoader.loadBitmap(activity, levelImage);
		// A missing or unreadable asset falls back to the bundled default picture.
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(activity.getResources(), defaultImage);
		}
		pauseView.setImageBitmap(bitmap);
		pauseView.setVisibility(View.VISIBLE);
		
		imageHeight = bitmap.getHeight();
		imageWidth = bitmap.getWidth();
		
		// 未设置时默认 4x4
		gridSize = GameConfig.board.getLevel();
		if (gridSize == 0) {
			gridSize = 4;
		}
		// Integer division drops the remainder, so a 601-pixel-wide picture on a 4x4 grid gives
		// 150-pixel pieces and its last pixel column is never shown.
		tileWidth = imageWidth / gridSize;
		tileHeight = imageHeight / gridSize;
		
		GameConfig.board.setWidth(tileWidth);
		GameConfig.board.setHeight(tileHeight);
		TableRow.LayoutParams mLP = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		
		GameConfig.tiles = new Sprite[gridSize * gridSize];
		int index = 0;
		
		for (int i = 0; i < gridSize; i++) {
			TableRow tableRow = new TableRow(this.activity);
			tableRow.setId(i);
			
			for (int j = 0; j < gridSize; j++) {
				ImageView imageView = new ImageView(this.activity);
				imageView.setId(tileIdBase + (gridSize * i + j));
				imageView.setLayoutParams(mLP);
				Bitmap subBitmap = Bitmap.createBitmap(bitmap, tileWidth * j, tileHeight * i, tileWidth, tileHeight);
				imageView.setImageBitmap(subBitmap);
				imageView.setOnClickListener(new BlockClickListener(this));
				ViewGroup.LayoutParams lp = imageView.getLayoutParams();
				
				// Display size fits the screen height and keeps the picture's aspect ratio: screen
				// height 800, a 600 by 800 picture and grid 4 give 200 tall and 800 * 600 / 800 /
				// 4 = 150 wide.
				lp.height = GameConfig.screenHeight / gridSize;
				lp.width = GameConfig.screenHeight * bitmap.getWidth() / bitmap.getHeight() / gridSize;
				
				imageView.setLayoutParams(lp);
				tileDisplayWidth = lp.width;
				
				tableRow.addView(imageView);
				
				// The solved check compares the home index with the tile's array slot.
				Sprite sprite = new Sprite();
				sprite.setViewId(tileIdBase + (gridSize * i + j));
				// index equals gridSize * i + j, so each sprite starts at home in its own slot,
				// and its view id is tileIdBase plus that same index.
				sprite.setHomeIndex(index);
				sprite.setRow(i);
				sprite.setColumn(j);
				sprite.setWidth(tileWidth);
				sprite.setHeight(tileHeight);
				sprite.setX(tileWidth * j);
				sprite.setY(tileHeight * i);
				sprite.setImage(Bitmap.createBitmap(bitmap, tileWidth * j, tileHeight * i, tileWidth, tileHeight));
				
				GameConfig.tiles[index] = sprite;
				index++;
			}
			tl.addView(tableRow);
		}
	}
	
	/**
	 * Shows the picture from the last loadBoard call; before any load the bitmap field is still
	 * null.
	 */
	public final void showThumbnail(Activity activity) {
		ImageView thumbView = (ImageView) activity.findViewById(R.id.img_thumb);
		thumbView.setImageBitmap(bitmap);
	}
	
	public final void shuffle() {
		// 步骤1：执行滑动交换
		for (int i = 0; i < shuffleCount; i++) {
			// The sprite whose home index is the last cell acts as the blank. Each attempt looks
			// it up again because slides move it.
			int emptyIndex = -1;
			for (int j = 0; j < GameConfig.tiles.length; j++) {
				if (GameConfig.tiles[j].getHomeIndex() == gridSize * gridSize - 1) {
					emptyIndex = j;
					break;
				}
			}
			
			int targetIndex = emptyIndex;
			// A random value from 0 to 3 picks right, down, left or up. With grid 4 and the blank
			// at slot 5, right gives slot 6 and down gives slot 9.
			int direction = (int) (Math.random() * 1000.0 % 4.0);
			switch (direction) {
			case 0:
				if (emptyIndex % gridSize < gridSize - 1 && !lastDirection.equalsIgnoreCase("left")) {
					lastDirection = "right";
					targetIndex = emptyIndex + 1;
				}
				break;
			case 1:
				if (emptyIndex / gridSize < gridSize - 1 && !lastDirection.equalsIgnoreCase("up")) {
					lastDirection = "down";
					targetIndex = emptyIndex + gridSize;
				}
				break;
			case 2:
				if (emptyIndex % gridSize > 0 && !lastDirection.equalsIgnoreCase("right")) {
					lastDirection = "left";
					targetIndex = emptyIndex - 1;
				}
				break;
			case 3:
				if (emptyIndex / gridSize > 0 && !lastDirection.equalsIgnoreCase("down")) {
					lastDirection = "up";
					targetIndex = emptyIndex - gridSize;
				}
				break;
			}
			
			// Swaps only home index and image, as the drag does, so view ids stay fixed to their
			// slots.
			if (emptyIndex != targetIndex && targetIndex < GameConfig.tiles.length) {
				Sprite tempSprite = new Sprite();
				tempSprite.setHomeIndex(GameConfig.tiles[emptyIndex].getHomeIndex());
				tempSprite.setImage(GameConfig.tiles[emptyIndex].getImage());
				
				GameConfig.tiles[emptyIndex].setHomeIndex(GameConfig.tiles[targetIndex].getHomeIndex());
				GameConfig.tiles[emptyIndex].setImage(GameConfig.tiles[targetIndex].getImage());
				
				GameConfig.tiles[targetIndex].setHomeIndex(tempSprite.getHomeIndex());
				GameConfig.tiles[targetIndex].setImage(tempSprite.getImage());
			}
		}
		
		// 步骤2：渲染棋盘
		for (int k = 0; k < GameConfig.tiles.length; k++) {
			Sprite sprite = GameConfig.tiles[k];
			ImageView imageView = (ImageView) activity.findViewById(sprite.getViewId());
			// Touch listeners are attached once; later calls only redraw the images.
			if (!listenersBound) {
				imageView.setOnTouchListener(touchListener);
			}
			imageView.setImageBitmap(sprite.getImage());
		}
		listenersBound = true;
	}
}
