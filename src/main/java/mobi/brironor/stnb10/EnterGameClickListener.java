/*
 * Decides what the start button does. It charges in mode 0 once openGameNum reaches
 * chargeThreshold and the cost is nonzero, and in mode 1 only when openGameNum is exactly 1.
 * Charging spends points if the balance covers costPoints, or else explains the cost; otherwise
 * the main menu opens for free.
 */
package mobi.brironor.stnb10;

import android.content.Intent;
import android.view.View;

import mobi.brironor.board.GameConfig;
import mobi.brironor.dialog.CoinInfoDialog;
import mobi.brironor.dialog.PointSpender;

final class EnterGameClickListener implements View.OnClickListener {

		final EnterGameActivity activity;

		EnterGameClickListener(EnterGameActivity activity) {
			this.activity = activity;
		}

		 @Override
		 public final void onClick(View v) {
			 if ((GameConfig.chargeMode == 0)&&(GameConfig.openGameNum >= GameConfig.chargeThreshold)&&(GameConfig.costPoints != 0)){
				 // An equal balance is enough: 20 points against a cost of 20 pays and leaves 0.
				 if(GameConfig.points >= GameConfig.costPoints){
					 new PointSpender(activity).purchase();
				 }else{
					 new CoinInfoDialog(activity).show();
				 }
			 }else if((GameConfig.chargeMode == 1)&&(GameConfig.openGameNum == 1)){
					 if(GameConfig.points >= GameConfig.costPoints){
						 new PointSpender(activity).purchase();
					 }else{
						 new CoinInfoDialog(activity).show();
					 }
			 }else{
			 Intent intent = new Intent();
			 intent.setClass(activity, GameMainMenuActivity.class);
			 activity.startActivity(intent);
			 activity.finish();
			 }
		 }

}
