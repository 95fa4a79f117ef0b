/*
 * Starts a type-6 POI search from Search4spot with exactly the typed text as its keyword.
 */
package dorvilia.myactivity;

import android.view.View;

final class KeywordSearchClickListener implements View.OnClickListener {
    final Search4spot activity;

	KeywordSearchClickListener(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.searchingDialog.show();
        activity.isSearchMode=true;
        activity.isAutoCenter=true;
        // An empty box gets a prompt toast instead of a search, and the dialog just shown is
        // dismissed again; isSearchMode and isAutoCenter are left true.
        if(activity.searchEdit.getText().length()==0){
            activity.showToast("请输入关键字");
            activity.searchingDialog.dismiss();
        }
        else
            Search4spot.startSearch(activity, activity.searchEdit.getText().toString(), 6);
    }
}
