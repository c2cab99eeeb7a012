/*
 * Entry screen shown after the splash: it holds the coin balance view, a start button whose charge
 * rules live in EnterGameClickListener, and a button to the offers. Each resume shows a loading
 * text and asks AppConnect for the balance. The callbacks don't touch the view; they store the
 * text and a flag and post CoinViewUpdater to the handler.
 */
package mobi.brironor.stnb10;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorlalin.AppConnect;
import com.dorlalin.UpdatePointsNotifier;

import mobi.brironor.board.GameConfig;

public class EnterGameActivity extends Activity implements UpdatePointsNotifier{

	TextView coinView;
	/**
	 * Set by each callback and cleared by CoinViewUpdater.
	 */
	boolean coinUpdated;
	String coinText;

	private final Handler handler = new Handler();
	final Runnable updateRunnable = new CoinViewUpdater(this);

	//**************金币点数更新回调*********
	//获取积分后的回调函数，points为返回的当前用户的剩余积分数目
	@Override
	public void getUpdatePoints(String s,int points)
	{
		coinUpdated = true;
		// Success also refreshes the shared balance that EnterGameClickListener compares with the
		// cost.
		GameConfig.points = points;
		coinText = getText(R.string.now_coin) + String.valueOf(points);
		handler.post(updateRunnable);
	}
	//获取积分失败的回调函数，error为失败的详细说明
	@Override
	public void getUpdatePointsFailed(String error)
	{
		coinUpdated = true;
		// On failure the error text is shown instead, and GameConfig.points keeps its old value.
		coinText = error;
		handler.post(updateRunnable);
	}
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enter_game);

		coinView = (TextView) findViewById(R.id.enter_games_coin);
		if (GameConfig.showCoin == 0) {
			coinView.setVisibility(View.GONE);
		}

		Button bt = (Button) findViewById(R.id.enter_games_btn);
		bt.setOnClickListener(new EnterGameClickListener(this));

		Button bt2 = (Button) findViewById(R.id.make_coin_btn_1);
		bt2.setOnClickListener(new MakeCoinClickListener(this));
		if (GameConfig.showCoin == 0) {
			bt2.setVisibility(View.GONE);
		}

	}
	@Override
	protected void onResume() {
		super.onResume();
		coinView.setText(getText(R.string.get_coin));
		AppConnect.getInstance(this).getPoints(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
