/*
 * Main menu: a gallery of categories, a coin balance, an optional banner and an offers button.
 * Tapping a category stores it in GameConfig.category and asks AdManager for an exchange check;
 * onResult opens the submenu on 0 and shows a prompt otherwise. AppConnect reports the balance to
 * getUpdatePoints, which stores the text and posts CoinTextUpdater to the handler. The back key
 * asks for confirmation before the process exits.
 */
package mobi.brironor.stnb10;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalix.ads.AdManager;
import com.fentalix.ads.MenuCallback;
import com.fentalix.ads.MenuListener;
import com.fentalix.ads.PointsResult;
import com.dorlalin.AdView;
import com.dorlalin.AppConnect;
import com.dorlalin.UpdatePointsNotifier;

import mobi.brironor.board.GameConfig;
import mobi.brironor.menu.MainMenuAdapter;

public class GameMainMenuActivity extends Activity implements MenuCallback,
		MenuListener, UpdatePointsNotifier {
	private Activity activity;
	AdManager adHelper;
	TextView coinView;
	/**
	 * Set by getUpdatePoints and cleared by CoinTextUpdater.
	 */
	boolean coinUpdated;
	String coinText;

	private final Handler handler = new Handler();
	final Runnable updateRunnable = new CoinTextUpdater(this);

	// **************广告回调************
	@Override
	public final void onReady() {
		// Once ads are ready, it asks AdManager for points and shows its mini ad on this activity.
		adHelper.requestPoints();
		adHelper.showMiniAd(this);
	}

	// MenuCallback接口中的onResult回调函数，result参数是流量交换检查的结果：0 可以进入，1 积分不足。
	@Override
	public final void onResult(int result) {
		// Only result 0 opens the submenu; any other result shows the no-right prompt.
		if (result == 0) {
			Intent intent = new Intent();
			intent.setClass(this, GameSubmenuActivity.class);
			startActivity(intent);
			finish();
		} else {
			// The key matches the one MainMenuItemClickListener passes to requestExchange.
			adHelper.showPrompt(PointsResult.ENoUseRight, "main_menu_use_right");
		}
	}

	// **************金币点数更新回调*********
	// 获取积分后的回调函数，points为返回的当前用户的剩余积分数目
	@Override
	public void getUpdatePoints(String s, int points) {
		coinUpdated = true;
		// Keeps the shared balance current for the entry charge check and the puzzle screen's
		// display.
		GameConfig.points = points;
		coinText = getText(R.string.now_coin) + String.valueOf(points);
		handler.post(updateRunnable);
	}

	// 获取积分失败的回调函数，error为失败的详细说明
	@Override
	public void getUpdatePointsFailed(String error) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.main_menu);

		// ---------------广告启动等---------
		adHelper = new AdManager(activity, this);
		adHelper.startAdLoading();

		Gallery g = (Gallery) findViewById(R.id.gallery);
		g.setAdapter(new MainMenuAdapter(this));
		g.setOnItemClickListener(new MainMenuItemClickListener(this));

		coinView = (TextView) findViewById(R.id.main_menu_coin);
		coinView.setText(getText(R.string.now_coin) + String.valueOf(GameConfig.points));
		if (GameConfig.showCoin == 0) {
			coinView.setVisibility(View.GONE);
		}

		// The banner is added only when GameConfig.showAd is exactly 1.
		if (GameConfig.showAd == 1) {
			LinearLayout AdLinearLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);

			AdView adView = new AdView(this, AdLinearLayout);
			adView.DisplayAd(30);
		}

		Button bt2 = (Button) findViewById(R.id.make_coin_btn_2);
		// A hidden button still gets its listener; it just can't be tapped.
		if (GameConfig.showCoin == 0) {
			bt2.setVisibility(View.GONE);
		}
		bt2.setOnClickListener(new MainMenuMakeCoinListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int key, KeyEvent event) {

		// Back opens a confirm dialog; only Yes exits, and No just closes the dialog.
		if (key == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle("退出")
					.setMessage(R.string.ad_text)
					.setPositiveButton("是", new ExitConfirmListener(this))
					.setNegativeButton("否", null).show();
			return true;
		}

		return super.onKeyDown(key, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows a loading text, then queries both AppConnect and AdManager for points on every
		// resume.
		coinView.setText(getText(R.string.get_coin));
		AppConnect.getInstance(this).getPoints(this);
		adHelper.requestPoints();
	}
}
