/*
 * Level list for the chosen category. SubMenuAdapter, built with GameConfig.category, fills the
 * gallery. The back button and the back key both return to the main menu, the offers button is
 * hidden when coins are off, and a banner appears when ads are on. Each resume calls the adapter's
 * refresh.
 */
package mobi.brironor.stnb10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.dorlalin.AdView;

import mobi.brironor.board.GameConfig;
import mobi.brironor.menu.SubMenuAdapter;

public class GameSubmenuActivity extends Activity {
	private Context context;
	private final Handler handler = new Handler();
	private SubMenuAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submenu);
		context = this;

		Gallery gallery = (Gallery) findViewById(R.id.submenu_gallery);
		// The category is passed as a value once here, so a later change to GameConfig.category
		// needs a new activity.
		adapter = new SubMenuAdapter(this, GameConfig.category);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(new SubmenuItemClickListener(this));
		
		//返回主菜单的按钮
		Button bt1 = (Button) findViewById(R.id.back_button);
		// Finishing on the way back keeps main menu and submenu from piling up in the stack.
		bt1.setOnClickListener(new BackToMainMenuListener(this));
		
		//金币商店按钮
		Button bt2 = (Button) findViewById(R.id.button_gold);
		if (GameConfig.showCoin == 0) {
			bt2.setVisibility(View.GONE);
		}
		bt2.setOnClickListener(new SubmenuGoldListener(this));
		
		//-----增加广告--------
		if (GameConfig.showAd == 1) {
			LinearLayout AdLinearLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);

			AdView adView = new AdView(this, AdLinearLayout);
			adView.DisplayAd(30);
		}

	}
	@Override
	public boolean onKeyDown(int key, KeyEvent event){

	       if(key == KeyEvent.KEYCODE_BACK){

	          Intent intent = new Intent();
	          intent.setClass(this, GameMainMenuActivity.class);
	          startActivity(intent);
	          finish();

	          // Returning true stops the default back handling from also running.
	          return true;

	      }

	      return super.onKeyDown(key, event);
	   }
    @Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, not only after creation.
		adapter.refresh();
	}
    @Override
    protected void onStop() {
		super.onStop();
	}
}
