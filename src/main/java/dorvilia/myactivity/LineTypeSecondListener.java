/*
 * Twin of LineTypeListener that differs only in the linetype2 extra. Both build a new explicit
 * intent per click and leave the calling Arrangements4travel screen running, with no transition
 * override.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens LinebyType with line type 2 and secondary line type 1.
 */
final class LineTypeSecondListener implements View.OnClickListener {

    LineTypeSecondListener(Arrangements4travel context) {
        this.ctx = context;
    }

    private final Arrangements4travel ctx;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt("linetype", 2);
        b.putInt("linetype2", 1);
        intent.putExtras(b);
        intent.setClass(ctx, LinebyType.class);
        ctx.startActivity(intent);
    }
}
