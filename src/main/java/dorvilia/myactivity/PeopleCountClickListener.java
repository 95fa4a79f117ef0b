/*
 * On each click, builds and shows a new people-count dialog for Addclassic from the
 * dialogbyselpeople layout. Its text is sized from MainActivity.textBaseSize, and its ensure and
 * cancel buttons are wired to listeners that receive this dialog.
 */
package dorvilia.myactivity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class PeopleCountClickListener implements View.OnClickListener {
    final Addclassic activity;

    PeopleCountClickListener(Addclassic activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        View  dialogView=LayoutInflater.from(activity).inflate(R.layout.dialogbyselpeople, null);
        // A new Dialog is created on every click; nothing here keeps or reuses an earlier one.
        final Dialog peopleSelDialog=new Dialog(activity,R.style.dialog_fullscreen);
        peopleSelDialog.setContentView(dialogView);
        peopleSelDialog.setTitle("请输入出行人数");
        TextView tv1=(TextView)dialogView.findViewById(R.id.tv_title_peoplenum);
        // Titles and buttons use textBaseSize - 3 and the info line textBaseSize - 5, so a base of
        // 20 gives 17 and 15.
        tv1.setTextSize(MainActivity.textBaseSize-3);
        tv1=(TextView)dialogView.findViewById(R.id.tv_ren);
        tv1.setTextSize(MainActivity.textBaseSize-3);
        tv1=(TextView)dialogView.findViewById(R.id.tv_info);
        tv1.setTextSize(MainActivity.textBaseSize-5);
        Button btn=(Button)dialogView.findViewById(R.id.btn_ensure);
        btn.setTextSize(MainActivity.textBaseSize-3);
        btn=(Button)dialogView.findViewById(R.id.btn_cancle);
        btn.setTextSize(MainActivity.textBaseSize-3);
        btn=(Button)dialogView.findViewById(R.id.btn_ensure);
        // The ensure button is looked up again because btn last pointed at cancel. Its listener
        // also gets the inflated view, while the cancel listener gets only the dialog.
        btn.setOnClickListener(new PeopleCountConfirmListener(this, dialogView,
                peopleSelDialog));
        btn=(Button)dialogView.findViewById(R.id.btn_cancle);
        btn.setOnClickListener(new DialogCancelListener(this,
                peopleSelDialog));
        // Shown only after both buttons are wired, so neither button can be pressed without a
        // listener.
        peopleSelDialog.show();
    }
}
