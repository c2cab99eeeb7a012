/*
 * Puzzle screen. On creation it puts a new Board in the shared GameConfig, zeroes the move count
 * and sets the board level from the current category. It then has PuzzleBoard load the board and
 * show its thumbnail. The begin button shuffles; the back button and the back key both return to
 * the submenu and finish this screen.
 */
package mobi.brironor.stnb10;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mobi.brironor.board.Board;
import mobi.brironor.board.GameConfig;

public class GameActivity extends Activity {
	PuzzleBoard gameController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_land);
		gameController = new PuzzleBoard(this);
		//-----------创建棋盘数据--------
		GameConfig.board = new Board();
		GameConfig.moveCount = 0;
		// Unlike ResultDialog, an unknown category gets level 4 here rather than easyLevel.
		switch(GameConfig.category){
		case 0:
			GameConfig.board.setLevel(GameConfig.easyLevel);
			break;
		case 1:
			GameConfig.board.setLevel(GameConfig.hardLevel);
			break;
		case 2:
			GameConfig.board.setLevel(GameConfig.hardestLevel);
			break;
		default:
			GameConfig.board.setLevel(4);
		}
		gameController.loadBoard();
		gameController.showThumbnail(this);
		
		Button bt = (Button) findViewById(R.id.btn_begin);
	    bt.setOnClickListener(new BeginClickListener(this));
		Button bt2 = (Button) findViewById(R.id.btn_back);
		bt2.setOnClickListener(new BackToSubmenuClickListener(this));
		
		TextView coinView = (TextView) findViewById(R.id.main_submenu_coin);
		// Shows the cached GameConfig.points; this screen makes no balance query.
		coinView.setText(getText(R.string.now_coin) + String.valueOf(GameConfig.points));
		if (GameConfig.showCoin == 0) {
			coinView.setVisibility(View.GONE);
		}	
	}

    @Override
    public boolean onKeyDown(int key, KeyEvent event){

       if(key == KeyEvent.KEYCODE_BACK){

          Intent intent = new Intent();
          intent.setClass(this, GameSubmenuActivity.class);
          startActivity(intent);
          finish();

          // Consuming the key keeps the default back handling from also running.
          return true;

      }

      return super.onKeyDown(key, event);
   }
}
