/*
 * On a level click, stores the view's id as GameConfig.levelIndex, resets the selected row and
 * column to 0, and calls requestExchange on the ad manager, passing the adapter as callback.
 */
package mobi.brironor.menu;

import android.view.View;

import mobi.brironor.board.GameConfig;

final class SubMenuClickListener implements View.OnClickListener {
	final SubMenuAdapter adapter;

	SubMenuClickListener( SubMenuAdapter submenuadapter )
	{
		adapter = submenuadapter;
	}

	@Override
	public final void onClick( View view )
	{
		GameConfig.levelIndex = view.getId();
		GameConfig.selectedRow = 0;
		GameConfig.selectedColumn = 0;
		adapter. menuHelper.requestExchange( adapter, "main_submenu_use_right" );
	}
}
