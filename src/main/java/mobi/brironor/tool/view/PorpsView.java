/*
 * A grid view that leaves GridView behavior unchanged and adds only the XML inflation constructor.
 */
package mobi.brironor.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PorpsView extends GridView {

	private final String blogUrl = "http://sample.example";
	private int offset = 0;

	/**
	 * Passes the context and layout attributes straight to GridView.
	 */
	public PorpsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
