/*
 * Item listener for the submenu's level gallery; it keeps the activity, and a tap runs no code.
 */
package mobi.brironor.stnb10;

import android.view.View;
import android.widget.AdapterView;

 final class SubmenuItemClickListener
implements AdapterView.OnItemClickListener {
final GameSubmenuActivity activity;

SubmenuItemClickListener(GameSubmenuActivity activity) {
 	this.activity = activity;
}

 @Override
 public final void onItemClick(AdapterView parent, View v, int position, long id) {
 }
}
