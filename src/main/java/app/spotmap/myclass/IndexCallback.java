/*
 * Lets an object be told which int position was selected.
 */
package app.spotmap.myclass;

public interface IndexCallback {
    void onIndexSelected(int position);
}
