/*
 * Shows a short toast over the Trip_editview screen on each click and changes no state.
 */
package dorvilia.myactivity;

import android.view.View;
import android.widget.Toast;

/**
 * Listener that shows a "coming soon" message.
 */
final class ComingSoonClickListener implements View.OnClickListener {
    
    ComingSoonClickListener(Trip_editview context) {
        this.ctx = context;
    }
    
    private final Trip_editview ctx;
    
    @Override
    public final void onClick(View v) {
        Toast.makeText(ctx, "完善中，敬请期待！", Toast.LENGTH_SHORT).show();
    }
}
