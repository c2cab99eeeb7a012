package mobi.brironor.stnb10;

import android.os.Bundle;

import com.dorlalin.OffersWebView;

/**
 * Adds no behavior of its own to OffersWebView.
 */
public class MobiAdActivity extends OffersWebView {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
    }
}
