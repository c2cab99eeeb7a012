/*
 * Builds one level tile for the submenu gallery by inflating submenu_item_item. An open tile
 * (li_level exactly 1) gets a background chosen by style, its li_order as fake-bold text, and a
 * star strip for 1 to 3 stars. Any other li_level gets levelSelectBackground with no text or stars
 * set. Every image comes from bitmaps held in GameConfig.
 */
package mobi.brironor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.brironor.board.GameConfig;
import mobi.brironor.stnb10.R;

public final class ItemViewFactory{
	private Context context;
	private LayoutInflater inflater;

	public ItemViewFactory(Context context){
		this.context = context;
	}

	public final View createItemView(int li_level, int li_order, int stars,
			int style) {
		boolean isUnlocked = (li_level == 1);
		View v;
		Bitmap icon;
		// The context must be an Activity for this cast to hold.
		inflater = ((Activity) context).getLayoutInflater();
		v = inflater.inflate(R.layout.submenu_item_item, null);
		RelativeLayout llItem = (RelativeLayout)v.findViewById(R.id.sub_item_item_bg);
		if (isUnlocked) {
			// Style 0 is the plain open image, 1 to 3 the star images, and anything else the
			// bottom image.
			switch (style) {
			case 0:
				icon = GameConfig.levelUnlockImage;
				break;
			case 1:
				icon = GameConfig.levelOneStarImage;
				break;
			case 2:
				icon = GameConfig.levelTwoStarImage;
				break;
			case 3:
				icon = GameConfig.levelThreeStarImage;
				break;
			default:
				icon = GameConfig.submenuBottomImage;
				break;
			}

			TextView mTextView = (TextView)v.findViewById(R.id.sub_item_item_tx);
			if (GameConfig.itemTypeface != null) {
				mTextView.setTypeface(GameConfig.itemTypeface);
			}
			mTextView.setText(String.valueOf(li_order));

			mTextView.getPaint().setFakeBoldText(true);
			mTextView.getPaint().setTextSize(GameConfig.itemTextSize);
			if (GameConfig.itemTextSize <= 0) {
				GameConfig.itemTextSize =20;
			}	
			// stars
			ImageView ivStar3 = (ImageView)v.findViewById(R.id.sub_item_item_star);					  			
			// A star count of zero or above three leaves the star image as the layout defines it.
			if(stars==1){
				ivStar3.setImageBitmap(GameConfig.oneStarStrip);
			}
			else if(stars==2){
				ivStar3.setImageBitmap(GameConfig.twoStarStrip);
			}
			else if(stars==3){
				ivStar3.setImageBitmap(GameConfig.threeStarStrip);
			}		
		} else {
			icon = GameConfig.levelSelectBackground;
		}
		llItem.setBackgroundDrawable(new BitmapDrawable(icon));
		return v;
	}	
}
