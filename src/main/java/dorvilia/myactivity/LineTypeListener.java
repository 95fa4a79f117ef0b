/*
 * Starts the LinebyType activity from the Arrangements4travel screen on each click, with linetype
 * 2 and linetype2 0 in the intent's extras bundle. The calling screen stays open.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class LineTypeListener implements View.OnClickListener {

    LineTypeListener(Arrangements4travel context) {
        this.ctx = context;
    }

    private final Arrangements4travel ctx;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt("linetype", 2);
        b.putInt("linetype2", 0);
        intent.putExtras(b);
        intent.setClass(ctx, LinebyType.class);
        ctx.startActivity(intent);
    }
}
