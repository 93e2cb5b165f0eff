/*
 * Stand-in for GuideListener of the GuideView library (smartdevelop.ir.eram.showcaseviewlib), which
 * is not served here. Written in this project from its callers (BillingActivity) only.
 */
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    /** Called once the guide has been removed; view is the target it pointed at (may be null). */
    void onDismiss(View view);
}
