/*
 * Splash screen. On creation it reads the coin switch from a string resource, starts ad loading
 * and records a launch. In onReady it counts the level images per difficulty, seeds progress and
 * game data, and moves on to the enter screen. Stopping also finishes the screen.
 */
package mobi.brironor.stnb10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.fentalix.ads.AdManager;
import com.fentalix.ads.MenuListener;

import mobi.brironor.board.GameConfig;
import mobi.brironor.tool.EmptyHolder;
import mobi.brironor.tool.GameInitializer;
import mobi.brironor.tool.ProgressStore;

public class LaunchView extends Activity implements MenuListener{

	private AdManager adHelper;

	private Context context;

	protected boolean touchPending = true;
	protected int splashDelay = 2000;

	//广告启动等调用
	@Override
	public final void onReady()
	{
		new Warmup();
		// A folder whose listing throws leaves its own count and every later one at 0. If hard
		// fails, easy keeps its count, but hard and hardest stay 0.
		int[] levelCounts = new int[3];
		try {
			// 设置关卡数
			levelCounts[0] = this.getAssets().list("point_img/easy").length;
			levelCounts[1] = this.getAssets().list("point_img/hard").length;
			levelCounts[2] = this.getAssets().list("point_img/hardest").length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 初始化游戏数据
		new ProgressStore(this).initLevels(levelCounts);
		new GameInitializer(this).initGame();

		// Finishing first keeps this screen off the back stack; the enter screen comes next.
		this.finish();	
		startActivity(new Intent().setClass( this, EnterGameActivity.class ));		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		context = this;
		new EmptyHolder();
		//控制金币的显示和隐藏
		GameConfig.showCoin = Integer.parseInt((String) this.getText(R.string.show_coin_set));
		
		// 创建广告
	    adHelper = new AdManager(context,this);

		adHelper.startAdLoading();
		adHelper.recordLaunch();

	}
    @Override
	protected void onStop() {
		// Any stop ends the splash, so returning never shows it again.
		this.finish();
		super.onStop();
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			touchPending = false;
		}
		// Every touch is consumed, and a press also clears touchPending.
		return true;
	}
	
}
